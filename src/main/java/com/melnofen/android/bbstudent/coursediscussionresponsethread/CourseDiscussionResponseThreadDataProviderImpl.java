/*
 * Connects the discussion thread screens to the shared discussion, course outline, credential and
 * course work services, all fetched from ServiceManager. It loads a thread or a single post from
 * cache or server, writes drafts, replies, edits and new threads, deletes posts, pages
 * participants and marks posts read. After a write it re-fetches the affected post, but only for
 * instructors. Two fields are shared across calls: isInstructor, set by setRoleMembershipType, and
 * assignedGroupId, stored by loadThread. Expansion, draft posting, edit refreshes and read marking
 * all use the stored group id, so they carry it only after a thread has been loaded.
 */
package com.melnofen.android.bbstudent.coursediscussionresponsethread;

import androidx.annotation.NonNull;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.bbstudent.coursediscussionresponsethread.util.CourseDiscussionResponseThreadSDKUtil;
import com.melnofen.android.bbstudent.util.CommonExceptionUtil;
import com.melnofen.android.bbstudent.util.SdkUtil;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.CourseDiscussionThreadDataProvider;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.exception.CourseDiscussionThreadException;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.model.CourseDiscussionThread;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.model.ParticipantListModel;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.viewdata.AddReplySubmitParams;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.RoleMembershipType;
import com.melnofen.mobile.android.bbfoundation.data.coursediscussion.RetryContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursediscussion.StartThreadSubmitParams;
import com.melnofen.mobile.android.bbfoundation.exception.CommonError;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.HtmlUtil;
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.discussion.DiscussionDeleteResponse;
import com.melnofen.mobile.shared.model.discussion.DiscussionResponse;
import com.melnofen.mobile.shared.model.discussion.bean.DiscussionPostBean;
import com.melnofen.mobile.shared.model.discussion.bean.DiscussionPostSubmissionBean;
import com.melnofen.mobile.shared.model.discussion.bean.DiscussionSubmissionBean;
import com.melnofen.mobile.shared.model.profile.Participants;
import com.melnofen.mobile.shared.service.BBSharedCourseOutlineService;
import com.melnofen.mobile.shared.service.BBSharedCourseWorkService;
import com.melnofen.mobile.shared.service.BBSharedCredentialService;
import com.melnofen.mobile.shared.service.BBSharedDiscussionService;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Organization and non-organization variants of loading and deleting differ only in the isOrg flag
 * they pass to the shared helpers loadThread and deletePostAndRefresh.
 */
public class CourseDiscussionResponseThreadDataProviderImpl extends CourseDiscussionThreadDataProvider {

    /**
     * The four services are looked up once in the constructor and never reassigned.
     */
    public final BBSharedDiscussionService discussionService;
    public final BBSharedCourseOutlineService courseOutlineService;
    public final BBSharedCredentialService credentialService;
    public final BBSharedCourseWorkService courseWorkService;
    /**
     * Set only in setRoleMembershipType, so isInstructor stays false until a role is given, and
     * writes made before then skip the follow-up post refresh.
     */
    public RoleMembershipType roleMembershipType;
    public boolean isInstructor;
    /**
     * Written by every loadThread call, including one that later throws. It is null until the
     * first load.
     */
    public String assignedGroupId;

    /**
     * Each service comes from the ServiceManager singleton at construction time, so they must be
     * obtainable when this object is created.
     */
    public CourseDiscussionResponseThreadDataProviderImpl() {
        discussionService = ServiceManager.getInstance().get(BBSharedDiscussionService.class);
        courseOutlineService = ServiceManager.getInstance().get(BBSharedCourseOutlineService.class);
        credentialService = ServiceManager.getInstance().get(BBSharedCredentialService.class);
        courseWorkService = ServiceManager.getInstance().get(BBSharedCourseWorkService.class);
    }

    @Override
    public void onExpandCallback(final String courseId, final String parentId, final String threadId, final boolean isExpanded, final int sourceType) {
        // Keys the outline object id to parentId and the discussion id to threadId, so the map
        // holds two entries, or three with an assigned group.
        HashMap<String, String> uiExpansionContent = new HashMap<>();
        uiExpansionContent.put(SharedConst.UiExpansionContentKeys.UI_EXPANSION_CONTENT_KEY__OUTLINE_OBJECT_ID.value(), parentId);
        uiExpansionContent.put(SharedConst.UiExpansionContentKeys.UI_EXPANSION_CONTENT_KEY__DISCUSSION_ID.value(), threadId);
        // The group key is added only for a non-empty stored group id; after a load with a null or
        // empty group the map has two entries.
        if (!StringUtil.isEmpty(assignedGroupId)) {
            uiExpansionContent.put(SharedConst.UiExpansionContentKeys.UI_EXPANSION_CONTENT_KEY__ASSIGNED_GROUP_ID.value(), assignedGroupId);
        }
        // The expanded flag and the source type are passed through unchanged with the course id
        // and the map.
        courseOutlineService.setContentExpandedStatus(courseId, sourceType, uiExpansionContent, isExpanded);
    }

    @Override
    public void setRoleMembershipType(RoleMembershipType type) {
        roleMembershipType = type;
        // Only BB_INSTRUCTOR gives true; every other value, including null, gives false.
        isInstructor = type == RoleMembershipType.BB_INSTRUCTOR;
        // Pushes the role into the static state of the SDK utility and SdkUtil, so the most recent
        // call decides the role seen there.
        CourseDiscussionResponseThreadSDKUtil.setIsInstructor(isInstructor);
        CourseDiscussionResponseThreadSDKUtil.setRoleMemberTypeDiscussionResponseUtil(roleMembershipType);
        SdkUtil.configureUserRole(type);
    }

    @Override
    public void retryDiscussionPost(String failedId, boolean fromCache, RetryContentType retryType) throws CommonException {
        // The retry kind is mapped through getRetryType before the course work service retries the
        // failed item.
        SharedBaseResponse response = courseWorkService.doRetryForCourseContent(failedId, fromCache,
                CourseDiscussionResponseThreadSDKUtil.getRetryType(retryType));

        // Turns an error in the retry response into a thrown CommonException.
        CommonExceptionUtil.checkException(response);
    }

    @Override
    public CourseDiscussionThread discussionThread(final String courseId, final String groupId, final String collectionId,
                                                   final String discussionId, final boolean isGradedGroup, final String threadId, final boolean loadFromCache,
                                                   final String assignedGroupId) throws CommonException, CourseDiscussionThreadException {
        // Reorders the arguments so threadId and assignedGroupId come before the two flags, and
        // passes isOrg false.
        return loadThread(courseId, groupId, collectionId, discussionId, threadId, assignedGroupId,
                isGradedGroup, loadFromCache, false);
    }

    @Override
    public CourseDiscussionThread discussionOrganizationThread(final String courseId, final String groupId, final String collectionId,
                                                               final String discussionId, final boolean isGradedGroup, final String threadId, final boolean loadFromCache,
                                                               final String assignedGroupId) throws CommonException, CourseDiscussionThreadException {
        // Same as discussionThread but with isOrg true.
        return loadThread(courseId, groupId, collectionId, discussionId, threadId, assignedGroupId,
                isGradedGroup, loadFromCache, true);
    }

    /**
     * Chooses one of two modes: a single post when threadId is non-empty, otherwise the whole
     * thread.
     */
    public final CourseDiscussionThread loadThread(final String courseId, final String groupId, final String collectionId, final String discussionId,
                                                   final String threadId, final String assignedGroupId, final boolean isGradedGroup,
                                                   final boolean loadFromCache, final boolean isOrg) throws CommonException, CourseDiscussionThreadException {

        // Stored before any service call, so later calls use this group id even if this load
        // fails.
        this.assignedGroupId = assignedGroupId;

        DiscussionResponse response;
        // Post mode has three sources. An empty collectionId always uses the direct refresh, even
        // when loadFromCache is true. With a collection, loadFromCache reads the cached post and
        // otherwise refreshes it. In every case the cached thread is read as well and passed along
        // for the conversion.
        if (!StringUtil.isEmpty(threadId)) {
            // Direct post view
            return CourseDiscussionResponseThreadSDKUtil.convertSDKDiscussionPost(StringUtil.isEmpty(collectionId)
                            ? discussionService.refreshDirectDiscussionPostById(courseId,
                            isOrg,
                            discussionId,
                            "0",
                            threadId,
                            groupId,
                            assignedGroupId,
                            true)
                            : loadFromCache
                            ? discussionService.getDiscussionPostById(courseId, discussionId, threadId, assignedGroupId)
                            : discussionService.refreshDiscussionPostById(courseId,
                            isOrg,
                            discussionId,
                            threadId,
                            assignedGroupId,
                            true),
                    discussionService.getDiscussionThreadById(courseId, discussionId, assignedGroupId));
        } else {
            // Cached thread mode checks the response for errors first, then returns null when the
            // cache is not valid, so callers must treat null as having no usable cached thread.
            if (loadFromCache) {
                response = discussionService.getDiscussionThreadById(courseId, discussionId, assignedGroupId);
                CourseDiscussionResponseThreadSDKUtil.checkException(response);
                if (!response.GetIsCacheValid()) {
                    return null;
                }
            } else {
                // Graded groups use the graded thread outline type; for example isGradedGroup
                // false selects DISCUSSION_THREAD.
                int outlineType = isGradedGroup
                        ? SharedConst.CourseOutlineType.GRADED_DISCUSSION_THREAD.value()
                        : SharedConst.CourseOutlineType.DISCUSSION_THREAD.value();
                // The refreshed response is not checked here; conversion receives it directly.
                response = discussionService.refreshDiscussionThreadById(courseId,
                        isOrg,
                        discussionId,
                        outlineType,
                        collectionId,
                        groupId,
                            true,
                        assignedGroupId);
            }
            // Both cached and refreshed responses end up in the same conversion, which also gets
            // the course id.
            return CourseDiscussionResponseThreadSDKUtil.convertSDKDiscussionThread(response, courseId);
        }
    }

    @Override
    public String getXSRFToken() {
        // Fetches the credential service from ServiceManager again in a local that hides the
        // field, then reads the XSRF token from the current credentials.
        BBSharedCredentialService credentialService = ServiceManager.getInstance().get(BBSharedCredentialService.class);
        return credentialService.getMyCredentials().getXsrfToken();
    }

    @Override
    public String getMyCredentials() {
        // Returns the user id taken from the current credentials.
        return credentialService.getMyCredentials().getUserId();
    }

    /**
     * Posts an existing draft, identified by its post id, into the given group.
     */
    @Override
    public void postDraftReply(@NonNull AddReplySubmitParams params) throws CommonException {
        String courseId = params.getCourseId();
        String groupId = params.getGroupId();
        String threadId = params.getThreadContentId();
        String id = params.getPostId();
        // When CommonUtil.isUltra reports true for the course, content is sent as written;
        // otherwise it is converted with HtmlUtil.toHtml. The same choice appears in every write
        // method below.
        String message = CommonUtil.isUltra(courseId)
                ? params.getContent()
                : HtmlUtil.toHtml(params.getContent());
        boolean isAnonymous = params.isAnonymous();

        boolean isOrg = params.isOrganization();

        // Title, message, anonymity and attachments are packed into the post submission bean.
        DiscussionPostSubmissionBean bean = CourseDiscussionResponseThreadSDKUtil
                .convertToPostSubmissionBean(params.getTitle(), message,
                        isAnonymous, params.getAttachments());

        SharedBaseResponse response = discussionService.postDraftedDiscussion(courseId, groupId, id,
                bean, isOrg);
        // Throws on a null or error response, so the instructor refresh below runs only after a
        // successful post.
        checkResponse(response);

        if (isInstructor) {
            // Refreshes the posted item by thread id and post id, using the stored group id rather
            // than one taken from params.
            response = discussionService.refreshDiscussionPostById(courseId, isOrg, threadId, id, assignedGroupId, true);
            checkResponse(response);
        }
    }

    /**
     * Replies under the target post id, and passes the draft flag so the reply can be saved as a
     * draft.
     */
    @Override
    public void addReply(@NonNull AddReplySubmitParams params) throws CommonException {
        String courseId = params.getCourseId();
        // This local hides the field, so the reply call uses the group id from params rather than
        // the stored one.
        String assignedGroupId = params.getAssignedGroupId();
        String threadId = params.getThreadContentId();
        String parentId = params.getTargetPostId();
        String message = CommonUtil.isUltra(courseId)
                ? params.getContent()
                : HtmlUtil.toHtml(params.getContent());
        boolean isAnonymous = params.isAnonymous();

        boolean isOrg = params.isOrganization();

        DiscussionPostSubmissionBean bean = CourseDiscussionResponseThreadSDKUtil
                .convertToPostSubmissionBean(params.getTitle(), message,
                        isAnonymous, params.getAttachments());

        SharedBaseResponse response = discussionService.replyDiscussionPost(courseId, isOrg, threadId,
                parentId, assignedGroupId, bean, params.getIsDraft());
        checkResponse(response);

        if (isInstructor) {
            // Reply to thread post
            response = discussionService.refreshDiscussionPostById(courseId, isOrg, threadId, parentId, params.getAssignedGroupId(), true);
            checkResponse(response);
        }
    }

    /**
     * Edits an existing reply identified by its post id, passing the draft flag through as
     * addReply does.
     */
    @Override
    public void editReply(@NonNull AddReplySubmitParams params) throws CommonException {
        String courseId = params.getCourseId();
        String assignedGroupId = params.getAssignedGroupId();
        String threadId = params.getThreadContentId();
        String replyWrapperId = params.getPostId();
        String message = CommonUtil.isUltra(courseId)
                ? params.getContent()
                : HtmlUtil.toHtml(params.getContent());
        boolean isAnonymous = params.isAnonymous();

        boolean isOrg = params.isOrganization();

        DiscussionPostSubmissionBean bean = CourseDiscussionResponseThreadSDKUtil
                .convertToPostSubmissionBean(params.getTitle(), message,
                        isAnonymous, params.getAttachments());

        // The edit request uses the group id from params.
        SharedBaseResponse response = discussionService.editDiscussionPost(courseId, isOrg, threadId,
                replyWrapperId, assignedGroupId, bean, params.getIsDraft());
        checkResponse(response);

        if (isInstructor) {
            // The refresh after an edit uses the stored field, not the params value that the edit
            // used.
            response = discussionService.refreshDiscussionPostById(courseId, isOrg, threadId, replyWrapperId, this.assignedGroupId, true);
            checkResponse(response);
        }
    }

    /**
     * Returns the cache validity flag of the start response once no error was found.
     */
    @Override
    public boolean startThread(@NonNull StartThreadSubmitParams params) throws CommonException {
        String courseId = params.getCourseId();
        String groupId = params.getGroupId();
        String collectionId = params.getParentFolderId();
        String title = params.getTitle();
        String message = CommonUtil.isUltra(courseId)
                ? params.getContent()
                : HtmlUtil.toHtml(params.getContent());
        boolean isAnonymous = params.isAnonymous();
        params.isGradedGroup();

        boolean isOrg = params.isOrganization();

        // At least one of group id and parent folder id is required; both empty throws a GENERAL
        // CommonException before any service call. For example, groupId null with a folder id of
        // "f1" is accepted.
        if (StringUtil.isEmpty(groupId) && StringUtil.isEmpty(collectionId)) {
            throw CommonExceptionUtil.buildCommonException(CommonError.GENERAL);
        }

        // A plain submission bean is built here instead of the post bean, with the discussion type
        // set to 0 and the attachments converted separately.
        DiscussionSubmissionBean bean = new DiscussionSubmissionBean();
        bean.setSubject(title);
        bean.setBody(message);
        bean.setIsAnonymous(isAnonymous);
        bean.setDiscussionType(0);
        bean.setAttachment(CourseDiscussionResponseThreadSDKUtil
                .convertToAttachmentBean(params.getAttachments()));

        // The thread is created under the group, the folder, or both, depending on which ids are
        // present.
        SharedBaseResponse response = discussionService.startDiscussionThread(courseId, isOrg, groupId, collectionId, bean);
        checkResponse(response);
        return response.GetIsCacheValid();
    }

    /**
     * Sends the same edit request as editReply, but then refreshes a different post.
     */
    @Override
    public void editThread(@NonNull StartThreadSubmitParams params) throws CommonException {
        String courseId = params.getCourseId();
        String assignedGroupId = params.getAssignedGroupId();
        String threadId = params.getThreadContentId();
        String replyWrapperId = params.getPostId();
        String message = CommonUtil.isUltra(courseId)
                ? params.getContent()
                : HtmlUtil.toHtml(params.getContent());
        boolean isAnonymous = params.isAnonymous();

        boolean isOrg = params.isOrganization();

        DiscussionPostSubmissionBean bean = CourseDiscussionResponseThreadSDKUtil
                .convertToPostSubmissionBean(params.getTitle(), message,
                        isAnonymous, params.getAttachments());

        SharedBaseResponse response = discussionService.editDiscussionPost(courseId, isOrg, threadId,
                replyWrapperId, assignedGroupId, bean, params.getIsDraft());
        checkResponse(response);

        if (isInstructor) {
            // Edit thread post
            response = discussionService.refreshDiscussionPostById(courseId, isOrg, threadId, params.getThreadId(), this.assignedGroupId, true);
            checkResponse(response);
        }
    }

    /**
     * Builds a participant page, either from cache or from a server refresh.
     */
    @Override
    public ParticipantListModel getParticipant(String groupId, String folderId,
                                               String discussionId, String threadId, boolean isOrg,
                                               int page, int pageSize, boolean loadFromCache) throws CommonException {

        ParticipantListModel participantListModel = new ParticipantListModel();

        Participants participants;
        if (loadFromCache) {
            // The cached read takes no paging arguments, so page and pageSize only affect the
            // refresh path.
            participants = discussionService.getDiscussionParticipantList(groupId, folderId, discussionId, threadId, isOrg);
        } else {
            participants = discussionService.refreshDiscussionParticipantList(groupId, folderId, discussionId, threadId, isOrg, page, pageSize);
        }

        // The participant list and the paging data are both converted from the same Participants
        // result.
        participantListModel.setParticipantModelList(CourseDiscussionResponseThreadSDKUtil.convertParticipants(participants));
        participantListModel.setPagingModel(CourseDiscussionResponseThreadSDKUtil.convertPagingModel(participants));

        // The submitted count and the eligible-to-be-graded count are copied straight from the
        // service result.
        participantListModel.setNumOfStudentsSubmitted(participants.GetNumStudentsSubmitted());
        participantListModel.setNumOfStudentsToBeGraded(participants.GetNumStudentsEligibleToBeGraded());
        return participantListModel;
    }

    @Override
    public boolean deletePost(String courseId, String groupId, String folderId, String threadId,
                              String discussionId, boolean isPlaceHolder, boolean isGradedGroup,
                              String postId, boolean isDelete, String assignedGroupId,
                              boolean needRefresh) throws CommonException {

        // Delegates with isOrg false. The thread id and placeholder flag are not forwarded.
        return deletePostAndRefresh(courseId, groupId, folderId, discussionId, postId,
                isGradedGroup, isDelete, assignedGroupId, false, needRefresh);
    }

    @Override
    public boolean deleteOrganizationPost(String courseId, String groupId, String folderId, String threadId,
                                          String discussionId, boolean isPlaceHolder, boolean isGradedGroup,
                                          String postId, boolean isDelete, String assignedGroupId,
                                          boolean needRefresh) throws CommonException {

        // Same delegation as deletePost but with isOrg true.
        return deletePostAndRefresh(courseId, groupId, folderId, discussionId, postId,
                isGradedGroup, isDelete, assignedGroupId, true, needRefresh);
    }

    /**
     * Deletes a post and returns whether the server soft-deleted it; when needRefresh is true, it
     * also refreshes whatever the deletion changed.
     */
    public final boolean deletePostAndRefresh(final String courseId, final String groupId, final String collectionId,
                                              final String discussionId, final String postId,
                                              final boolean isGradedGroup, final boolean isDelete,
                                              final String assignedGroupId, final boolean isOrg,
                                              final boolean needRefresh) throws CommonException {
        DiscussionDeleteResponse response = discussionService.deleteDiscussionPost(courseId,
                isOrg,
                discussionId,
                postId,
                groupId,
                assignedGroupId,
                isDelete);
        // A failed delete throws here, before any refresh is tried.
        CourseDiscussionResponseThreadSDKUtil.checkException(response, true);

        boolean isSoftDeleted = response.GetIsSoftDeleted();
        // Without needRefresh the result is returned at once and nothing is refreshed.
        if (!needRefresh) {
            return isSoftDeleted;
        }

        SharedBaseResponse refreshResponse;
        // A soft-deleted post still exists, so the post itself is refreshed.
        if (isSoftDeleted) {
            refreshResponse = discussionService.refreshDiscussionPostById(courseId, isOrg, discussionId, postId, assignedGroupId, true);
        } else {
            DiscussionPostBean deletedReplyBean = response.getDeletedReplyBean();
            // For a hard-deleted reply the parent is refreshed. For example, a reply whose parent
            // id is "p1" leads to a refresh of post "p1" in the same discussion.
            if (deletedReplyBean != null && !deletedReplyBean.isSeedPost()) {
                // Refresh the parent of the deleted reply
                refreshResponse = discussionService.refreshDiscussionPostById(courseId, isOrg, discussionId,
                        deletedReplyBean.getParentId(), assignedGroupId, true);
            } else if (deletedReplyBean != null && deletedReplyBean.isSeedPost()) {
                // The seed post is gone, refresh the containing group, folder or list
                if (StringUtil.isEmpty(collectionId)) {
                    // With no collection, the containing group is refreshed using the graded or
                    // plain group outline type.
                    int outlineType = isGradedGroup
                            ? SharedConst.CourseOutlineType.GRADED_DISCUSSION_GROUP.value()
                            : SharedConst.CourseOutlineType.DISCUSSION_GROUP.value();
                    refreshResponse = discussionService.refreshDiscussionGroupById(courseId, isOrg, outlineType, groupId, true);
                } else {
                    // With a collection, the cached folder decides: if it is valid the folder
                    // itself is refreshed, otherwise the discussion list is refreshed.
                    SharedBaseResponse folderResponse = courseOutlineService.getOutlineObjectById(courseId, collectionId,
                            SharedConst.CourseOutlineType.FOLDER.value());
                    if (folderResponse != null && folderResponse.GetIsCacheValid()) {
                        refreshResponse = courseOutlineService.refreshOutlineObjectById(courseId, isOrg, collectionId,
                                SharedConst.CourseOutlineType.FOLDER.value(), true);
                    } else {
                        refreshResponse = discussionService.refreshDiscussionList(courseId, isOrg, true, 100, 0);
                    }
                }
            } else {
                // If the delete response carries no deleted bean, the deleted post id itself is
                // refreshed.
                refreshResponse = discussionService.refreshDiscussionPostById(courseId, isOrg, discussionId, postId, assignedGroupId, true);
            }
        }

        // A refresh error is logged and swallowed, so the delete result is still returned once the
        // delete itself has succeeded.
        try {
            CourseDiscussionResponseThreadSDKUtil.checkException(refreshResponse, false);
        } catch (CommonException e) {
            Logr.error("CourseDiscussionResponseThreadDataProviderImpl", "Exception caught", e);
        }
        return isSoftDeleted;
    }

    /**
     * Shared by all write paths: a null response becomes a GENERAL CommonException; otherwise any
     * error in the response is thrown by checkException.
     */
    public static void checkResponse(SharedBaseResponse response) throws CommonException {
        if (response == null) {
            throw CommonExceptionUtil.buildCommonException(CommonError.GENERAL);
        } else {
            CommonExceptionUtil.checkException(response, false);
        }
    }

    /**
     * Marks the posts read with isOrg true and the stored group id. It returns true whenever the
     * call does not throw, because the service result is not inspected.
     */
    @Override
    public boolean readOrganizationPosts(String courseId, String groupId, ArrayList<String> postIds) throws CommonException {
        discussionService.readDiscussionPost(courseId, true, groupId, assignedGroupId, postIds);
        return true;
    }


    /**
     * Same as readOrganizationPosts but with isOrg false.
     */
    @Override
    public boolean readPosts(String courseId, String groupId, ArrayList<String> postIds) throws CommonException {
        discussionService.readDiscussionPost(courseId, false, groupId, assignedGroupId, postIds);
        return true;
    }
}
