/*
 * Presenter behind the compose-message screens: it holds the course id and organization flag, runs
 * recipient loading, the original-attachment check and message creation, and tracks the post and
 * reply attachments shown by the viewer. Each asynchronous call builds an RxJava Observable from
 * an on-subscribe class that receives this presenter, does the work on the io scheduler, and hands
 * the result on the main thread to a subscriber class that also holds the presenter.
 * getSelectedRecipients and onAttachmentItemClick read courseId and isOrganization, so
 * initLocalVariables must run first or they see null and false. Recipient display helpers compare
 * profile ids against the data provider's credentials.
 */
package com.melnofen.android.coursemessages.library.composemessage;

import android.content.Context;
import android.webkit.CookieManager;

import androidx.annotation.NonNull;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.coursemessages.library.R;
import com.melnofen.android.coursemessages.library.coursemessageoriginal.OnAttachmentItemClickListener;
import com.melnofen.android.coursemessages.library.coursemessageoriginal.OnAttachmentItemRemoveListener;
import com.melnofen.android.coursemessages.library.data.MessagesModel;
import com.melnofen.android.coursemessages.library.host.CourseMessagesHostDataProvider;
import com.melnofen.android.coursemessages.library.util.ModuleList;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DocumentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursemessages.ProfileModel;
import com.melnofen.mobile.android.bbfoundation.util.FileUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.CreateMessageOnSubscribe;
import unnamed.ComposeMessageSubscriber;
import unnamed.RecipientLoadSubscriber;
import unnamed.RecipientListOnSubscribe;
import unnamed.OriginalAttachmentOnSubscribe;

public class ComposeMessagePresenter extends BbPresenter<ComposeMessageViewer,CourseMessagesHostDataProvider>
        implements OnAttachmentItemClickListener,OnAttachmentItemRemoveListener
{
    public String courseId;
    public boolean isOrganization;
    public DocumentAttribute postAttachment;
    public DocumentAttribute replyAttachment;


    public ComposeMessagePresenter(ComposeMessageViewer viewer, CourseMessagesHostDataProvider citProvider) {
        super(viewer, citProvider);
        // postAttachment starts as an empty attribute, while replyAttachment stays null until
        // setAttachment or addAttachment runs.
        postAttachment = new DocumentAttribute();
    }

    public void initLocalVariables(String courseId, boolean isOrganization) {
        this.courseId = courseId;
        this.isOrganization = isOrganization;
    }

    public void getRecipientList(boolean isReply) {
            // The same RecipientLoadSubscriber class is used by checkOriginalAttachmentEnabled;
            // the third argument, 0 here and 1 there, tells the two results apart.
            subscribe(Observable.create(new RecipientListOnSubscribe(this, isReply))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RecipientLoadSubscriber(this, isReply, 0)));
    }

    /**
     * The match is a substring test against the localized all-members label. It returns true if
     * any selected entry's display name contains that label. Null names are skipped, and an empty
     * list gives false.
     */
    public boolean isAllCourseMember(List<ProfileModel> models, String allMembersStringRes) {
        for (ProfileModel model : models) {
            String name = model.getDisplayName();
            if (name != null && name.contains(allMembersStringRes)) {
                return true;
            }
        }
        return false;
    }

    /**
     * When the all-members entry is selected, the whole recipient list is fetched from the data
     * provider, with true as the last argument. If that call throws CommonException, the caller
     * gets its own selection back unchanged.
     */
    public List<ProfileModel> getSelectedRecipients(List<ProfileModel> models, String allMembersStringRes) {
        if (isAllCourseMember(models, allMembersStringRes)) {
            try {
                return getDataProvider().getRecipientList(this.courseId, this.isOrganization, true);
            } catch (CommonException e) {
                return models;
            }
        } else {
            return models;
        }
    }

    public void checkOriginalAttachmentEnabled(boolean isPublicId, final boolean isReply) {
        // isReply is not used by the on-subscribe step; it is only passed through to the
        // subscriber.
        subscribe(Observable.create(new OriginalAttachmentOnSubscribe(this, isPublicId))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RecipientLoadSubscriber(this, isReply, 1)));
    }

    public void createMessage(MessagesModel modelToSend) {
        Observable observable = Observable.create(new CreateMessageOnSubscribe(this,modelToSend));
        subscribe(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ComposeMessageSubscriber(this)));
    }

    public String getCurrentUserId() {
        return getDataProvider().getMyCredentials();
    }

    public String getSenderName(ProfileModel model, String currentUserName) {
        // The comparison ignores case. When the profile belongs to the signed-in user, the
        // caller's name is returned instead of the stored display name.
        if (getDataProvider().getMyCredentials().equalsIgnoreCase(model.getProfileId())) {
            return currentUserName;
        }
        return model.getDisplayName();
    }

    /**
     * participants must be non-empty. With no entries there is no comma, and deleteCharAt(-1)
     * throws.
     */
    public String getMessageToList(MessagesModel monMessageModel, Context context) {
        StringBuilder sb = new StringBuilder();
        for (ProfileModel model : monMessageModel.getParticipants()) {
            // The signed-in user is shown as the localized "you" string; everyone else is shown by
            // display name.
            sb.append(model.getProfileId().equals(getCurrentUserId()) ? context.getString(R.string.bbcourse_messages_you) : model.getDisplayName());
            sb.append(", ");
        }
        // Only the last comma is removed, so the trailing space stays: participants You and Ann
        // give "You, Ann ".
        sb.deleteCharAt(sb.lastIndexOf(","));
        return sb.toString();
    }

    /**
     * The reply path also disables the attachment button, which limits a reply to one attachment
     * at a time. onAttachmentItemRemoved enables the button again.
     */
    public final void updateAttachmentViews(boolean isPost) {
        if (isPost) {
            this.mViewer.updatePostAttachment(this.postAttachment);
            return;
        }
        this.mViewer.updateReplyAttachment(this.replyAttachment);
        this.mViewer.setEnableAttachmentButton(false);
    }

    public final void setAttachment(DocumentAttribute attachments, boolean isPost) {


        // The reset runs before the branch, so a post update also replaces any reply attachment
        // with an empty one.
        this.replyAttachment = new DocumentAttribute();

        if (!isPost) {
            this.replyAttachment = attachments;
        } else {
            this.postAttachment = attachments;
        }
        updateAttachmentViews(isPost);
    }

    public DocumentAttribute getAttachment() {
        return this.replyAttachment;
    }

    /**
     * The title and file name are the base name from FileUtil, and the URL is the full path as
     * passed. The result always becomes the reply attachment.
     */
    public final void addAttachment(String originalFileName) {
        String fileName = FileUtil.getFileName(originalFileName);
        DocumentAttribute attachment = new DocumentAttribute();
        attachment.setTitle(fileName);
        attachment.setFileName(fileName);
        attachment.setFileUrl(originalFileName);
        List<DocumentAttribute> attachmentList=new ArrayList<DocumentAttribute>();
        attachmentList.add(attachment);
        setAttachment(attachment,false);

    }

    @Override
    public void onAttachmentItemRemoved() {
        // This enable call must come after updateAttachmentViews(false), because that call
        // disables the button.
        this.replyAttachment=null;
        updateAttachmentViews(false);
        this.mViewer.setEnableAttachmentButton(true);
    }

    public String getXSRFToken() {
        return getDataProvider().getXSRFToken();
    }

    /**
     * All WebView cookies are removed (with a null callback, so the call does not wait) before the
     * provider refreshes its own. Nothing happens when there is no data provider.
     */
    public void refreshCookies() {
        if (getDataProvider() != null) {

            CookieManager.getInstance().removeAllCookies(null);
            getDataProvider().refreshCookies();
        }
    }

    @Override
    public void onAttachmentItemClick(@NonNull DocumentAttribute document) {
        // The file view URI is built from the course id, the organization flag and the clicked
        // document.
        this.mViewer.openComponent(ModuleList.FileView.generateUri(this.courseId, this.isOrganization, document));
    }


}
