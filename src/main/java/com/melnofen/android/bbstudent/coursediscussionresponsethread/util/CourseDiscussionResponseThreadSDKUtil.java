/*
 * Converts discussion thread, post, participant and grade data from the shared SDK into the app's
 * UI models, and builds post submission beans for the other direction. The entry points
 * convertSDKDiscussionThread and convertSDKDiscussionPost check the response for errors and cast
 * its detailed content to a thread bean. They then pass the thread and a post to
 * convertSDKDiscussion, which calls the post, config, grade and assigned-group converters. Every
 * method is static and shares three static fields: courseId, roleMembershipType and isInstructor.
 * convertDiscussionPost reads all three, so the setters and convertSDKDiscussionThread, which
 * stores courseId, must run before posts are converted.
 */
package com.melnofen.android.bbstudent.coursediscussionresponsethread.util;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.bbstudent.util.CommonExceptionUtil;
import com.melnofen.android.bbstudent.util.CourseDiscussionUtil;
import com.melnofen.android.bbstudent.util.CourseSDKUtil;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.exception.CourseDiscussionThreadException;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.model.CourseDiscussionThread;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.model.DiscussionGradeComment;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.model.DiscussionPost;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.model.DiscussionThreadConfig;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.model.DiscussionThreadGradeDetail;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.model.PagingModel;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.model.ParticipantModel;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.RoleMembershipType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DocumentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursediscussion.AssignedGroupsModel;
import com.melnofen.mobile.android.bbfoundation.data.coursediscussion.RetryContentType;
import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;
import com.melnofen.mobile.android.bbfoundation.exception.CommonError;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.data.Avatar;
import com.melnofen.mobile.android.bbkit.filepicker.BbFilePickerUtil;
import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.discussion.DiscussionResponse;
import com.melnofen.mobile.shared.model.discussion.PostResponse;
import com.melnofen.mobile.shared.model.discussion.bean.AssignedGroupsBean;
import com.melnofen.mobile.shared.model.discussion.bean.CommentBean;
import com.melnofen.mobile.shared.model.discussion.bean.DiscussionGroupSettingBean;
import com.melnofen.mobile.shared.model.discussion.bean.DiscussionPostBean;
import com.melnofen.mobile.shared.model.discussion.bean.DiscussionPostSubmissionBean;
import com.melnofen.mobile.shared.model.discussion.bean.DiscussionThreadBean;
import com.melnofen.mobile.shared.model.discussion.bean.GradedDiscussionThreadBean;
import com.melnofen.mobile.shared.model.grade.bean.GradeBean;
import com.melnofen.mobile.shared.model.grade.bean.GradeScaleBean;
import com.melnofen.mobile.shared.model.outline.bean.AttachmentBean;
import com.melnofen.mobile.shared.model.profile.ParticipantDetails;
import com.melnofen.mobile.shared.model.profile.Participants;
import com.melnofen.mobile.shared.model.profile.bean.ProfileBean;
import com.melnofen.mobile.shared.model.utility.Paging;

import java.util.ArrayList;
import java.util.List;

/**
 * All state lives in static fields, so values set for one course or user stay in effect for every
 * later conversion until they are set again.
 */
public class CourseDiscussionResponseThreadSDKUtil {
    /**
     * Copied onto every DiscussionPost this class builds; written only through
     * setRoleMemberTypeDiscussionResponseUtil.
     */
    public static RoleMembershipType roleMembershipType;

    /**
     * Overwritten at the start of each convertSDKDiscussionThread call; convertDiscussionPost
     * passes it to CommonUtil.isUltra to decide whether draft posts are kept.
     * convertSDKDiscussionPost does not set it, so it uses the value from the last thread
     * conversion.
     */
    public static String courseId;

    /**
     * Written only by setIsInstructor and read in convertDiscussionPost when the soft-delete flag
     * is set.
     */
    public static boolean isInstructor;


    /**
     * Overload that always checks the response with hasProfile set to true.
     */
    public static void checkException(SharedBaseResponse sdkResponse) throws CommonException, CourseDiscussionThreadException {
        checkException(sdkResponse, true);
    }

    /**
     * The error check itself is done by CommonExceptionUtil.checkException; hasProfile is passed
     * through unchanged.
     */
    public static void checkException(SharedBaseResponse sdkResponse, boolean hasProfile) throws  CommonException {
        CommonExceptionUtil.checkException(sdkResponse, hasProfile);
    }

    /**
     * Both participantDetails and its GetUser() must be non-null. convertParticipants checks this
     * only for the author, not for commenters. Top-level reply counts become the response count
     * and second-level reply counts become the reply count.
     */
    public static ParticipantModel toParticipantModel(ParticipantDetails participantDetails, boolean isAuthor) {
        ParticipantModel participantModel = new ParticipantModel();
        participantModel.setAvatarUrl(participantDetails.GetUser().GetAvatarUrl());
        participantModel.setProfileId(participantDetails.GetUser().GetId());
        participantModel.setInitial(participantDetails.GetUser().GetInitial());
        participantModel.setFirstName(participantDetails.GetUser().GetFirstName());
        participantModel.setLastName(participantDetails.GetUser().GetLastName());
        participantModel.setDisplayName(participantDetails.GetUser().GetDisplayName());
        participantModel.setDraftCount(participantDetails.GetDraftCount());
        participantModel.setResponsesCount(participantDetails.GetTopLevelReplyCount());
        participantModel.setRepliesCount(participantDetails.GetSecondLevelReplyCount());
        participantModel.setUserRole(participantDetails.GetUser().GetUserRole());
        // A user type of 0 maps to INSTRUCTOR and every other value maps to OTHERS.
        participantModel.setParticipantType(participantDetails.GetUser().GetType() == 0 ? ParticipantModel.ParticipantType.INSTRUCTOR : ParticipantModel.ParticipantType.OTHERS);
        participantModel.setIsAuthor(isAuthor);
        return participantModel;
    }

    /**
     * Maps each bean one-to-one and keeps their order. An empty list gives an empty list, and a
     * null list throws NullPointerException in the for-each loop.
     */
    public static ArrayList<AssignedGroupsModel> convertAssignedGroups(ArrayList<AssignedGroupsBean> agbList){
        ArrayList<AssignedGroupsModel> agmList= new ArrayList<>();
        for (AssignedGroupsBean agb:agbList){
            agmList.add( new AssignedGroupsModel(agb.getGroupId(),agb.getGroupTitle(),agb.getGroupAssociationId(),agb.isShowNewnessIndicator(),agb.getPostCount(),agb.getRepliesCount(),agb.getDueDateExceptionType())) ;
        }
        return agmList;
    }
    /**
     * Returns null for a null bean or for any outline type other than a graded discussion thread.
     * That check is what makes the cast on the next lines succeed. For a graded thread a detail
     * object is always returned, even when no grade is filled in.
     */
    public static DiscussionThreadGradeDetail convertDiscussionGradeDetail(DiscussionThreadBean discussionThreadBean, boolean isSeedPost) {
        if (discussionThreadBean == null || discussionThreadBean.getCourseOutLineType() != SharedConst.CourseOutlineType.GRADED_DISCUSSION_THREAD.value()) {
            return null;
        }
        GradedDiscussionThreadBean gradedDiscussionThreadBean = (GradedDiscussionThreadBean) discussionThreadBean;
        DiscussionThreadGradeDetail discussionThreadGradeDetail = new DiscussionThreadGradeDetail();
        // An empty grading criteria id is stored as null, so callers only need to test for one
        // missing case.
        discussionThreadGradeDetail.setGradingCriteriaId(StringUtil.isEmpty(gradedDiscussionThreadBean.getGradeCriteriasId()) ? null : gradedDiscussionThreadBean.getGradeCriteriasId());
        // grade info is only parsed for the seed post
        if(isSeedPost && gradedDiscussionThreadBean.getGrade() != null){
            // when a grade scale is present, the display score is used as the max score text
            GradeScaleBean gradeScaleBean = CollectionUtil.isEmpty(gradedDiscussionThreadBean.getGradeScales()) ? null : gradedDiscussionThreadBean.getGradeScales().get(0);
            // The thread's due date is passed in as the graded date; no due date (Long.MAX_VALUE)
            // is passed as 0, which shows no date but keeps the grade.
            long dueDate = gradedDiscussionThreadBean.getDueDate();
            // parseGradeInfo fills the detail object in place, so its return value can be ignored
            // here.
            parseGradeInfo(discussionThreadGradeDetail,gradeScaleBean, gradedDiscussionThreadBean.getGrade(), dueDate == Long.MAX_VALUE ? 0 : dueDate);
        }
        return discussionThreadGradeDetail;
    }

    /**
     * Returns null for a null bean. It also returns null for a non-seed draft when the stored
     * courseId is not an Ultra course. Every non-draft post, every seed post and, in Ultra
     * courses, every draft is converted. For example, a draft reply in a non-Ultra course gives
     * null, and convertSDKDiscussion then leaves it out of the reply list.
     */
    public static DiscussionPost convertDiscussionPost(DiscussionGroupSettingBean discussionGroupSettingBean, DiscussionPostBean discussionPostBean) {
        //not returning draft to UI model.
        if (discussionPostBean!=null &&
                (discussionPostBean.getStatus() != SharedConst.DiscussionPostStatus.DRAFT.value() || discussionPostBean.isSeedPost() || CommonUtil.isUltra(courseId))) {
            DiscussionPost post = new DiscussionPost();
            post.setPostId(discussionPostBean.getId());
            post.setSubject(discussionPostBean.getSubject());
            post.setSelfCreate(discussionPostBean.isSelfCreated());
            post.setContent(discussionPostBean.getComment());
            post.setAnonymous(discussionPostBean.isAnonymous());
            post.setRoleMembershipType(roleMembershipType);
            ProfileBean creator = discussionPostBean.getCreator();
            // With no creator the avatar is null and the owner role is left unset. The display
            // name is still taken from CourseSDKUtil, which receives the null creator.
            post.setOwnerAvatarData(creator != null ? new Avatar(creator.getInitial(), creator.getAvatarUrl()) : null);
            post.setOwnerDisplayName(CourseSDKUtil.getDisplayName(creator));
            if (creator != null) {
                post.setOwnerRole(creator.getUserRole());
            }
            post.setAllowDelete(discussionPostBean.isAllowDelete());
            post.setAllowEdit(discussionPostBean.isAllowEdit());
            post.setAllowReply(discussionPostBean.isAllowReply());
            post.setLeafPost(!discussionPostBean.isReplySelf());
            //apply discussion Group settingBean to decide SoftDeletePosts for both Instructor and student
            if(isInstructor){
                post.setAllowSoftDelete(discussionGroupSettingBean != null? discussionGroupSettingBean.isSupportSoftDeletePosts(): false);
            }
            else{
                post.setAllowSoftDelete(discussionGroupSettingBean != null? discussionGroupSettingBean.isSupportSoftDeletePosts(): false);
            }
            // The state is worked out by convertDiscussionPostState from the status and the edited
            // and self-deleted flags.
            post.setState(convertDiscussionPostState(discussionPostBean));
            post.setNumberOfReplies(discussionPostBean.getReplyCount());
            post.setNumberOfResponses(discussionPostBean.getNoOfResponse());
            post.setAttachments(CourseDiscussionUtil.convertAttachmentList(discussionPostBean.getAttachments()));
            // an unset modified date (Long.MAX_VALUE) is stored as 0
            post.setModifiedDate(discussionPostBean.getModifiedDate() == Long.MAX_VALUE ? 0 : discussionPostBean.getModifiedDate());
            post.setUnread( discussionPostBean.isNew());
            post.setHasUnreadReplies(discussionPostBean.isHasUnreadReply());
            post.setReplyNewness(discussionPostBean.getShowReplyNewnessIndicator());
            return post;
        }
        return null;
    }

    /**
     * PENDING, SOFT_DELETE and DRAFT statuses take precedence over the edited flag. Any other
     * status falls through to the edited check, and a null bean gives DEFAULT. For example, an
     * edited post that was soft-deleted by its own author gives IS_SELF_DELETED, not IS_EDITED.
     */
    public static DiscussionPost.DiscussionPostState convertDiscussionPostState(DiscussionPostBean discussionPostBean) {
        if(discussionPostBean != null) {
            int status = discussionPostBean.getStatus();
            // Integer.MAX_VALUE is treated as no status, so the enum lookup and switch are skipped
            // and only the edited flag is checked.
            if (status != Integer.MAX_VALUE) {
                SharedConst.DiscussionPostStatus statusType = SharedConst.DiscussionPostStatus.getTypeFromValue(status);
                // A switch on an enum throws NullPointerException if the lookup returns null.
                switch (statusType) {
                    case PENDING:
                        return DiscussionPost.DiscussionPostState.PENDING_APPROVAL;
                    case SOFT_DELETE:
                        if (discussionPostBean.isSelfDeleted()) {
                            return DiscussionPost.DiscussionPostState.IS_SELF_DELETED;
                        }
                        return DiscussionPost.DiscussionPostState.IS_DELETED;
                    case DRAFT:
                        return DiscussionPost.DiscussionPostState.IS_DRAFT;
                }
            }
            if (discussionPostBean.isEdited()) {
                return DiscussionPost.DiscussionPostState.IS_EDITED;
            }
        }
        return DiscussionPost.DiscussionPostState.DEFAULT;
    }

    /**
     * Copies only limit and offset, and returns null when the response carries no paging.
     */
    public static PagingModel convertPagingModel(Participants participants) {
        Paging paging = participants.GetPaging();
        if (paging != null) {
            PagingModel pagingModel = new PagingModel();
            pagingModel.setLimit(paging.GetLimit());
            pagingModel.setOffset(paging.GetOffset());
            return pagingModel;
        }
        return null;
    }

    /**
     * The author comes first, flagged as author, but only when the author and its user are
     * present. Commenters follow in response order and are never flagged as author. The
     * participant list itself must be non-null.
     */
    public static List<ParticipantModel> convertParticipants(Participants participants) {
        List<ParticipantModel> participantModels = new ArrayList<>();
        //author
        if (participants.GetAuthor() != null && participants.GetAuthor().GetUser() != null) {
            participantModels.add(toParticipantModel(participants.GetAuthor(), true));
        }
        //commenters
        for (ParticipantDetails participantDetails : participants.getParticipants()) {
            participantModels.add(toParticipantModel(participantDetails, false));
        }
        return participantModels;
    }

    /**
     * discussion and post must both be non-null; several lines dereference discussion without a
     * check. The seed post can become null if convertDiscussionPost filters it out as a draft.
     */
    public static CourseDiscussionThread convertSDKDiscussion(DiscussionThreadBean discussion, DiscussionPostBean post) {
        CourseDiscussionThread courseDiscussionThread = new CourseDiscussionThread();
        courseDiscussionThread.setSeedPostIsThread(post.isSeedPost());
        courseDiscussionThread.setThreadConfig(createDiscussionThreadConfig(discussion));
        courseDiscussionThread.setThreadLocked(discussion == null ? false : discussion.isLocked());
        courseDiscussionThread.setThreadId(discussion.getDiscussionId());
        courseDiscussionThread.setThreadContentId(discussion.getId());
        // Without a discussion group the group id is an empty string, and a null setting is passed
        // to the post conversions, which turns soft delete off.
        courseDiscussionThread.setGroupId(discussion.getDiscussionGroup() == null ? "" : discussion.getDiscussionGroup().getDiscussionGroupId());
        courseDiscussionThread.setSeedPost(convertDiscussionPost(discussion.getDiscussionGroup() == null ? null : discussion.getDiscussionGroup().getDiscussionGroupSetting(), post));
        // The replies field is set only when the post has at least one reply. Replies that
        // convertDiscussionPost returns as null are dropped.
        if (CollectionUtil.isNotEmpty(post.getReplies())) {
            ArrayList<DiscussionPost> replyLIst = new ArrayList<>();
            for (DiscussionPostBean discussionPostBean : post.getReplies()) {
                DiscussionPost reply = convertDiscussionPost(discussion.getDiscussionGroup() == null ? null : discussion.getDiscussionGroup().getDiscussionGroupSetting(), discussionPostBean);
                if (reply != null) {
                    replyLIst.add(reply);
                }
            }
            courseDiscussionThread.setReplies(replyLIst);
        }
        // Grade data is parsed only when the post is the seed post; other posts get at most the
        // grading criteria id.
        courseDiscussionThread.setGradeDetail(convertDiscussionGradeDetail(discussion, post.isSeedPost()));
        // The thread's course must be non-null here.
        courseDiscussionThread.setIsClosed(discussion.getCourse().getIsClosed());
        // Attachments are allowed only when the group, its setting and the setting's attachment
        // flag are all present and true.
        courseDiscussionThread.setIsAllowAttachment(discussion.getDiscussionGroup() != null && discussion.getDiscussionGroup().getDiscussionGroupSetting() != null && discussion.getDiscussionGroup().getDiscussionGroupSetting().isAllowFileAttachments());
        courseDiscussionThread.setIsGroup(discussion.isGroup());
        courseDiscussionThread.setIsForumAvailable(discussion.getDiscussionGroup() != null && discussion.getDiscussionGroup().isAvailable());
        courseDiscussionThread.setIsThreadAvailable(discussion.isAvailable());
        courseDiscussionThread.setAssignedGroups(convertAssignedGroups(discussion.getAssignedGroups()));
        courseDiscussionThread.setDraftEnabled(discussion.getIsDraftSupported());
        return courseDiscussionThread;
    }

    /**
     * A null postResponse or an error response throws before anything is read. discussionResponse
     * is not null-checked and must be supplied. A post bean without thread content throws GENERAL,
     * and a missing post bean returns null. The stored courseId is not updated here.
     */
    public static CourseDiscussionThread convertSDKDiscussionPost(PostResponse postResponse, DiscussionResponse discussionResponse) throws CommonException, CourseDiscussionThreadException {
        if (postResponse == null)
            throw CommonExceptionUtil.buildCommonException(CommonError.GENERAL);
        checkException(postResponse);
        try {
            DiscussionPostBean discussionPostBean = postResponse.getPostBean();
            DiscussionThreadBean discussion = (DiscussionThreadBean) discussionResponse.getDetailedContentBean();
            if (discussionPostBean != null && discussion == null)
                throw CommonExceptionUtil.buildCommonException(CommonError.GENERAL);
            return discussionPostBean != null ?
                    convertSDKDiscussion(discussion, discussionPostBean) : null;
        } catch (ClassCastException cce) {
            throw CommonExceptionUtil.buildCommonException(CommonError.GENERAL);
        }
    }

    public static CourseDiscussionThread convertSDKDiscussionThread(DiscussionResponse sdkResponse, String courseId) throws CommonException, CourseDiscussionThreadException {
        // courseId is stored before any check, so even a call that then throws changes the shared
        // value seen by later post conversions.
        CourseDiscussionResponseThreadSDKUtil.courseId = courseId;
        if (sdkResponse == null)
            throw CommonExceptionUtil.buildCommonException(CommonError.GENERAL);
        checkException(sdkResponse);
        // An error-free response without detailed content gives null rather than an exception.
        if (sdkResponse.getDetailedContentBean() == null)
            return null;
        try {
            DiscussionThreadBean discussion = (DiscussionThreadBean) sdkResponse.getDetailedContentBean();
            CourseDiscussionThread discussionThread;
            if (discussion.getSeedPost() != null)
                discussionThread = convertSDKDiscussion(discussion, discussion.getSeedPost());
            else {
                // Without a seed post only the availability flags are copied; ids, posts and grade
                // detail stay unset.
                discussionThread = new CourseDiscussionThread();
                discussionThread.setIsForumAvailable(discussion.getDiscussionGroup() != null && discussion.getDiscussionGroup().isAvailable());
                discussionThread.setIsThreadAvailable(discussion.isAvailable());
            }
            // These setters run on both paths. On the seed-post path they repeat values
            // convertSDKDiscussion already set and also add the expanded-state flags.
            discussionThread.setDraftEnabled(discussion.getIsDraftSupported());
            discussionThread.setContentExpanded(discussion.getContentExpandedStatus());
            discussionThread.setGradeExpanded(discussion.getGradeExpandedStatus());
            discussionThread.setFeedBackExpanded(discussion.getFeedbackExpandedSatus());
            discussionThread.setAssignedGroups( convertAssignedGroups(discussion.getAssignedGroups()));
            return discussionThread;
        } catch (ClassCastException cce) {
            throw CommonExceptionUtil.buildCommonException(CommonError.GENERAL);
        }
    }

    /**
     * A null attribute gives null. A local file with no document id becomes a LOCAL attachment
     * with only its local path. A non-empty URL that is not local becomes a remote attachment with
     * the id and URL. Any other combination throws GENERAL; for example, a local URL paired with a
     * non-empty document id matches neither branch.
     */
    public static AttachmentBean convertToAttachmentBean(DocumentAttribute documentAttribute) throws CommonException {
        if (documentAttribute == null)
            return null;
        AttachmentBean attachmentBean = new AttachmentBean();
        if (StringUtil.isEmpty(documentAttribute.getDocumentId()) && BbFilePickerUtil.isLocal(documentAttribute.getFileUrl())) {
            attachmentBean.setLocalPath(documentAttribute.getFileUrl());
            attachmentBean.setAttachmentProvider(SharedConst.AttachmentProvider.LOCAL.value());
        } else if (!StringUtil.isEmpty(documentAttribute.getFileUrl()) && !BbFilePickerUtil.isLocal(documentAttribute.getFileUrl())) {
            attachmentBean.setId(documentAttribute.getDocumentId());
            attachmentBean.setDocUrl(documentAttribute.getFileUrl());
        } else
            throw CommonExceptionUtil.buildCommonException(CommonError.GENERAL);
        return attachmentBean;
    }

    /**
     * Subject, body and anonymity are copied unchanged. When documentAttribute is null the
     * attachment is null, and any exception from the attachment conversion propagates, so no bean
     * is returned.
     */
    public static DiscussionPostSubmissionBean convertToPostSubmissionBean(String subject, String content, boolean anonymous, DocumentAttribute documentAttribute) throws CommonException {
        DiscussionPostSubmissionBean discussionPostSubmissionBean = new DiscussionPostSubmissionBean();
        discussionPostSubmissionBean.setSubject(subject);
        discussionPostSubmissionBean.setBody(content);
        discussionPostSubmissionBean.setIsAnonymous(anonymous);
        discussionPostSubmissionBean.setAttachment(convertToAttachmentBean(documentAttribute));
        return discussionPostSubmissionBean;
    }

    /**
     * Returns null for a null thread. Anonymous posts are allowed only when the group and its
     * setting exist and allow them.
     */
    public static DiscussionThreadConfig createDiscussionThreadConfig(DiscussionThreadBean discussion) {
        if (discussion == null) {
            return null;
        }
        DiscussionThreadConfig discussionThreadConfig = new DiscussionThreadConfig();
        DiscussionGroupSettingBean discussionGroupSettingBean = discussion.getDiscussionGroup() == null ? null : discussion.getDiscussionGroup().getDiscussionGroupSetting();
        discussionThreadConfig.setAllowAnonymousPosts(discussionGroupSettingBean == null ? false : discussionGroupSettingBean.isAllowAnonymousPosts());
        discussionThreadConfig.setTitle(discussion.getTitle());
        return discussionThreadConfig;
    }

    /**
     * Maps the app's retry enum to the SDK's int code. Any constant not listed maps to the reply
     * code, and a null type throws NullPointerException in the switch.
     */
    public static int getRetryType(RetryContentType type) {
        switch(type) {
            case START_DISCUSSION_THREAD_WITH_RETRY:
                return SharedConst.RetryContentType.START_DISCUSSION_THREAD_WITH_RETRY.value();
            case REPLY_DISCUSSION_POST_WITH_RETRY:
                return SharedConst.RetryContentType.REPLY_DISCUSSION_POST_WITH_RETRY.value();
            case EDIT_DISCUSSION_POST_WITH_RETRY:
                return SharedConst.RetryContentType.EDIT_DISCUSSION_POST_WITH_RETRY.value();
            case DELETE_DISCUSSION_POST_WITH_RETRY:
                return SharedConst.RetryContentType.DELETE_DISCUSSION_POST_WITH_RETRY.value();
            case POST_DRAFTED_DISCUSSION_WITH_RETRY:
                return SharedConst.RetryContentType.POST_DRAFTED_DISCUSSION_WITH_RETRY.value();
            default:
                return SharedConst.RetryContentType.REPLY_DISCUSSION_POST_WITH_RETRY.value();
        }
    }

    // =========================================================================
    // grade to discussion thread grade

    public static DiscussionGradeComment parseGradeComment(GradeBean gradeBean) {
        // Only the first comment is checked. A null grade, an empty comment list or a comment that
        // CourseDiscussionUtil.isCommentInvalid rejects all give null.
        if (gradeBean == null) {
            return null;
        }

        CommentBean commentBean = CollectionUtil.isEmpty(gradeBean.getComments()) ? null : gradeBean.getComments().get(0);
        if (CourseDiscussionUtil.isCommentInvalid(commentBean)) {
            return null;
        }

        DiscussionGradeComment comment = new DiscussionGradeComment();
        comment.setComment(commentBean.getComment());

        return comment;
    }

    /**
     * Fills the detail passed in and returns that same object. It returns null without changing it
     * when the grade is null or gradedDate is Long.MAX_VALUE. The graded date is set before the
     * grade is parsed.
     */
    public static DiscussionThreadGradeDetail parseGradeInfo(DiscussionThreadGradeDetail discussionThreadGradeDetail, GradeScaleBean gradeScale, GradeBean gradeBean, long gradedDate) {
        if (gradeBean == null) {
            return null;
        }

        if (gradedDate == Long.MAX_VALUE) {
            return null;
        }

        discussionThreadGradeDetail.setGradedDate(gradedDate);

        // SCORE and PERCENT take the total grade as the max score. TABULAR and TEXT take the
        // display score as the max score text. COMPLETE sets neither, and an unrecognised format
        // leaves the type null.
        SharedConst.GradeFormatType gradeFormatType = SharedConst.GradeFormatType.getTypeFromValue(gradeBean.getGradeFormatType());
        String displayScore = "";
        Double maxScore = null;
        Grade.GradeType type = null;
        if(gradeFormatType != null) {
            switch (gradeFormatType) {
            case SCORE:
                type = Grade.GradeType.POINTS;
                maxScore = gradeBean.getTotalGrade();
                break;

            case TABULAR:
                type = Grade.GradeType.LETTER;
                displayScore = gradeBean.getDisplayScore();
                break;

            case TEXT:
                type = Grade.GradeType.TEXT;
                displayScore = gradeBean.getDisplayScore();
                break;

            case PERCENT:
                type = Grade.GradeType.PERCENTAGE;
                maxScore = gradeBean.getTotalGrade();
                break;

            case COMPLETE:
                type = Grade.GradeType.COMPLETION;
                break;
            }
        }

        // A grade scale replaces the max score text with the display score for every format. For
        // example, a SCORE grade with a scale ends with maxScore set to the total and the text set
        // to the display score.
        if(gradeScale != null){
           displayScore = gradeBean.getDisplayScore();
        }

        // The Grade always gets the display score as its display text; the max score text is set
        // separately on the next line.
        Grade grade = new Grade(type, gradeBean.getGrade(), maxScore, gradeBean.getDisplayColor(), gradeBean.getDisplayScore());
        grade.setMaxScoreText(displayScore);

        // && binds tighter than ||, so the grade is attached when any of these holds: a max score
        // other than Double.MAX_VALUE, non-empty text, or a completion grade. For example, a SCORE
        // total of 100 is attached. A SCORE total of Double.MAX_VALUE with no scale is not
        // attached, but the comment is still set.
        if (maxScore != null && maxScore != Double.MAX_VALUE || !StringUtil.isEmpty(displayScore) || type == Grade.GradeType.COMPLETION) {
            // there is a valid max score
            discussionThreadGradeDetail.setGradeInfo(grade);
        }

        // The comment is set whether or not the grade was attached. A null comment here replaces
        // any comment already on the detail.
        DiscussionGradeComment comment = parseGradeComment(gradeBean);
        discussionThreadGradeDetail.setComment(comment);



        return discussionThreadGradeDetail;
    }

    /**
     * Affects the soft-delete handling of every post converted after this call.
     */
    public static void setIsInstructor(boolean isInstructor) {
        CourseDiscussionResponseThreadSDKUtil.isInstructor = isInstructor;
    }

    /**
     * Every post converted after this call carries this role membership type.
     */
    public static void setRoleMemberTypeDiscussionResponseUtil(RoleMembershipType roleMembershipType) {
        CourseDiscussionResponseThreadSDKUtil.roleMembershipType = roleMembershipType;
    }
}
