/*
 * Declares the operations the course messages library needs from its host app. These cover session
 * values (XSRF token, the current user's credentials, cookie refresh), folder and message list
 * loading, message details, and read-status updates. They also cover create, reply, delete and
 * retry actions. Presenters reach an implementation through getDataProvider(). Methods that reach
 * the host declare CommonException. Many of them take isOrganization and isUltra flags, so one
 * implementation can serve organizations and courses in either view type.
 */
package com.melnofen.android.coursemessages.library.host;

import com.melnofen.android.appkit.dataprovider.BaseDataProviderImpl;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.coursemessages.library.data.CourseMessageFolders;
import com.melnofen.android.coursemessages.library.data.CourseMessageModel;
import com.melnofen.android.coursemessages.library.data.CourseMessageType;
import com.melnofen.android.coursemessages.library.data.CourseMessagesLandingListModel;
import com.melnofen.android.coursemessages.library.data.MessagesModel;
import com.melnofen.android.coursemessages.library.data.coursemessagelistmodel.CourseMessageLandingModel;
import com.melnofen.mobile.android.bbfoundation.data.coursemessages.ProfileModel;

import java.util.ArrayList;
import java.util.List;

public abstract class CourseMessagesHostDataProvider extends BaseDataProviderImpl {
    public abstract String getXSRFToken();

    /**
     * The list presenter returns this value as the current user id and passes it to MessagesUtil
     * when building list avatars.
     */
    public abstract String getMyCredentials();

    public abstract List<CourseMessageFolders> getOriginalMessageFolders(String courseId, boolean isOrganization, boolean isUltra) throws CommonException;

    public abstract String getOriginalMessageFolderName(String courseId, boolean isOrganization, CourseMessageType.FolderType folderType, String folderId) throws CommonException;

    /**
     * Takes the same paging and refresh arguments as refreshCourseMessages but returns a
     * CourseMessageLandingModel rather than a CourseMessagesLandingListModel.
     */
    public abstract CourseMessageLandingModel getCourseMessageListDetails(boolean isOrganization, boolean isRefresh, int limit, int offset, boolean isUltra) throws CommonException;

    public abstract CourseMessagesLandingListModel refreshCourseMessages(boolean isOrganization, boolean isRefresh, int limit, int offset, boolean isUltra) throws CommonException;

    public abstract void refreshCookies();

    public abstract ArrayList<ProfileModel> getRecipientList(String courseId, boolean isOrganization, boolean isUltra) throws CommonException;

    public abstract boolean isReadOnlyMessages(boolean isOrganization);

    public abstract boolean isOriginalAttachmentEnabled(boolean isOrganization);

    public abstract CourseMessageModel getCourseMessages(String courseId, boolean isOrganization, int limit, int offset, CourseMessageType.FolderType folderType, String folderId, boolean isUltra, boolean isRefresh) throws CommonException;

    public abstract CourseMessageModel getMessageDetails(String courseId, String messageId, CourseMessageType.FolderType folderType, String folderId, int position, boolean isOrganization, boolean isUltra) throws CommonException;

    public abstract void updateReadStatus(String courseId, String messageId, MessagesModel messagesModel, boolean isOrganization, boolean isUltra) throws CommonException;

    /**
     * Batch overload: it marks a list of messages in one folder and, unlike the single-message
     * form above, takes no message id or isUltra flag.
     */
    public abstract void updateReadStatus(String courseId, String folderId, List<MessagesModel> messages, boolean isOrganization) throws CommonException;

    public abstract boolean createMessage(String courseId, MessagesModel messagesModel, boolean isOrganization, boolean isUltra, boolean isRetry) throws CommonException;

    public abstract boolean replyMessage(String courseId, String messageId, MessagesModel messagesModel, boolean isOrganization, boolean isUltra, boolean isRetry) throws CommonException;

    public abstract void deleteMessage(String courseId, String messageId, boolean isOrganization, CourseMessageType.FolderType folderType, String folderId) throws CommonException;

    /**
     * Unlike createMessage and replyMessage, this retry hook declares no checked exception, so an
     * implementation must handle host failures itself.
     */
    public abstract void overviewRetryCreateMessage(String courseId, boolean isOrganization);

    public abstract void ultraRetryReplyMessage(String messageId, boolean isOrganization) throws CommonException;
}
