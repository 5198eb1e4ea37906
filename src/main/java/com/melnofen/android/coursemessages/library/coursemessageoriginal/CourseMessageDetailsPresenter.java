/*
 * Drives the original-message details screen. It loads the conversation, marks its first message
 * read and sends replies that carry at most one attachment. The attachment comes from a file path:
 * either one passed to addAttachment, or a camera photo whose file getPhotoViaCamera prepares and
 * showAttachmentViewForCamera then attaches. The read-only check, the attachment check,
 * read-status updates and replies each do their work on Schedulers.io and report on the Android
 * main thread. Each subscription goes to the base presenter's subscribe.
 */
package com.melnofen.android.coursemessages.library.coursemessageoriginal;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.melnofen.android.coursemessages.library.basemessagedetail.CourseMessageBaseDetailPresenter;
import com.melnofen.android.coursemessages.library.data.CourseMessageListModel;
import com.melnofen.android.coursemessages.library.data.CourseMessageModel;
import com.melnofen.android.coursemessages.library.data.MessagesModel;
import com.melnofen.android.coursemessages.library.host.CourseMessagesHostDataProvider;
import com.melnofen.android.coursemessages.library.util.ModuleList;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DocumentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursemessages.ProfileModel;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.FileUtil;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.io.File;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;

import rx.Observable;
import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.FlagResultSubscriber;
import unnamed.MapUtil;
import unnamed.MarkReadOnSubscribe;
import unnamed.MultiModeSubscriber;
import unnamed.OriginalAttachmentObservable;
import unnamed.ReadOnlyMessagesOnSubscribe2;

@Instrumented
public class CourseMessageDetailsPresenter extends CourseMessageBaseDetailPresenter implements OnAttachmentItemClickListener, OnAttachmentItemRemoveListener {

    /**
     * This is the single attachment for the next reply. addAttachment replaces it,
     * onAttachmentItemRemoved sets it to null, and replyMessage reads it when it builds the reply.
     */
    public DocumentAttribute attachment;
    public final CourseMessageDetailViewer detailViewer;
    public final String cameraFileName;
    /**
     * Stays empty until getPhotoViaCamera fills in the path of the photo file.
     */
    public String cameraFilePath;

    public CourseMessageDetailsPresenter(CourseMessageDetailViewer courseMessageDetailViewer, CourseMessagesHostDataProvider courseMessagesHostDataProvider) {
        super(courseMessageDetailViewer, courseMessagesHostDataProvider);
        new DocumentAttribute();
        // The name is built once per presenter, e.g. "Camera" + the locale's date-time text (with
        // slashes turned into dashes) + ".jpg", so every photo taken through this presenter reuses one file.
        this.cameraFileName = MapUtil.concat("Camera", DateFormat.getDateTimeInstance().format(new Date()).replace('/', '-'), ".jpg");
        this.cameraFilePath = "";
        this.detailViewer = courseMessageDetailViewer;
    }

    // Static accessors for the presenter's ids
    public static String conversationIdOf(CourseMessageDetailsPresenter presenter) {
        return presenter.mConversationId;
    }

    public static String conversationIdFrom(CourseMessageDetailsPresenter presenter) {
        return presenter.mConversationId;
    }

    public static String courseIdOf(CourseMessageDetailsPresenter presenter) {
        return presenter.mCourseId;
    }

    public static String conversationIdFor(CourseMessageDetailsPresenter presenter) {
        return presenter.mConversationId;
    }

    /** The folder of the conversation, for the read-status log. */
    public static String readStatusLabel(CourseMessageDetailsPresenter presenter) {
        return String.valueOf(presenter.folderType);
    }

    /**
     * The file name taken from the path is used as both title and file name, and the path itself
     * as the URL. The attachment button is then disabled while this attachment is held;
     * onAttachmentItemRemoved turns it back on.
     */
    public final void addAttachment(String filePath) {
        String name = FileUtil.getFileName(filePath);
        DocumentAttribute documentAttribute = new DocumentAttribute();
        documentAttribute.setTitle(name);
        documentAttribute.setFileName(name);
        documentAttribute.setFileUrl(filePath);
        ArrayList arrayList = new ArrayList();
        arrayList.add(documentAttribute);
        this.attachment = documentAttribute;
        this.detailViewer.updateReplyAttachment(documentAttribute);
        this.detailViewer.setEnableAttachmentButton(false);
    }

    /**
     * OriginalAttachmentObservable runs on an io thread. Its result goes on the main thread to
     * FlagResultSubscriber, with recheck and the mode value 0.
     */
    public void checkOriginalAttachmentEnabled(boolean isOrganization, boolean recheck) {
        Observable observableSubscribeOn = Observable.create(new OriginalAttachmentObservable(this, isOrganization)).subscribeOn(Schedulers.io());
        Scheduler schedulerMainThread = AndroidSchedulers.mainThread();
        subscribe(observableSubscribeOn.observeOn(schedulerMainThread).subscribe(new FlagResultSubscriber(this, recheck, 0)));
    }

    /**
     * Follows the same flow as checkOriginalAttachmentEnabled, with ReadOnlyMessagesOnSubscribe2
     * as the source and the mode value 1.
     */
    public void checkReadOnlyMode(boolean isOrganization, boolean recheck) {
        Observable observableSubscribeOn = Observable.create(new ReadOnlyMessagesOnSubscribe2(this, isOrganization)).subscribeOn(Schedulers.io());
        Scheduler schedulerMainThread = AndroidSchedulers.mainThread();
        subscribe(observableSubscribeOn.observeOn(schedulerMainThread).subscribe(new FlagResultSubscriber(this, recheck, 1)));
    }

    public DocumentAttribute getAttachment() {
        return this.attachment;
    }

    /**
     * Calls the inherited overload with true.
     */
    public void getCourseMessageDetails() {
        getCourseMessageDetails(true);
    }

    /**
     * The camera opens only when both the camera permission and storage are ready. Otherwise an
     * error is logged and nothing else happens.
     */
    public void getPhotoViaCamera() {
        if (!this.detailViewer.cameraPermissionAvailable()) {
            Logr.error("CourseMessageDetailsPresenter", "Camera Permission Deny");
            return;
        }
        if (!this.detailViewer.storageStatusWell()) {
            Logr.error("CourseMessageDetailsPresenter", "Storage not ready for photo files");
            return;
        }
        // The path is stored before the camera opens, so that showAttachmentViewForCamera can
        // attach the same file afterwards.
        File file = new File(this.detailViewer.getLocalStoragePath(), this.cameraFileName);
        this.cameraFilePath = file.getPath();
        // A file left by an earlier photo is removed so the camera writes a new one. If the first
        // delete fails, one more attempt is made.
        if (file.exists() && !file.delete()) {
            file.delete();
        }
        // Uri.fromFile gives a file-scheme URI that points at the path stored above.
        this.detailViewer.openCamera(Uri.fromFile(file));
    }

    @Override // com.melnofen.android.coursemessages.library.coursemessageoriginal.OnAttachmentItemClickListener
    public void onAttachmentItemClick(@NonNull DocumentAttribute attachment) {
        // The file view opens with a URI built from the course id, the organization flag and the
        // tapped attachment.
        this.detailViewer.openComponent(ModuleList.FileView.generateUri(this.mCourseId, this.mIsOrganization, attachment));
    }

    @Override // com.melnofen.android.coursemessages.library.coursemessageoriginal.OnAttachmentItemRemoveListener
    public void onAttachmentItemRemoved() {
        // Once the attachment is cleared, the reply shows none, and the false-then-true pair
        // leaves the attachment button enabled.
        this.attachment = null;
        this.detailViewer.updateReplyAttachment(null);
        this.detailViewer.setEnableAttachmentButton(false);
        this.detailViewer.setEnableAttachmentButton(true);
    }

    @Override // com.melnofen.android.coursemessages.library.basemessagedetail.CourseMessageBaseDetailPresenter
    public void onCourseMessageReceived(CourseMessageModel courseMessageModel, boolean refresh) {
        // A null model is ignored.
        if (courseMessageModel == null) {
            return;
        }
        ArrayList courseMessageListModels = courseMessageModel.getCourseMessageListModels();
        if (CollectionUtil.isNotEmpty(courseMessageListModels)) {
            // Replying is offered only when the conversation is not closed and is available.
            this.mViewer.showMessageDetailsList(courseMessageListModels, !courseMessageModel.isClosed() && courseMessageModel.isAvailable());
            // This assumes the first list model holds at least one message. That message is marked
            // read only when refresh is false and it is still unread.
            MessagesModel messagesModel = ((CourseMessageListModel) courseMessageListModels.get(0)).getMessage().get(0);
            if (!refresh && !messagesModel.isRead()) {
                updateReadStatus(messagesModel, true);
            }
        } else if (refresh) {
            this.mViewer.showSkeletonLoading(true);
        }
    }

    /**
     * getPhotoViaCamera must run first; until then cameraFilePath is still its initial empty
     * value.
     */
    public void showAttachmentViewForCamera() {
        addAttachment(this.cameraFilePath);
    }

    /**
     * Replies to the sender, or to every participant with replyAll, with the one attachment kept
     * here. The viewer hears of the result on the main thread.
     */
    public void replyMessage(MessagesModel replyTo, String description, boolean replyAll) {
        // The reply is built inside the callable on the io thread, so attachment is read at send
        // time and may be null.
        subscribe(Observable.fromCallable(() -> {
            MessagesModel reply = new MessagesModel();
            reply.setIsCanReplied(true);
            reply.setSubject(replyTo.getSubject());
            reply.setMessageDescription(description);
            reply.setAttachments(this.attachment);
            ArrayList<ProfileModel> recipients = new ArrayList<>();
            // With replyAll, every participant of the answered message is copied in; otherwise the
            // only recipient is its sender.
            if (replyAll) {
                recipients.addAll(replyTo.getParticipants());
            } else {
                recipients.add(replyTo.getSender());
            }
            reply.setParticipants(recipients);
            // The reply is sent for this course and conversation with the organization flag.
            // Success reaches onReplyMessageSent, and any error reaches onReplyMessageSendFailure.
            return getDataProvider().replyMessage(this.mCourseId, this.mConversationId, reply, this.mIsOrganization, false, false);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                sent -> this.detailViewer.onReplyMessageSent(),
                error -> this.detailViewer.onReplyMessageSendFailure(error)));
    }

    /**
     * A null model is logged and skipped. Otherwise MarkReadOnSubscribe runs with the model and
     * markAsRead on an io thread. MultiModeSubscriber, with the mode value 7 and the same model,
     * receives the result on the main thread.
     */
    public void updateReadStatus(MessagesModel messagesModel, boolean markAsRead) {
        if (messagesModel == null) {
            LogInstrumentation.e("UpdateReadError", "Message model is null");
            return;
        }
        Observable observableSubscribeOn = Observable.create(new MarkReadOnSubscribe(this, messagesModel, markAsRead)).subscribeOn(Schedulers.io());
        Scheduler schedulerMainThread = AndroidSchedulers.mainThread();
        subscribe(observableSubscribeOn.observeOn(schedulerMainThread).subscribe(new MultiModeSubscriber(7, this, messagesModel)));
    }
}
