/*
 * Holds the shared presenter logic for a course message detail screen: it fetches and deletes a
 * message in the background and shapes sender and recipient data for display. initLocalVariables
 * must be called first, because MessageDetailsFetcher and MessageDeleter read the course,
 * conversation, folder and organization fields straight from this presenter, and getMessageToList
 * reads the context. Fetches and deletes run on the io scheduler and deliver their results on the
 * main thread to JournalDetailAction or DeleteMessageSubscriber. Subclasses handle a loaded
 * message in onCourseMessageReceived.
 */
package com.melnofen.android.coursemessages.library.basemessagedetail;

import android.content.Context;
import android.webkit.CookieManager;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.base.mvp.Viewer;
import com.melnofen.android.coursemessages.library.data.CourseMessageModel;
import com.melnofen.android.coursemessages.library.data.CourseMessageType;
import com.melnofen.android.coursemessages.library.data.MessagesModel;
import com.melnofen.android.coursemessages.library.data.RecipientModel;
import com.melnofen.android.coursemessages.library.host.CourseMessagesHostDataProvider;
import com.melnofen.android.coursemessages.library.util.CourseMessageConstants;
import com.melnofen.mobile.android.bbfoundation.data.coursemessages.ProfileModel;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.DeleteMessageSubscriber;
import unnamed.JournalDetailAction;

public abstract class CourseMessageBaseDetailPresenter extends BbPresenter<CourseMessageBaseDetailViewer, CourseMessagesHostDataProvider> {
    /**
     * These fields are filled by initLocalVariables and read by the fetcher and the deleter on the
     * io thread.
     */
    public boolean mIsOrganization;
    protected int mCourseViewType;
    protected String mCourseId;
    protected String mFolderId;
    public CourseMessageType.FolderType folderType;
    protected String mConversationId;
    protected Context mContext;

    public CourseMessageBaseDetailPresenter(CourseMessageBaseDetailViewer viewer, CourseMessagesHostDataProvider dataProvider) {
        super(viewer, dataProvider);
    }

    public void getCourseMessageDetails(boolean refresh) {
        getCourseMessageDetails(refresh, false);
    }

    /**
     * The refresh flag goes to the fetcher, which forwards it to the data provider, and to
     * JournalDetailAction along with isSilent; the one-argument overload passes isSilent as false.
     */
    public void getCourseMessageDetails(boolean refresh, boolean isSilent) {
        this.subscribe(rx.Observable.create(new MessageDetailsFetcher(this, refresh)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new JournalDetailAction(this, refresh, isSilent, 0)));
    }

    public void initLocalVariables(Context context, String courseId, String mConversationId, boolean mIsOrganization, String mFolderId, CourseMessageType.FolderType folderType, int courseViewType) {
        mContext = context;
        mCourseId = courseId;
        this.mConversationId = mConversationId;
        this.mIsOrganization = mIsOrganization;
        this.mFolderId = mFolderId;
        this.folderType = folderType;
        this.mCourseViewType = courseViewType;
    }

    public abstract void onCourseMessageReceived(CourseMessageModel model, boolean refresh);

    public static void addRecipients(RecipientModel.RecipientType type, ProfileModel senderProfile, ArrayList recipientList, List profileModelList) {
        // Adds a header for the type, then profiles. When the list holds only the sender (matched
        // by profile id, ignoring case), the sender is listed; otherwise each profile whose
        // display name differs from the sender's is added. For sender A, the list [A, B] adds the
        // header and B, and [A] adds the header and A.
        boolean isStartWithSenderOnly = profileModelList.size() == 1 && ((ProfileModel) profileModelList.get(0)).getProfileId().equalsIgnoreCase(senderProfile.getProfileId());
        recipientList.add(new RecipientModel(type));
        if (!isStartWithSenderOnly) {
            Iterator iterator = profileModelList.iterator();

            while (iterator.hasNext()) {
                Object toProfile = iterator.next();
                if (!StringUtil.equals(((ProfileModel) toProfile).getDisplayName(), senderProfile.getDisplayName())) {
                    recipientList.add(toProfile);
                }
            }
        } else {
            recipientList.add(senderProfile);
        }

    }

    public CourseMessageBaseDetailViewer getViewer() {
        return mViewer;
    }

    public void deleteMessage() {
        this.subscribe(rx.Observable.create(new MessageDeleter(this)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DeleteMessageSubscriber(this)));
    }

    public String getCurrentUserId() {
        return getDataProvider().getMyCredentials();
    }

    /**
     * Returns an empty map; subclasses can override this to supply dialog models for each loading
     * state.
     */
    public HashMap<BbKitAlertDialog.DialogState, BbKitAlertDialog.DialogModal> getLoadingDialogConfig(CourseMessageConstants.ProcessLoading processType) {
        return new HashMap(4);
    }

    /**
     * Joins participant names with ", " and moves the current user, shown as the localized you
     * text, to the front. For B, me, C the builder goes "B, " then "You, B, " then "You, B, C, ",
     * and removing the last comma leaves "You, B, C " with its trailing space. Profile ids are
     * matched by exact equality.
     */
    public String getMessageToList(MessagesModel detailsModel) {
        StringBuilder toList = new StringBuilder();
        String currentUserId = this.getCurrentUserId();
        String youText = mContext.getString(com.melnofen.android.coursemessages.library.R.string.bbcourse_messages_you);

        ProfileModel profile;

        for (Iterator iterator = detailsModel.getParticipants().iterator(); iterator.hasNext(); ) {
            profile = (ProfileModel) iterator.next();
            if (profile.getProfileId().equals(currentUserId)) {
                if (!toList.toString().isEmpty()) {
                    toList.insert(0, youText + ", ");
                } else {
                    toList.append(youText);
                    toList.append(", ");
                }
            } else {
                toList.append(profile.getDisplayName());
                toList.append(", ");
            }
        }

        // Skipped when there are no participants, since lastIndexOf would return -1 and
        // deleteCharAt would throw.
        if (!toList.toString().isEmpty()) {
            toList.deleteCharAt(toList.lastIndexOf(","));
        }

        return toList.toString();
    }

    /**
     * Builds a flat list for display: a FROM header and the sender, then a TO, a CC and a BCC
     * section, in that order, for each participant list that is non-empty, each filled by
     * addRecipients.
     */
    public ArrayList<ProfileModel> getRecipientList(MessagesModel detailsModel) {
        ArrayList<ProfileModel> recipientList = new ArrayList();
        recipientList.add(new RecipientModel(RecipientModel.RecipientType.FROM));
        recipientList.add(detailsModel.getSender());

        if (detailsModel.getParticipants() != null && !detailsModel.getParticipants().isEmpty()) {
            addRecipients(RecipientModel.RecipientType.TO, detailsModel.getSender(), recipientList, detailsModel.getParticipants());
        }

        if (detailsModel.getCcParticipants() != null && !detailsModel.getCcParticipants().isEmpty()) {
            addRecipients(RecipientModel.RecipientType.CC, detailsModel.getSender(), recipientList, detailsModel.getCcParticipants());
        }

        if (detailsModel.getBccParticipants() != null && !detailsModel.getBccParticipants().isEmpty()) {
            addRecipients(RecipientModel.RecipientType.BCC, detailsModel.getSender(), recipientList, detailsModel.getBccParticipants());
        }

        return recipientList;
    }

    public String getSenderName(ProfileModel profileModel, String youText) {
        // Profile ids are compared ignoring case here, unlike in getMessageToList.
        if (getDataProvider().getMyCredentials().equalsIgnoreCase(profileModel.getProfileId())) {
            return youText;
        } else {
            return profileModel.getDisplayName();
        }
    }

    public String getXSRFToken() {
        return getDataProvider().getXSRFToken();
    }

    /**
     * Clears every WebView cookie before asking the data provider to refresh them; nothing happens
     * when there is no data provider.
     */
    public void refreshCookies() {
        if (getDataProvider() != null) {
            CookieManager.getInstance().removeAllCookies(null);
            getDataProvider().refreshCookies();
        }

    }
}
