/*
 * Declares the course operations a client can request: course batches, timelines across all
 * courses, outline objects and outline search, discussions and their posts (read, start, reply,
 * edit, delete), and course visibility changes. Every method takes a caller-chosen requestId and
 * returns an int. In CoursesServiceSdk that int only says whether background work was started, so
 * callers must not read it as the data. Most reads come in get and refresh pairs that take the
 * same key arguments.
 */
package com.melnofen.android.bbstudentshared.service;

import com.melnofen.android.bblearnshared.service.Service;
import com.melnofen.mobile.models.student.course.bean.CourseBean;
import com.melnofen.mobile.models.student.discussion.bean.DiscussionPostBean;
import com.melnofen.mobile.models.student.discussion.bean.DiscussionPostSubmissionBean;
import com.melnofen.mobile.models.student.discussion.bean.DiscussionSubmissionBean;

import java.util.ArrayList;

public interface CoursesService extends Service<CoursesServiceCallbackActions> {

    /**
     * Paired with refreshCourseBatchById, which takes the same arguments; the implementation hands
     * each one to a different background task.
     */
    int getCourseBatchById(int requestId, String courseId);

    int refreshCourseBatchById(int requestId, String courseId);

    int getAllCourseTimelines(int requestId);
    
    int refreshAllCourseTimelines(int requestId);

    /**
     * In CoursesServiceSdk this is the only method that can return a nonzero value: -1 when
     * courseId or courseOutlineId is null or empty, and in that case nothing is started.
     */
    int getOutlineObjectById(int requestId, String courseId, String courseOutlineId, int courseOutlineType, long courseContentTimestamp);

    int refreshOutlineObjectById(int requestId, String courseId, String courseOutlineId, int courseOutlineType, long courseContentTimestamp);

    int searchOutlineObjectById(int requestId, String courseId, String keyword, int courseOutlineType);

    int getDiscussionById(int requestId, String courseId, String forumId, int courseOutlineType, long timestamp);

    int refreshDiscussionById(int requestId, String courseId, String forumId, int outlineType, String discussionId, String nextPageToken,
                              long courseContentTs);

    int getDiscussionList(int requestId, String courseId);

    int refreshDiscussionList(int requestId, String courseId, boolean firstTime);

    int getDiscussionPostById(int requestId, String courseId, String forumId, DiscussionPostBean postBean, long timestamp);

    int refreshDiscussionPostById(int requestId, String courseId, String forumId, String forumBatchId,
                                  int discussionType, String nextPageToken,
                                  DiscussionPostBean postBean, long timestamp);

    int startDiscussionThread(int requestId, String courseId, String forumId,
                              int forumType, DiscussionSubmissionBean threadStartSubmissionBean,
                              String threadTitle, String forumBatchId);

    int replyDiscussionPost(int requestId, String courseId, String forumId,
                            String forumBatchId, DiscussionPostBean discussionPostBean,
                            DiscussionPostSubmissionBean submissionBean, String parentPostId);

    int editDiscussionPost(int requestId, String courseId, String forumId,
                           String forumBatchId, DiscussionPostBean oldPost,
                           DiscussionPostBean editedPost,
                           DiscussionPostSubmissionBean submissionBean, String forwardPostId);

    /**
     * deletePost and parentPost are passed through to the background task together with
     * discussionId, lastPage and the timestamp.
     */
    int deleteDiscussionPost(int requestId, String courseId, String forumId,
                             String forumBatchId, DiscussionPostBean deletePost, DiscussionPostBean parentPost,
                             String discussionId, boolean lastPage, long timestamp);

    int changeCoursesVisibility(int requestId, ArrayList<CourseBean> courses);
}
