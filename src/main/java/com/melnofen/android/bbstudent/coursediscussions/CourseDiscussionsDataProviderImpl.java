/*
 * Turns shared discussion, course work and progress tracker service calls into app models and
 * exceptions for the course discussions screen. Listing goes through fetchDiscussionList, which
 * picks a cached or refreshed SDK response and hands it to CourseDiscussionSDKUtil for conversion;
 * the regular and organization list methods differ only in the organization flag. The role given
 * to setRoleMembershipType is kept both here, where it gates content deletion, and in static
 * CourseDiscussionSDKUtil state read during conversion, so it should be set before lists are
 * loaded. Post deletion is passed on to the response thread data provider.
 */
package com.melnofen.android.bbstudent.coursediscussions;

import com.melnofen.android.appkit.dataprovider.DataProviderManager;
import com.melnofen.android.appkit.exception.CommonErrorCode;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbstudent.coursecontent.util.CourseContentDataUtil;
import com.melnofen.android.bbstudent.coursediscussionresponsethread.util.CourseDiscussionResponseThreadSDKUtil;
import com.melnofen.android.bbstudent.coursediscussions.util.CourseDiscussionSDKUtil;
import com.melnofen.android.bbstudent.util.CommonExceptionUtil;
import com.melnofen.android.bbstudent.util.ResponseUtil;
import com.melnofen.android.bbstudent.util.SdkUtil;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.CourseDiscussionThreadDataProvider;
import com.melnofen.android.coursediscussions.CourseDiscussionsDataProvider;
import com.melnofen.android.coursediscussions.data.DiscussionListModel;
import com.melnofen.android.coursediscussions.exception.CourseDiscussionsException;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.RoleMembershipType;
import com.melnofen.mobile.android.bbfoundation.data.coursediscussion.RetryContentType;
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.android.bbkit.data.ProgressTrackerState;
import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.discussion.DiscussionResponse;
import com.melnofen.mobile.shared.service.BBProgressTrackerService;
import com.melnofen.mobile.shared.service.BBSharedCourseWorkService;
import com.melnofen.mobile.shared.service.BBSharedDiscussionService;

public class CourseDiscussionsDataProviderImpl extends CourseDiscussionsDataProvider {

    /**
     * Both shared services are looked up from the ServiceManager singleton once, when the provider
     * is constructed; the progress tracker service is a new instance owned by this provider.
     */
    public final BBSharedDiscussionService discussionService = ServiceManager.getInstance().get(BBSharedDiscussionService.class);
    public final BBSharedCourseWorkService courseWorkService = ServiceManager.getInstance().get(BBSharedCourseWorkService.class);
    public final BBProgressTrackerService progressTrackerService = new BBProgressTrackerService();
    /**
     * Written only by setRoleMembershipType; isInstructor stays false until then, so
     * deleteDiscussionContent does nothing before a role is set.
     */
    public RoleMembershipType roleMembershipType;
    public boolean isInstructor;


    /**
     * Returns null when a cached read was asked for, a response came back and its cache is no
     * longer valid, which leaves the caller to fetch again with shouldGetCache false.
     */
    public final DiscussionListModel fetchDiscussionList(String courseId, boolean shouldGetCache, boolean isOrganization, int offset, int limit) throws CommonException, CourseDiscussionsException {
        DiscussionResponse sdkResponse;
        DiscussionListModel discussionResponse = new DiscussionListModel();
        if (shouldGetCache) {
            // The cached read takes only the course id; offset, limit and the organization flag
            // matter only on refresh.
            sdkResponse = discussionService.getDiscussionList(courseId);
        } else {
            sdkResponse = discussionService.refreshDiscussionList(courseId, isOrganization, true, offset, limit);
        }

        // Example: shouldGetCache true with a valid cache converts; true with a stale cache
        // returns null; false converts whatever the cache state, and a null response is also
        // handed to conversion.
        if (sdkResponse == null || sdkResponse.GetIsCacheValid() || !shouldGetCache) {
            // Discussion conversion runs first and throws for an unavailable forum, so such a
            // response never reaches the paging conversion.
            discussionResponse.setParticipantModel(CourseDiscussionSDKUtil.convertSDKDiscussion(sdkResponse));
            discussionResponse.setPagingModel(CourseDiscussionSDKUtil.convertPagingModel(sdkResponse));
        } else {
            return null;
        }

        return discussionResponse;
    }

    @Override
    public void deleteDiscussionContent(String outlineId, String discussionId, boolean shouldDeleteRecursively, boolean shouldDeleteForcefully) throws CommonException {
        // Non-instructors get no service call and no error; the method just returns.
        if (isInstructor) {
            SharedBaseResponse response = courseWorkService.deleteCourseContent(outlineId, shouldDeleteForcefully, discussionId, shouldDeleteRecursively);
            // A missing response becomes a general error; a response with a non-OK code is passed
            // to CommonExceptionUtil to raise the matching exception.
            if (response == null) {
                throw new CommonException(CommonErrorCode.GENERAL_ERROR);
            } else if (!ResponseUtil.isOk(response.GetErrorCode())) {
                CommonExceptionUtil.checkException(response, false);
            }
        }
    }

    @Override
    public boolean deleteOrganizationPost(String courseId, String discussionId, String threadId, String groupId, String attachmentId, boolean isTheOnlyResponse, boolean isDiscussionContent, String contentId, boolean isAnonymous) throws CommonException {
        // Looks up the response thread data provider by its registered key on every call and
        // forwards all arguments, adding an empty string and true as the last two.
        return ((CourseDiscussionThreadDataProvider) DataProviderManager.getInstance()
                .createDataProvider("course_discussion_response_thread"))
                .deleteOrganizationPost(courseId, discussionId, threadId, groupId, attachmentId, isTheOnlyResponse, isDiscussionContent, contentId, isAnonymous, "", true);
    }

    @Override
    public boolean deletePost(String courseId, String discussionId, String threadId, String groupId, String attachmentId, boolean isTheOnlyResponse, boolean isDiscussionContent, String contentId, boolean isAnonymous) throws CommonException {
        // Same delegation as deleteOrganizationPost, through the response thread provider's
        // deletePost.
        return ((CourseDiscussionThreadDataProvider) DataProviderManager.getInstance()
                .createDataProvider("course_discussion_response_thread"))
                .deletePost(courseId, discussionId, threadId, groupId, attachmentId, isTheOnlyResponse, isDiscussionContent, contentId, isAnonymous, "", true);
    }

    @Override
    public DiscussionListModel discussionsListModel(String courseId, int limit, int offset, boolean shouldGetCache) throws CommonException, CourseDiscussionsException {
        DiscussionListModel discussionListModel = fetchDiscussionList(courseId, shouldGetCache, false, limit, offset);
        return discussionListModel;
    }

    @Override
    public DiscussionListModel organizationListModel(String courseId, int limit, int offset, boolean shouldGetCache) throws CommonException, CourseDiscussionsException {
        // Same path as discussionsListModel with the organization flag set, which only changes the
        // refresh request.
        DiscussionListModel organizationList = fetchDiscussionList(courseId, shouldGetCache, true, limit, offset);
        return organizationList;
    }

    @Override
    public void retryCreateDiscussion(String id, boolean shouldPopOldContent, RetryContentType contentType) throws CommonException {
        // The content type is mapped to the SDK retry type first; the service result then goes to
        // CommonExceptionUtil.checkException, the only error handling here.
        CommonExceptionUtil.checkException(courseWorkService.doRetryForCourseContent(id, shouldPopOldContent, CourseDiscussionResponseThreadSDKUtil.getRetryType(contentType)));
    }

    @Override
    public void setRoleMembershipType(RoleMembershipType roleMembershipType) {
        this.roleMembershipType = roleMembershipType;
        // Only BB_INSTRUCTOR counts as instructor. The flag is copied into static
        // CourseDiscussionSDKUtil state, so it affects every later conversion made through that
        // class.
        isInstructor = roleMembershipType == RoleMembershipType.BB_INSTRUCTOR;
        CourseDiscussionSDKUtil.setIsInstructor(isInstructor);
        CourseDiscussionSDKUtil.setRoleMemberTypeDiscussionUtil(this.roleMembershipType);
        SdkUtil.configureUserRole(roleMembershipType);
    }


    @Override
    public boolean updateContentProgressTrackingState(String courseId, String currentContentId, ContentType parentContentType, String parentContentId, ProgressTrackerState progressTrackerState, boolean recursive) throws CommonException {
        int contentEnumValue;
        String parentEntityId = "";
        // Only a learning module or folder parent sends its id and type value; any other parent,
        // null included, sends an empty id and Integer.MAX_VALUE as the type value.
        if (parentContentType == ContentType.LEARNINGMODULE) {
            parentEntityId = parentContentId;
            contentEnumValue = ContentType.LEARNINGMODULE.getValue();
        } else if (parentContentType == ContentType.FOLDER) {
            parentEntityId = parentContentId;
            contentEnumValue = ContentType.FOLDER.getValue();
        } else {
            contentEnumValue = Integer.MAX_VALUE;
        }

        // progressTrackerState must not be null, since its value is read here.
        SharedBaseResponse sdkResponse = progressTrackerService.updateProgressTrackingState(courseId, currentContentId, progressTrackerState.getValue(), contentEnumValue, parentEntityId, recursive);
        // Custom error handling runs on the response before the OK check decides the returned
        // boolean.
        CourseContentDataUtil.setCustomError(sdkResponse);
        return ResponseUtil.isOk(sdkResponse);
    }
}
