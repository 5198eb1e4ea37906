/*
 * Implements CoursesService. The constructor creates one client each for course outlines,
 * timelines, discussions and cross-service calls. Every request then becomes a Runnable task that
 * runs on its own new Thread. Each public method passes this instance and its arguments to a task
 * and returns at once, so results never come back through the return value. A static batchFields
 * mask, shared by all instances, holds the course batch field flags.
 */
package com.melnofen.android.bbstudentshared.service;

import android.text.TextUtils;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.bblearnshared.service.ServiceBase;
import com.melnofen.mobile.api.deviceapi.apt.BBCrossService;
import com.melnofen.mobile.api.deviceapi.student.BBCourseOutlineService;
import com.melnofen.mobile.api.deviceapi.student.BBCourseTimelineService;
import com.melnofen.mobile.api.deviceapi.student.BBDiscussionService;
import com.melnofen.mobile.models.student.Constants;
import com.melnofen.mobile.models.student.course.bean.CourseBean;
import com.melnofen.mobile.models.student.discussion.bean.DiscussionPostBean;
import com.melnofen.mobile.models.student.discussion.bean.DiscussionPostSubmissionBean;
import com.melnofen.mobile.models.student.discussion.bean.DiscussionSubmissionBean;

import java.util.ArrayList;

import unnamed.GetCourseBatchTask;
import unnamed.GetDiscussionListTask;
import unnamed.RefreshDiscussionListTask;
import unnamed.GetDiscussionPostTask;
import unnamed.RefreshDiscussionPostTask;
import unnamed.StartDiscussionThreadTask;
import unnamed.ReplyDiscussionPostTask;
import unnamed.EditDiscussionPostTask;
import unnamed.DeleteDiscussionPostTask;
import unnamed.ChangeCoursesVisibilityTask;
import unnamed.RefreshCourseBatchTask;
import unnamed.GetAllCourseTimelinesTask;
import unnamed.RefreshAllCourseTimelinesTask;
import unnamed.GetOutlineObjectTask;
import unnamed.RefreshOutlineObjectTask;
import unnamed.SearchOutlineObjectTask;
import unnamed.GetDiscussionTask;
import unnamed.RefreshDiscussionTask;

public class CoursesServiceSdk extends ServiceBase<CoursesServiceCallbackActions> implements CoursesService {

    /**
     * Clients are created once in the constructor and are never replaced in this class, so every
     * task started from one instance shares the same objects.
     */
    private BBCourseOutlineService outlineService;
    private BBCourseTimelineService timelineService;
    private BBDiscussionService discussionService;
    private BBCrossService crossService;

    /**
     * Bit mask formed by OR-ing the OUTLINES, GRADES and DISCUSSIONS flags of
     * Constants.CourseBatchFields. It is static and not final, so every instance shares it. It
     * starts with all three flags set.
     */
    private static int batchFields = Constants.CourseBatchFields.OUTLINES.value() | Constants.CourseBatchFields.GRADES.value() | Constants.CourseBatchFields.DISCUSSIONS.value();

    /**
     * Protected, so instances come from subclasses or from code in this package; the clients exist
     * before any request method can run.
     */
    protected CoursesServiceSdk() {
        initServices();
    }

    // Accessors used by the background tasks
    public static BBCourseOutlineService getOutlineService(CoursesServiceSdk sdk) {
        // Returns the given instance's private field directly; a null sdk argument throws
        // NullPointerException.
        return sdk.outlineService;
    }

    public static BBCourseTimelineService getTimelineService(CoursesServiceSdk sdk) {
        return sdk.timelineService;
    }

    public static BBDiscussionService getDiscussionService(CoursesServiceSdk sdk) {
        return sdk.discussionService;
    }

    /**
     * Reads the current static mask, so callers see any value written by resetBatchField.
     */
    public static int getBatchFields() {
        return batchFields;
    }

    /**
     * Called only from the constructor, so each instance builds its own clients rather than
     * sharing them with other instances.
     */
    private void initServices() {
        outlineService = new BBCourseOutlineService();
        timelineService = new BBCourseTimelineService();
        discussionService = new BBDiscussionService();
        crossService = new BBCrossService();
    }

    /**
     * Sets the mask back to OUTLINES | GRADES | DISCUSSIONS, the same value the static initializer
     * gives, built in two steps. Because the field is static, this affects every instance.
     */
    public static void resetBatchField() {
        batchFields = Constants.CourseBatchFields.OUTLINES.value() | Constants.CourseBatchFields.GRADES.value();
        batchFields |= Constants.CourseBatchFields.DISCUSSIONS.value();
    }

    /**
     * Starts GetCourseBatchTask on a new thread and returns 0 before the task runs, so 0 means
     * started, not succeeded. Each call creates a separate thread, with no pooling or limit.
     */
    @Override
    public int getCourseBatchById(int requestId, final String courseId) {
        new Thread(new GetCourseBatchTask(this, courseId, requestId)).start();
        return 0;
    }

    /**
     * Same shape as getCourseBatchById but uses RefreshCourseBatchTask; nothing orders the two
     * threads, so a get and a refresh for one course may run at the same time.
     */
    @Override
    public int refreshCourseBatchById(int requestId, final String courseId) {
        new Thread(new RefreshCourseBatchTask(this, courseId, requestId)).start();
        return 0;
    }

    /**
     * Takes no course id: the task receives only this instance and the requestId.
     */
    @Override
    public int getAllCourseTimelines(int requestId) {
        new Thread(new GetAllCourseTimelinesTask(this, requestId)).start();
        return 0;
    }

    @Override
    public int refreshAllCourseTimelines(int requestId) {
        new Thread(new RefreshAllCourseTimelinesTask(this, requestId)).start();
        return 0;
    }

    /**
     * The one method here that checks its input before starting work. TextUtils.isEmpty is true
     * for null or empty text, so a null courseId, for example, logs an error, starts no thread and
     * returns -1. Otherwise the task starts and 0 is returned. The outline type and timestamp are
     * not checked.
     */
    @Override
    public int getOutlineObjectById(int requestId, final String courseId, final String courseOutlineId, final int courseOutlineType,
                                    final long courseContentTimestamp)
    {
        int errorCode = 0;
        if(TextUtils.isEmpty(courseId) || TextUtils.isEmpty(courseOutlineId)) {
            Logr.error(getClass().getSimpleName(), "courseId or outline object id is null");
            errorCode = -1;
        } else {
            new Thread(new GetOutlineObjectTask(this, courseId, courseOutlineId, courseOutlineType, courseContentTimestamp, requestId)).start();
        }
        return errorCode;
    }

    /**
     * Unlike getOutlineObjectById, this variant checks neither id, so null or empty ids still
     * start a RefreshOutlineObjectTask and 0 is returned.
     */
    @Override
    public int refreshOutlineObjectById(int requestId, final String courseId,
                                        final String courseOutlineId, final int courseOutlineType,
                                        final long courseContentTimestamp) {

        new Thread(new RefreshOutlineObjectTask(this, courseId,
                courseOutlineId, courseOutlineType, courseContentTimestamp, requestId)).start();
        return 0;
    }

    /**
     * keyword reaches SearchOutlineObjectTask exactly as received; no null or empty check is made
     * here.
     */
    @Override
    public int searchOutlineObjectById(int requestId, final String courseId,
                                       final String keyword,
                                       final int courseOutlineType) {
        new Thread(new SearchOutlineObjectTask(this, courseId, keyword, courseOutlineType, requestId)).start();
        return 0;
    }

    @Override
    public int getDiscussionById(int requestId, final String courseId, final String forumId,
                                 final int courseOutlineType, final long timestamp) {
        new Thread(new GetDiscussionTask(this, courseId, forumId, courseOutlineType, timestamp, requestId)).start();
        return 0;
    }

    /**
     * requestId comes first in this signature but is passed last to RefreshDiscussionTask, as with
     * the other task constructors in this class.
     */
    @Override
    public int refreshDiscussionById(int requestId, final String courseId, final String forumId,
                                     final int outlineType, final String discussionId,
                                     final String nextPageToken, final long courseContentTs ) {
        new Thread(new RefreshDiscussionTask(this, courseId, forumId,
                outlineType, discussionId, nextPageToken, courseContentTs, requestId)).start();
        return 0;
    }

    @Override
    public int getDiscussionList(int requestId, final String courseId) {
        new Thread(new GetDiscussionListTask(this, courseId, requestId)).start();
        return 0;
    }

    @Override
    public int refreshDiscussionList(int requestId, final String courseId, final boolean firstTime) {
        new Thread(new RefreshDiscussionListTask(this, courseId, firstTime, requestId)).start();
        return 0;
    }

    /**
     * The post bean object itself is handed to the background thread, so changes the caller makes
     * to it afterwards may be seen by the task.
     */
    @Override
    public int getDiscussionPostById(int requestId, final String courseId, final String forumId,
                                     final DiscussionPostBean postBean, final long timeStamp) {
        new Thread(new GetDiscussionPostTask(this, courseId, forumId, postBean, timeStamp)).start();

        return 0;
    }

    @Override
    public int refreshDiscussionPostById(int requestId, final String courseId,
                                         final String forumId, final String forumBatchId,
                                         final int discussionType, final String nextPageToken,
                                         final DiscussionPostBean postBean, final long timestamp) {
        new Thread(new RefreshDiscussionPostTask(this, courseId, forumId,
                forumBatchId, discussionType, nextPageToken, postBean, timestamp)).start();
        return 0;
    }

    @Override
    public int startDiscussionThread(int requestId, final String courseId, final String forumId,
                                     final int forumType,
                                     final DiscussionSubmissionBean threadStartSubmissionBean,
                                     final String threadTitle, final String title) {
        new Thread(new StartDiscussionThreadTask(this, courseId, forumId, forumType, threadStartSubmissionBean, threadTitle,
                title, requestId)).start();
        return 0;
    }


    @Override
    public int replyDiscussionPost(int requestId, final String courseId, final String forumId,
                                   final String forumBatchId,
                                   final DiscussionPostBean discussionPostBean,
                                   final DiscussionPostSubmissionBean submissionBean,
                                   final String parentPostId) {
        new Thread(new ReplyDiscussionPostTask(this, courseId, forumId, forumBatchId, discussionPostBean, submissionBean, parentPostId, requestId)).start();
        return 0;
    }

    /**
     * The task receives the arguments in a different order from this parameter list: editedPost
     * and submissionBean come before oldPost. A change to either signature must keep this mapping
     * straight.
     */
    @Override
    public int editDiscussionPost(int requestId, final String courseId, final String forumId,
                                  final String forumBatchId,
                                  final DiscussionPostBean oldPost,
                                  final DiscussionPostBean editedPost,
                                  final DiscussionPostSubmissionBean submissionBean,
                                  final String forwardPostId) {
        new Thread(new EditDiscussionPostTask(this, courseId, forumId, forumBatchId,
                editedPost, submissionBean, oldPost, forwardPostId, requestId)).start();
        return 0;
    }

    /**
     * Arguments are reordered for DeleteDiscussionPostTask: discussionId, parentPost and lastPage
     * come before deletePost, and forumTimestamp follows it.
     */
    @Override
    public int deleteDiscussionPost(int requestId, final String courseId, final String forumId,
                                    final String forumBatchId, final DiscussionPostBean deletePost,
                                    final DiscussionPostBean parentPost, final String discussionId,
                                    final boolean lastPage, final long forumTimestamp) {
        new Thread(new DeleteDiscussionPostTask(this, courseId, forumId,
                forumBatchId, discussionId, parentPost, lastPage, deletePost, forumTimestamp, requestId)).start();
        return 0;
    }

    /**
     * The list reference itself is handed to the task, so the caller should not change the list
     * while the thread may still be reading it.
     */
    @Override
    public int changeCoursesVisibility(int requestId, final ArrayList<CourseBean> displayCourses) {
        new Thread(new ChangeCoursesVisibilityTask(this, displayCourses, requestId)).start();
        return 0;
    }
}
