/*
 * Backs the course messages library with this app's services. It forwards each request to a
 * BBCourseMessagesService, passes the response through CommonExceptionUtil.checkException, and
 * turns it into library models with CourseMessagesDataUtil. Most read methods pick between a
 * cached getter and a refresh call that carries paging or folder arguments, based on a useCache
 * flag. Create, reply and read-status updates first build a CourseMessagesBean from a
 * MessagesModel and then send it. Feature checks read BbFeatureListManager's list and block on an
 * RxJava Observable for the answer.
 */
package com.melnofen.android.bbstudent.coursemessages;

import androidx.annotation.NonNull;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.model.SnackBarBean;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.bbstudent.coursemessages.util.CourseMessagesDataUtil;
import com.melnofen.android.bbstudent.featurelist.BbFeatureListManager;
import com.melnofen.android.bbstudent.login.SyncCookieUtil;
import com.melnofen.android.bbstudent.util.CommonExceptionUtil;
import com.melnofen.android.coursemessages.library.data.CourseMessageFolders;
import com.melnofen.android.coursemessages.library.data.CourseMessageModel;
import com.melnofen.android.coursemessages.library.data.CourseMessageType;
import com.melnofen.android.coursemessages.library.data.CourseMessagesLandingListModel;
import com.melnofen.android.coursemessages.library.data.MessagesModel;
import com.melnofen.android.coursemessages.library.data.coursemessagelistmodel.CourseMessageLandingModel;
import com.melnofen.android.coursemessages.library.host.CourseMessagesHostDataProvider;
import com.melnofen.mobile.android.bbfoundation.data.coursemessages.ProfileModel;
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.messages.CourseMessagesResponse;
import com.melnofen.mobile.shared.model.messages.MessageFoldersResponse;
import com.melnofen.mobile.shared.model.messages.MessagesResponse;
import com.melnofen.mobile.shared.model.messages.ParticipantsResponse;
import com.melnofen.mobile.shared.model.messages.bean.CourseMessagesBean;
import com.melnofen.mobile.shared.service.BBCourseMessagesService;
import com.melnofen.mobile.shared.service.BBSharedCredentialService;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

import unnamed.FeatureEnabledChecker;

@Instrumented
public class CourseMessagesDataProviderImpl extends CourseMessagesHostDataProvider {
    /**
     * Each provider instance builds its own messages service, while the credential service comes
     * from the ServiceManager registry.
     */
    public final BBCourseMessagesService courseMessagesService = new BBCourseMessagesService();
    public final BBSharedCredentialService sharedCredentialService = ServiceManager.getInstance().get(BBSharedCredentialService.class);

    @Override
    public void updateReadStatus(String studentCourseUid, String messageId, MessagesModel unReadMessage, boolean isUnread, boolean flatten) throws CommonException {
        LogInstrumentation.e("MSG_Data_Provider", "updateReadStatus : " + studentCourseUid + " | " + messageId);
        // Ultra courses (as CommonUtil.isUltra reports for the course uid) use the messageId
        // argument; any other course takes the id from unReadMessage, so unReadMessage must be
        // non-null on that path.
        String messageUid = CommonUtil.isUltra(studentCourseUid) ? messageId : unReadMessage.getMessageId();
        CourseMessagesBean courseMessagesBean = CourseMessagesDataUtil.constructCourseMessageBean(unReadMessage, studentCourseUid, isUnread);
        // The method returns nothing on success; a failure in the service response reaches the
        // caller as a CommonException through checkException.
        CommonExceptionUtil.checkException(courseMessagesService.updateReadStatusForMessage(studentCourseUid, messageUid, courseMessagesBean, flatten));
    }

    @Override
    public void updateReadStatus(String messageId, String conversationId, List<MessagesModel> messages, boolean isUnread) throws CommonException {
        // In this overload messageId is both the first service argument and the id given to the
        // bean builder, and isUnread goes to the service call rather than into the bean.
        CommonExceptionUtil.checkException(courseMessagesService.updateReadStatusForMessage(messageId, conversationId,
                CourseMessagesDataUtil.constructCourseMessageBean(messages, messageId), isUnread));
    }

    @NonNull
    public static Observable<Boolean> getFeatureEnabled(boolean forceRefresh, @NonNull SharedConst.FeatureList featureList) {
        // Maps the feature list, fetched again when forceRefresh is true, to a single flag for the
        // requested entry through FeatureEnabledChecker.
        return BbFeatureListManager.getFeatureList(forceRefresh)
                .map(new FeatureEnabledChecker(featureList));
    }

    public static boolean isFeatureEnabled(boolean forceRefresh, SharedConst.FeatureList featureList) {
        // A null featureList returns false without touching the feature manager. Otherwise the
        // calling thread blocks until the first value arrives, and RxJava's first() throws if the
        // Observable completes without emitting.
        return (featureList != null) && getFeatureEnabled(forceRefresh, featureList).toBlocking().first();
    }

    @Override
    public boolean createMessage(String messageId, MessagesModel unReadMessage, boolean isSendAction, boolean needsFlatten, boolean retry) throws CommonException {
        CourseMessagesBean courseMessagesBean = CourseMessagesDataUtil.constructCreateCourseMessageBean(unReadMessage, messageId);
        SharedBaseResponse response = courseMessagesService.createMessage(messageId, isSendAction, retry, courseMessagesBean);
        CommonExceptionUtil.checkException(response);
        // Reached only when checkException did not throw, so the cache-valid flag always comes
        // from a response without errors.
        return response.GetIsCacheValid();
    }

    @Override
    public void deleteMessage(String courseUid, String conversationUid, boolean isUndo, CourseMessageType.FolderType folderType, String folderUid) throws CommonException {
        // folderType must be non-null, since its getFolderType() value is what the service
        // receives; isUndo is passed through unchanged.
        CommonExceptionUtil.checkException(courseMessagesService.deleteConversation(courseUid, conversationUid, folderType.getFolderType(), folderUid, isUndo));
    }

    @Override
    public CourseMessageLandingModel getCourseMessageListDetails(boolean useCache, boolean isOriginal, int offset, int limit, boolean isCanVisitOriginal) throws CommonException {
        // The cached path ignores offset, limit and isCanVisitOriginal. The refresh path sends
        // offset and limit as decimal strings, so offset 20 and limit 10 become "20" and "10".
        MessagesResponse response = useCache ?
                courseMessagesService.getCourseMessages(isOriginal) :
                courseMessagesService.refreshCourseMessages(isOriginal, String.valueOf(offset), String.valueOf(limit), isCanVisitOriginal);
        CommonExceptionUtil.checkException(response);
        return CourseMessagesDataUtil.generateCourseMessagesListModelFromResponse(response);
    }

    @Override
    public CourseMessageModel getCourseMessages(String messageId, boolean isOriginal, int offset, int limit, CourseMessageType.FolderType folderType, String subFolderId, boolean source, boolean useCache) throws CommonException {
        // INBOX and SENT always send an empty sub-folder id, and every other folder type sends
        // subFolderId. For example, a SENT request with subFolderId "abc" still sends "".
        CourseMessagesResponse response = useCache ?
                courseMessagesService.getCourseMessagesById(messageId, isOriginal, folderType.getFolderType(), (folderType == CourseMessageType.FolderType.INBOX || folderType == CourseMessageType.FolderType.SENT ? "" : subFolderId)) :
                courseMessagesService.refreshCourseMessagesById(messageId, isOriginal, String.valueOf(offset), String.valueOf(limit), folderType.getFolderType(), (folderType == CourseMessageType.FolderType.INBOX || folderType == CourseMessageType.FolderType.SENT ? "" : subFolderId), true);
        CommonExceptionUtil.checkException(response);
        return CourseMessagesDataUtil.generateCourseMessagesFromResponse(response, folderType);
    }

    @Override
    public CourseMessageModel getMessageDetails(String messageId, String conversationId, CourseMessageType.FolderType folderType, String folderId, int pageInterval, boolean isFromShortCut, boolean useCache) throws CommonException {
        // The cached path uses only messageId, conversationId and isFromShortCut. The refresh path
        // also sends pageInterval and the folder, with the same empty id for INBOX and SENT.
        CourseMessagesResponse response = useCache ?
                courseMessagesService.getMessageConversations(messageId, conversationId, isFromShortCut) :
                courseMessagesService.refreshMessageConversations(messageId, conversationId, pageInterval, isFromShortCut, folderType.getFolderType(), (folderType == CourseMessageType.FolderType.INBOX || folderType == CourseMessageType.FolderType.SENT ? "" : folderId), true);
        CommonExceptionUtil.checkException(response);
        return CourseMessagesDataUtil.generateCourseMessagesFromResponse(response, folderType);
    }

    @Override
    public String getMyCredentials() {
        // Reads the user id from whatever credentials the shared credential service holds at call
        // time.
        return sharedCredentialService.getMyCredentials().getUserId();
    }

    @Override
    public String getOriginalMessageFolderName(String messageId, boolean isMyCredentials, CourseMessageType.FolderType folderType, String id) throws CommonException {
        // Folders always come from the cached path here (useCache is true), never from a refresh.
        List<CourseMessageFolders> foldersList = getOriginalMessageFolders(messageId, isMyCredentials, true);
        for (CourseMessageFolders folder : foldersList) {
            // A folder matches when its type is equal and its id matches ignoring case, and the
            // first match in list order wins.
            if (folder.getFolderType() == folderType && folder.getFolderId().equalsIgnoreCase(id)) {
                return folder.getFolderTitle();
            }
        }
        // An empty string, not null, signals that no folder matched.
        return "";
    }

    @Override
    public List<CourseMessageFolders> getOriginalMessageFolders(String messageId, boolean isMyCredentials, boolean useCache) throws CommonException {
        // Same cache choice as the other readers; the refresh variant also passes true as its last
        // argument.
        MessageFoldersResponse response = useCache ? courseMessagesService.getMessageFolders(messageId, isMyCredentials) :
                courseMessagesService.refreshMessageFolders(messageId, isMyCredentials, true);
        CommonExceptionUtil.checkException(response);
        return CourseMessagesDataUtil.generateCourseMessageFoldersFromResponse(response);
    }

    @Override
    public ArrayList<ProfileModel> getRecipientList(String messageId, boolean isCanVisitOriginal, boolean useCache) throws CommonException {
        ParticipantsResponse response = useCache ? courseMessagesService.getParticipantsList(messageId, isCanVisitOriginal) :
                courseMessagesService.refreshParticipantsList(messageId, isCanVisitOriginal, true);
        CommonExceptionUtil.checkException(response);
        // Only the participant beans of the checked response are converted into ProfileModel
        // entries.
        return CourseMessagesDataUtil.getParticipantsFromBean(response.getParticipantsBeans());
    }

    @Override
    public String getXSRFToken() {
        // Looks up the credential service in ServiceManager on every call instead of using the
        // field, and returns the current XSRF token.
        return ServiceManager.getInstance().get(BBSharedCredentialService.class).getMyCredentials().getXsrfToken();
    }

    @Override
    public boolean isOriginalAttachmentEnabled(boolean flatten) {
        // The flatten argument becomes the forceRefresh flag of the feature lookup, so true forces
        // a fresh feature list before the answer.
        return isFeatureEnabled(flatten, SharedConst.FeatureList.ORIGINAL_MESSAGE_ATTACHMENT_ENABLED);
    }

    @Override
    public boolean isReadOnlyMessages(boolean isCanVisitOriginal) {
        // isCanVisitOriginal is used as the forceRefresh flag here, so true refetches the feature
        // list before reading the read-only-mode entry.
        return isFeatureEnabled(isCanVisitOriginal, SharedConst.FeatureList.COURSE_MESSAGES_READ_ONLY_MODE);
    }

    @Override
    public void overviewRetryCreateMessage(String messageId, boolean isInstructor) {
        // Errors are reported, not thrown: a CommonException becomes a failure SnackBarBean
        // carrying the exception on the default EventBus.
        try {
            CommonExceptionUtil.checkException(courseMessagesService.createMessageWithRetry(messageId, isInstructor));
        } catch (CommonException e) {
            EventBus.getDefault().post(new SnackBarBean(e, SnackBarBean.Type.COURSE_MESSAGE_SENT_FAILURE));
            // The early return keeps the success event from being posted after a failure, so
            // exactly one of the two events goes out per call.
            return;
        }
        EventBus.getDefault().post(new SnackBarBean(SnackBarBean.Type.COURSE_MESSAGE_SENT_SUCCESS));
    }

    @Override
    public void refreshCookies() {
        // Copies the native session cookies into the WebView so that web content loads with the
        // same session.
        SyncCookieUtil.syncNativeCookieToWebView();
    }

    @Override
    public CourseMessagesLandingListModel refreshCourseMessages(boolean useCache, boolean isOriginal, int offset, int limit, boolean isCanVisitOriginal) throws CommonException {
        MessagesResponse response = useCache ?
                courseMessagesService.getCourseMessages(isOriginal) :
                courseMessagesService.refreshCourseMessages(isOriginal, String.valueOf(offset), String.valueOf(limit), isCanVisitOriginal);
        // Unlike getCourseMessageListDetails, this path runs no checkException, and the raw
        // response goes straight to getMessagesList.
        return CourseMessagesDataUtil.getMessagesList(response);
    }

    @Override
    public boolean replyMessage(String messageId, String conversationId, MessagesModel unReadMessage, boolean isSendAction, boolean isUltra, boolean retry) throws CommonException {
        CourseMessagesBean courseMessagesBean = CourseMessagesDataUtil.constructCreateCourseMessageBean(unReadMessage, messageId);
        // Builds the bean the same way createMessage does, then adds the conversation id and the
        // isUltra flag to the service call.
        SharedBaseResponse response = courseMessagesService.replyMessage(messageId, conversationId, isSendAction, isUltra, retry, courseMessagesBean);
        CommonExceptionUtil.checkException(response);
        return response.GetIsCacheValid();
    }

    @Override
    public void ultraRetryReplyMessage(String messageId, boolean isUltra) throws CommonException {
        // Unlike overviewRetryCreateMessage, a failed retry here reaches the caller as a
        // CommonException instead of an EventBus event.
        CommonExceptionUtil.checkException(courseMessagesService.replyMessageWithRetry(messageId, isUltra));
    }
}
