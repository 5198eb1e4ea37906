/*
 * Supplies discussion-group data to the UI layer by calling shared SDK services and converting
 * their responses. Both group lookups go through fetchDiscussionGroup, which uses the discussion
 * service when a discussion id is given and the outline service otherwise, and either reads the
 * cache or refreshes from the server. setRoleMembershipType keeps the role in fields and also
 * pushes it to static helpers. deleteDiscussionContent acts only after that role marks an
 * instructor. Post deletion is handed to a separately created thread data provider, and failures
 * surface as CommonException.
 */
package com.melnofen.android.bbstudent.coursediscussiongroup;

import com.melnofen.android.appkit.dataprovider.DataProviderManager;
import com.melnofen.android.appkit.exception.CommonErrorCode;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbstudent.coursecontent.util.CourseContentDataUtil;
import com.melnofen.android.bbstudent.coursediscussiongroup.util.CourseDiscussionGroupSDKUtil;
import com.melnofen.android.bbstudent.coursediscussionresponsethread.util.CourseDiscussionResponseThreadSDKUtil;
import com.melnofen.android.bbstudent.util.CommonExceptionUtil;
import com.melnofen.android.bbstudent.util.ResponseUtil;
import com.melnofen.android.bbstudent.util.SdkUtil;
import com.melnofen.android.coursediscussiongroup.CourseDiscussionGroupDataProvider;
import com.melnofen.android.coursediscussiongroup.exception.CourseDiscussionGroupException;
import com.melnofen.android.coursediscussiongroup.model.CourseDiscussionGroup;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.CourseDiscussionThreadDataProvider;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.RoleMembershipType;
import com.melnofen.mobile.android.bbfoundation.data.coursediscussion.RetryContentType;
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.data.ProgressTrackerState;
import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.discussion.DiscussionResponse;
import com.melnofen.mobile.shared.model.outline.CourseOutlineObjectResponse;
import com.melnofen.mobile.shared.service.BBProgressTrackerService;
import com.melnofen.mobile.shared.service.BBSharedCourseOutlineService;
import com.melnofen.mobile.shared.service.BBSharedCourseWorkService;
import com.melnofen.mobile.shared.service.BBSharedDiscussionService;

import java.util.HashMap;

public class CourseDiscussionGroupDataProviderImpl extends CourseDiscussionGroupDataProvider {

    /**
     * Derived from roleMembershipType in setRoleMembershipType; it stays false until that method
     * is called with the instructor role.
     */
    public boolean isInstructor;
    public RoleMembershipType roleMembershipType;
    public final BBSharedDiscussionService discussionService;
    public final BBSharedCourseOutlineService outlineService;
    public final BBSharedCourseWorkService courseWorkService;
    public final BBProgressTrackerService progressTrackerService;

    /**
     * The discussion, outline and progress services are created per provider, while the
     * course-work service comes from ServiceManager.
     */
    public CourseDiscussionGroupDataProviderImpl() {
        discussionService = new BBSharedDiscussionService();
        outlineService = new BBSharedCourseOutlineService();
        ServiceManager.getInstance().get(BBSharedDiscussionService.class);
        courseWorkService = ServiceManager.getInstance().get(BBSharedCourseWorkService.class);
        progressTrackerService = new BBProgressTrackerService();
    }

    /**
     * When discussionId is empty, the group is loaded as a folder outline object by
     * outlineObjectId. The organization flag reaches the SDK only on the refresh path; cache reads
     * ignore it. A cache read returns null when the cached data is not valid, leaving any refresh
     * to the caller.
     */
    @SuppressWarnings("UnnecessaryLocalVariable")
    public final CourseDiscussionGroup fetchDiscussionGroup(String courseId, String discussionId,
                                                              String outlineObjectId,
                                                              boolean isGraded, final boolean fromCache,
                                                              boolean organizationDiscussionGroup) throws CommonException, CourseDiscussionGroupException {
        CourseDiscussionGroup courseDiscussionGroup = null;
        if (!StringUtil.isEmpty(discussionId)) {
            DiscussionResponse sdkResponse;
            if (fromCache) {
                sdkResponse = discussionService.getDiscussionGroupById(courseId, discussionId);
                if (!sdkResponse.GetIsCacheValid()) {
                    return null;
                }
            } else {
                // The outline type sent on refresh depends only on isGraded: graded discussion
                // group or plain discussion group.
                int discussionType = isGraded ?
                        SharedConst.CourseOutlineType.GRADED_DISCUSSION_GROUP.value() :
                        SharedConst.CourseOutlineType.DISCUSSION_GROUP.value();

                sdkResponse = discussionService.refreshDiscussionGroupById(courseId,
                        organizationDiscussionGroup, discussionType, discussionId, true);
            }

            courseDiscussionGroup = CourseDiscussionGroupSDKUtil.convertFromSDKDiscussionResponse(sdkResponse);
        } else {
            CourseOutlineObjectResponse sdkResponse;
            if (fromCache) {
                // The cache lookup names FOLDER as the parent outline type.
                int parentCourseOutlineType = SharedConst.CourseOutlineType.FOLDER.value();
                sdkResponse = outlineService.getOutlineObjectById(courseId, outlineObjectId,
                        parentCourseOutlineType);
                if (!sdkResponse.GetIsCacheValid()) {
                    return null;
                }
            } else {
                int discussionType = SharedConst.CourseOutlineType.FOLDER.value();

                sdkResponse = outlineService.refreshOutlineObjectById(courseId,
                        organizationDiscussionGroup, outlineObjectId, discussionType, true);
            }

            courseDiscussionGroup = CourseDiscussionGroupSDKUtil.convertFromSDKCourseOutlineObjectResponse(sdkResponse);
        }
        return courseDiscussionGroup;
    }

    @Override
    public CourseDiscussionGroup discussionGroup(String courseId, String discussionId,
                                                 String outlineObjectId, boolean isGraded,
                                                 boolean fromCache) throws CommonException,
            CourseDiscussionGroupException {
        // Same lookup as organizationDiscussionGroup, except that the organization flag is false.
        return fetchDiscussionGroup(courseId, discussionId, outlineObjectId, isGraded, fromCache, false);
    }

    @Override
    public void onExpandCallback(String courseId, String outlineObjectId, boolean isExpanded, int position) {
        // Records the expanded or collapsed state of the item at position. The outline object id
        // is stored under both the outline-object key and the discussion-id key, and the assigned
        // group id is sent as an empty string.
        HashMap<String, String> customData = new HashMap<>();
        customData.put(SharedConst.UiExpansionContentKeys.UI_EXPANSION_CONTENT_KEY__OUTLINE_OBJECT_ID.value(), outlineObjectId);
        customData.put(SharedConst.UiExpansionContentKeys.UI_EXPANSION_CONTENT_KEY__DISCUSSION_ID.value(), outlineObjectId);
        customData.put(SharedConst.UiExpansionContentKeys.UI_EXPANSION_CONTENT_KEY__ASSIGNED_GROUP_ID.value(), "");
        outlineService.setContentExpandedStatus(courseId, position, customData, isExpanded);
    }

    @Override
    public void retryCreateDiscussion(String courseId, boolean shouldRefreshGradable,
                                      RetryContentType contentType) throws CommonException {
        // The app-level retry type is mapped to the SDK's retry type before the call.
        // checkException throws if the response reports an error; otherwise the method returns
        // silently.
        SharedBaseResponse sdkResponse =
                courseWorkService.doRetryForCourseContent(courseId, shouldRefreshGradable,
                        CourseDiscussionResponseThreadSDKUtil.getRetryType(contentType));

        CourseContentDataUtil.checkException(sdkResponse);
    }

    @Override
    public CourseDiscussionGroup organizationDiscussionGroup(String courseId, String discussionId,
                                                             String outlineObjectId, boolean isGraded,
                                                             boolean fromCache) throws CommonException,
            CourseDiscussionGroupException {
        // Same as discussionGroup but with the organization flag set, which affects only the
        // refresh path.
        return fetchDiscussionGroup(courseId, discussionId, outlineObjectId, isGraded, fromCache, true);
    }

    @Override
    public void deleteDiscussionContent(String courseId, String contentId, boolean isFolder,
                                        boolean isPermanentDeletion) throws CommonException {
        // For non-instructors the call returns without deleting anything and without an error. A
        // null response becomes a GENERAL_ERROR exception, and a non-OK error code is passed to
        // the exception helper.
        if (isInstructor) {
            SharedBaseResponse sdkResponse =
                    courseWorkService.deleteCourseContent(courseId, isPermanentDeletion, contentId, isFolder);
            if (sdkResponse == null) {
                throw new CommonException(CommonErrorCode.GENERAL_ERROR);
            }
            if (!ResponseUtil.isOk(sdkResponse.GetErrorCode())) {
                CommonExceptionUtil.checkException(sdkResponse, false);
            }
        }
    }

    @Override
    public boolean deletePost(String courseId, String discussionId, String threadId, String postId,
                              String parentJournalPostId, boolean isPrivate,
                              boolean isAnonymous, String parentScope, boolean isActualDeletion, boolean isAssessment) throws CommonException {
        // A new thread data provider is created by its registry key on every call and the deletion
        // is delegated to it, with an empty string for one extra argument; the boolean result
        // comes from that provider.
        CourseDiscussionThreadDataProvider dataProvider = (CourseDiscussionThreadDataProvider)
                DataProviderManager.getInstance().createDataProvider(
                        "course_discussion_response_thread");
        return dataProvider.deletePost(courseId, discussionId, threadId, postId, parentJournalPostId, isPrivate,
                isAnonymous, parentScope, isActualDeletion, "", isAssessment);
    }

    @Override
    public boolean deleteOrganizationPost(String courseId, String discussionId, String threadId, String postId,
                                          String parentJournalPostId, boolean isPrivate,
                                          boolean isAnonymous, String parentScope, boolean isActualDeletion, boolean isAssessment) throws CommonException {
        // Same delegation as deletePost, but calling the organization variant.
        CourseDiscussionThreadDataProvider dataProvider = (CourseDiscussionThreadDataProvider)
                DataProviderManager.getInstance().createDataProvider(
                        "course_discussion_response_thread");
        return dataProvider.deleteOrganizationPost(courseId, discussionId, threadId, postId, parentJournalPostId, isPrivate,
                isAnonymous, parentScope, isActualDeletion, "", isAssessment);
    }

    @Override
    public void setRoleMembershipType(RoleMembershipType roleMembershipType) {
        // Keeps the role and derives isInstructor from it. Both values are also passed to static
        // setters on the discussion-group helper and to the SDK user-role setup, so those settings
        // are not tied to this instance.
        this.roleMembershipType = roleMembershipType;
        isInstructor = (roleMembershipType == RoleMembershipType.BB_INSTRUCTOR);
        CourseDiscussionGroupSDKUtil.setIsInstructor(isInstructor);
        CourseDiscussionGroupSDKUtil.setRoleMemberTypeDiscussionGroupUtil(this.roleMembershipType);
        SdkUtil.configureUserRole(roleMembershipType);
    }

    @Override
    public boolean updateContentProgressTrackingState(String courseId, String userId, ContentType contentType,
                                                      String contentId, ProgressTrackerState state, boolean canUpdateReviewState) throws CommonException {
        // Only learning modules and folders get a real type value and tracker id; any other
        // content type sends Integer.MAX_VALUE and an empty id. For example, a FOLDER with id "c1"
        // sends FOLDER's value and "c1".
        int contentTypeInt = Integer.MAX_VALUE;
        String progressTrackerId = "";

        if (contentType == ContentType.LEARNINGMODULE) {
            contentTypeInt = ContentType.LEARNINGMODULE.getValue();
            progressTrackerId = contentId;
        } else if (contentType == ContentType.FOLDER) {
            contentTypeInt = ContentType.FOLDER.getValue();
            progressTrackerId = contentId;
        }

        SharedBaseResponse response = progressTrackerService
                .updateProgressTrackingState(courseId, userId, state.getValue(),
                        contentTypeInt, progressTrackerId, canUpdateReviewState);
        // setCustomError throws whenever the response code maps to an error, so the return is
        // reached only otherwise; isOk then gives the result.
        CourseContentDataUtil.setCustomError(response);
        return ResponseUtil.isOk(response);
    }
}
