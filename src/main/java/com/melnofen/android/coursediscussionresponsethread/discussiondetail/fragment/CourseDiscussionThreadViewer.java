/*
 * Lists the calls a presenter makes on the discussion thread screen. These cover rendering the
 * thread and its replies, delete and action dialogs, success and failure reports for posting,
 * editing and deleting, navigation, and access to resources, logging, storage and camera. The
 * subscribers in this package call the success, failure, delete, error and refresh methods once
 * their requests finish.
 */
package com.melnofen.android.coursediscussionresponsethread.discussiondetail.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.melnofen.android.coursediscussionresponsethread.base.ComponentBaseViewer;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.model.CourseDiscussionThread;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.viewdata.BottomSheetItem;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DocumentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursediscussion.StartThreadSubmitParams;
import com.melnofen.mobile.android.bbfoundation.telemetry.logger.Logger;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public interface CourseDiscussionThreadViewer extends ComponentBaseViewer {

    /**
     * Renders the title.
     */
    void showTitle(String title);

    /**
     * Receives the course, thread, replies, subjects, course info and grades as raw JSON together
     * with the parsed thread; pagination and isReplyReply are passed through from the caller.
     */
    void showDiscussions(JSONObject courseRespond, JSONObject threadRespond, JSONArray replyRespond, JSONArray allSubjectRespond,
                         JSONObject courseInfo, JSONObject grades, boolean pagination, CourseDiscussionThread discussionThread, boolean isReplyReply);

    void showParticipantList(CourseDiscussionThread discussionThread);

    void showContentDeleteDialog(String titleString, String contentText);

    void showDeleteDialog(String titleString, String contentText, boolean isReply, String threadId, boolean isSeedPost);

    /**
     * DelayedResultRunnable or ThreadLoadSubscriber calls this after a reply or edit reload,
     * passing its refreshOnSuccess flag as deleteDraft and its stored reply position.
     */
    void onSuccessPostReply(boolean deleteDraft,int position);

    /**
     * Called the same way after a discussion reload, with only the refreshOnSuccess flag.
     */
    void onSuccessPostDiscussion(boolean deleteDraft);

    /**
     * Reload the original discussion.
     */
    void reloadOriginalDiscussion();

    /**
     * RetryContentSubscriber calls this with setEmpty false for both delete and drafted-discussion
     * retries.
     */
    void showDeleteSuccess(boolean reload, boolean setEmpty);

    /**
     * RetryContentSubscriber passes its errorMessage as forumId, and passes setEmpty true only for
     * the drafted-discussion retry.
     */
    void showDeleteError(Throwable error, boolean reload, boolean setEmpty, String forumId);

    /**
     * deleteDraft is false from PostReplySubscriber and is the refreshOnSuccess flag from
     * RetryContentSubscriber.
     */
    void onFailurePostReply(final Throwable error, boolean deleteDraft);

    void onFailurePostDiscussion(final Throwable error, boolean deleteDraft);

    /**
     * ThreadLoadSubscriber passes true for hasGoBack on load errors and on an unavailable forum or
     * thread.
     */
    void handleError(Throwable error, boolean hasGoBack);

    void closeCurrentPageAfterDeleted(String threadId, boolean isSeedPost);

    @Override
    void setEnableAttachmentButton(boolean isEnableAttachmentButton);

    @Override
    void updateReplyAttachment(DocumentAttribute documentAttribute);

    void showSkeletonLoading();

    @Override
    void openComponent(@NonNull String componentUri);

    void openNextPostPage(String gradeId, String contentTitle,
                          String userGradeNotation, String bodyHtml, boolean hasRequiredThread,
                          boolean canSeeAll, String attachmentStr, String deadline, boolean discussionGrades);

    void postEditDiscussionThread(StartThreadSubmitParams postDiscussionRequest);

    void showBottomSheetDialog(List<BottomSheetItem> items);

    @Override
    void showContentSettings();

    Resources getResources();

    Logger getLogger(String name);

    @Override
    boolean storageStatusWell();

    @Override
    boolean cameraPermissionAvailable();

    @Override
    void openCamera(Uri directory);

    @Override
    String getLocalStoragePath();

    @Override
    Context getResourceContext();

    /**
     * PostReplySubscriber calls this right after it starts the thread reload for a completed
     * reply.
     */
    void onNewUpdateRefreshRequired();
}
