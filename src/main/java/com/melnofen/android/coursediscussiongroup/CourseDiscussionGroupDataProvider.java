/*
 * Declares the data operations the course discussion group screen needs, all abstract, for a
 * concrete provider built on BaseDataProviderImpl. Loading a group and deleting a post each come
 * in course and organization variants with identical parameter lists. Three of the remaining
 * operations instead take an isOrg or isOrganization flag.
 */
package com.melnofen.android.coursediscussiongroup;

import com.melnofen.android.appkit.dataprovider.BaseDataProviderImpl;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.coursediscussiongroup.exception.CourseDiscussionGroupException;
import com.melnofen.android.coursediscussiongroup.model.CourseDiscussionGroup;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.RoleMembershipType;
import com.melnofen.mobile.android.bbfoundation.data.coursediscussion.RetryContentType;
import com.melnofen.mobile.android.bbkit.data.ProgressTrackerState;

/**
 * @Description: Abstract data provider of course discussion group
 */
public abstract class CourseDiscussionGroupDataProvider extends BaseDataProviderImpl {

    /**
     * Callers must handle both checked exception types, CommonException and
     * CourseDiscussionGroupException.
     */
    public abstract CourseDiscussionGroup discussionGroup(String courseId, String groupId, String parentFolderId, boolean isGradedGroup, boolean isOrganization) throws CommonException, CourseDiscussionGroupException;

    public abstract CourseDiscussionGroup organizationDiscussionGroup(String orgId, String groupId, String parentFolderId, boolean isGradedGroup, boolean isOrganization) throws CommonException, CourseDiscussionGroupException;

    /**
     * Reports its outcome as a boolean and can also throw CommonException, so callers need to
     * handle both the return value and the exception.
     */
    public abstract boolean deletePost(String courseId, String forumId, String threadId, String postId, String groupId, boolean isReply, boolean isDeleteEdit, String parentFolderId, boolean isGradedGroup, boolean isOrganization) throws CommonException;

    public abstract boolean deleteOrganizationPost(String courseId, String forumId, String threadId, String postId, String groupId, boolean isReply, boolean isDeleteEdit, String parentFolderId, boolean isGradedGroup, boolean isOrganization) throws CommonException;

    public abstract boolean updateContentProgressTrackingState(String courseId, String parentFolderId, ContentType contentType, String contentId, ProgressTrackerState trackerState, boolean isOrg) throws CommonException;

    /**
     * Declares no checked exception, so implementations cannot throw CommonException from it,
     * unlike the loading and deleting methods.
     */
    public abstract void onExpandCallback(String parentId, String threadId, boolean isOrg, int forumDepth);

    public abstract void setRoleMembershipType(RoleMembershipType type);

    public abstract void deleteDiscussionContent(String contentId, String parentFolderId, boolean isGradedGroup, boolean isOrganization) throws CommonException;

    /**
     * A RetryContentType selects which kind of content is retried. Unlike the other content
     * operations, this one takes no organization flag.
     */
    public abstract void retryCreateDiscussion(String contentId, boolean isGradedGroup, RetryContentType type) throws CommonException;
}
