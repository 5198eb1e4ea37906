/*
 * Declares, as abstract methods, the data operations the course discussions screens call, leaving
 * every one of them to a subclass of BaseDataProviderImpl. The operations load paged discussion
 * lists for a course or an organization, update progress tracking for a discussion or thread,
 * delete discussion content and posts, set the role membership type and retry a discussion
 * creation. All except setRoleMembershipType declare CommonException, and only the two list
 * loaders also declare CourseDiscussionsException.
 */
package com.melnofen.android.coursediscussions;

import com.melnofen.android.appkit.dataprovider.BaseDataProviderImpl;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.coursediscussions.data.DiscussionListModel;
import com.melnofen.android.coursediscussions.exception.CourseDiscussionsException;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.RoleMembershipType;
import com.melnofen.mobile.android.bbfoundation.data.coursediscussion.RetryContentType;
import com.melnofen.mobile.android.bbkit.data.ProgressTrackerState;

public abstract class CourseDiscussionsDataProvider extends BaseDataProviderImpl {
    /**
     * Returns the page of a course's discussions chosen by pageNumber and pageSize.
     */
    public abstract DiscussionListModel discussionsListModel(String courseId, int pageNumber, int pageSize, boolean needsReloadData)throws CommonException, CourseDiscussionsException;

    /**
     * Organization counterpart of discussionsListModel, taking organizationId where that takes
     * courseId and sharing its paging parameters and exceptions.
     */
    public abstract DiscussionListModel organizationListModel(String organizationId, int pageNumber, int pageSize, boolean needsReloadData)throws CommonException, CourseDiscussionsException;

    /**
     * Reports its outcome as a boolean rather than through a return model.
     */
    public abstract boolean updateContentProgressTrackingState(String courseId, String discussionId, ContentType contentType, String threadId, ProgressTrackerState progressTrackerState, boolean needsReloadData) throws CommonException;

    public abstract void deleteDiscussionContent(String orgOrCourseId, String contentId, boolean isGroupContent, boolean refreshContent) throws CommonException;

    /**
     * deleteOrganizationPost below takes the same parameters in the same order, except that
     * organizationId replaces courseId.
     */
    public abstract boolean deletePost(String courseId, String contentId, String groupSetId, String assignedGroupId,
                                       String threadContentId, boolean shouldDelete, boolean refresh, String contentTitle, boolean needsReloadData)  throws CommonException;

    public abstract boolean deleteOrganizationPost(String organizationId, String contentId, String groupSetId, String assignedGroupId,
                                       String threadContentId, boolean shouldDelete, boolean refresh, String contentTitle, boolean needsReloadData)  throws CommonException;

    /**
     * The only operation that declares no checked exception.
     */
    public abstract void setRoleMembershipType(RoleMembershipType roleMembershipType);

    public abstract void retryCreateDiscussion(String discussionId, boolean contentId, RetryContentType retryContentType) throws CommonException;
}
