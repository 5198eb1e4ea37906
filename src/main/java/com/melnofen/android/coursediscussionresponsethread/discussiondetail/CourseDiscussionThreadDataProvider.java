/*
 * Declares, as abstract methods, the data operations behind the discussion thread screen: loading
 * a thread, marking posts read, starting and editing threads, posting, drafting and editing
 * replies, deleting and retrying posts, expanding a post and paging its participants. Several
 * operations come in pairs whose names differ only by Organization and whose parameters match, so
 * the variant is chosen by method rather than by argument. Every method except
 * setRoleMembershipType and getMyCredentials declares CommonException. Only the two thread loaders
 * also declare CourseDiscussionThreadException, so their callers must handle both.
 */
package com.melnofen.android.coursediscussionresponsethread.discussiondetail;

import androidx.annotation.NonNull;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.coursediscussionresponsethread.base.ComponentBaseDataProvider;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.exception.CourseDiscussionThreadException;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.model.CourseDiscussionThread;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.model.ParticipantListModel;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.viewdata.AddReplySubmitParams;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.RoleMembershipType;
import com.melnofen.mobile.android.bbfoundation.data.coursediscussion.RetryContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursediscussion.StartThreadSubmitParams;

import java.util.ArrayList;

public abstract class CourseDiscussionThreadDataProvider extends ComponentBaseDataProvider
{
    /**
     * The organization and course loaders share one signature, so a caller can switch between them
     * without reshaping its arguments.
     */
    public abstract CourseDiscussionThread discussionOrganizationThread(String courseId, String ids, String threadId, String contentId, boolean isGrade, String postId, boolean isDraftSupported, String timeLine) throws CommonException, CourseDiscussionThreadException;
    public abstract CourseDiscussionThread discussionThread(String courseId, String ids, String threadId, String contentId, boolean isGrade, String postId, boolean isDraftSupported, String timeLine) throws CommonException, CourseDiscussionThreadException;
    /**
     * Both read methods report their outcome as a boolean and take the post ids as an ArrayList
     * rather than a List.
     */
    public abstract boolean readPosts(String courseId, String threadId, ArrayList<String> postIds) throws CommonException;
    public abstract boolean readOrganizationPosts(String courseId, String threadId, ArrayList<String> postIds) throws CommonException;
    public abstract boolean startThread(@NonNull StartThreadSubmitParams viewData) throws CommonException;
    public abstract void postDraftReply(@NonNull AddReplySubmitParams viewData) throws CommonException;
    public abstract void addReply(@NonNull AddReplySubmitParams viewData)throws CommonException;
    /**
     * retryDiscussionPost and onExpandCallback take isOrganization as an argument instead of
     * having separate Organization variants.
     */
    public abstract void retryDiscussionPost(String threadId, boolean isOrganization, RetryContentType retryContentType) throws CommonException;
    public abstract void setRoleMembershipType(RoleMembershipType roleMembershipType);
    public abstract void onExpandCallback(String courseId, String threadId, String postId, boolean isOrganization, int participantCount) throws CommonException;
    /**
     * The delete pair shares the same eleven parameters, including reloadThread, timeLine and
     * isDraftSupported, so one argument set can be passed to either method.
     */
    public abstract boolean deletePost(String courseId, String ids, String threadId, String assignmentId, String contentId, boolean isGradeDiscussionForum, boolean isUnassignedDiscussionForum, String postId, boolean reloadThread, String timeLine, boolean isDraftSupported) throws CommonException;
    /**
     * Participants are requested with an int offset and an int statusFilterType, and the result
     * comes back as a single ParticipantListModel.
     */
    public abstract ParticipantListModel getParticipant(String courseId, String ids, String threadId, String postId, boolean isDraftSupported, int offset, int statusFilterType, boolean isGroup) throws CommonException;
    public abstract boolean deleteOrganizationPost(String courseId, String ids, String threadId, String assignmentId, String contentId, boolean isGradeDiscussionForum, boolean isUnassignedDiscussionForum, String postId, boolean reloadThread, String timeLine, boolean isDraftSupported) throws CommonException;
    public abstract String getMyCredentials();
    public abstract void editThread(@NonNull StartThreadSubmitParams viewData) throws CommonException;
    public abstract void editReply(@NonNull AddReplySubmitParams viewData) throws CommonException;
}
