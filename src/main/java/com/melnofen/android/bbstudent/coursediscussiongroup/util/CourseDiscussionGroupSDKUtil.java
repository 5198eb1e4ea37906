/*
 * Converts SDK response beans for discussion groups into the app's CourseDiscussionGroup view
 * model. Each entry point first runs checkException on the response. It then builds the group
 * header through createDiscussionGroupListItem and the thread rows through
 * convertDiscussionBaseListItems, which calls createDiscussionThreadListItem for each bean; graded
 * groups and threads also get a grade block from createGradeDetail. Two static fields,
 * isInstructor and roleMembershipType, are shared by every call and read during conversion. Their
 * setters must run before converting, or the output uses whatever values were set last (false and
 * null before any set).
 */
package com.melnofen.android.bbstudent.coursediscussiongroup.util;

import android.text.TextUtils;

import com.melnofen.android.appkit.BbAppKitApplication;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbstudent.R;
import com.melnofen.android.bbstudent.coursediscussionresponsethread.util.CourseDiscussionResponseThreadSDKUtil;
import com.melnofen.android.bbstudent.util.CommonExceptionUtil;
import com.melnofen.android.bbstudent.util.CourseDiscussionUtil;
import com.melnofen.android.bbstudent.util.CourseSDKUtil;
import com.melnofen.android.bbstudent.util.SdkBeanUtil;
import com.melnofen.android.coursediscussiongroup.exception.CourseDiscussionGroupException;
import com.melnofen.android.coursediscussiongroup.model.CourseDiscussionGroup;
import com.melnofen.android.coursediscussiongroup.model.DiscussionBaseListItemType;
import com.melnofen.android.coursediscussiongroup.model.DiscussionGradeComment;
import com.melnofen.android.coursediscussiongroup.model.DiscussionGroupGradeDetail;
import com.melnofen.android.coursediscussiongroup.model.DiscussionGroupListItem;
import com.melnofen.android.coursediscussiongroup.model.DiscussionThreadListItem;
import com.melnofen.android.coursediscussiongroup.model.GradeModel;
import com.melnofen.android.coursediscussiongroup.model.Role;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.RoleMembershipType;
import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;
import com.melnofen.mobile.android.bbfoundation.exception.CommonError;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.HtmlUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.data.Avatar;
import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.course.bean.CourseBean;
import com.melnofen.mobile.shared.model.discussion.DiscussionResponse;
import com.melnofen.mobile.shared.model.discussion.bean.CommentBean;
import com.melnofen.mobile.shared.model.discussion.bean.DiscussionGroupBean;
import com.melnofen.mobile.shared.model.discussion.bean.DiscussionGroupSettingBean;
import com.melnofen.mobile.shared.model.discussion.bean.DiscussionThreadBean;
import com.melnofen.mobile.shared.model.discussion.bean.GradedDiscussionGroupBean;
import com.melnofen.mobile.shared.model.discussion.bean.GradedDiscussionThreadBean;
import com.melnofen.mobile.shared.model.grade.bean.GradeBean;
import com.melnofen.mobile.shared.model.grade.bean.GradeScaleBean;
import com.melnofen.mobile.shared.model.outline.CourseOutlineObjectResponse;
import com.melnofen.mobile.shared.model.outline.bean.CourseOutlineObjectBean;
import com.melnofen.mobile.shared.model.outline.bean.FolderBean;

import java.util.ArrayList;
import java.util.List;

public class CourseDiscussionGroupSDKUtil {
    /**
     * Read during conversion to decide which instructor-only fields are filled:
     * conditional-release flags on groups and threads, settings support on the group detail, and
     * one branch of createGradeDetail.
     */
    public static boolean isInstructor;
    /**
     * Copied onto every thread item built by createDiscussionThreadListItem; it stays null until
     * setRoleMemberTypeDiscussionGroupUtil is called.
     */
    public static RoleMembershipType roleMembershipType;

    public static void setRoleMemberTypeDiscussionGroupUtil(RoleMembershipType roleMemberType) {
        roleMembershipType = roleMemberType;
    }

    public static void setIsInstructor(boolean isInstructor) {
        CourseDiscussionGroupSDKUtil.isInstructor = isInstructor;
    }

    /**
     * Builds a group detail from a course-outline response whose object is a folder. A null
     * response throws a GENERAL CommonException, and error codes are raised by checkException. Any
     * outline object that is not a FolderBean yields null rather than an exception.
     */
    public static CourseDiscussionGroup convertFromSDKCourseOutlineObjectResponse(CourseOutlineObjectResponse rsp) throws CommonException, CourseDiscussionGroupException {
        if (rsp == null) {
            throw CommonExceptionUtil.buildCommonException(CommonError.GENERAL);
        }

        checkException(rsp);

        FolderBean group = (rsp.getCourseOutlineObjectBean() instanceof FolderBean) ? (FolderBean) rsp.getCourseOutlineObjectBean() : null;
        if (group == null) {
            return null;
        }

        CourseDiscussionGroup discussionGroupDetail = new CourseDiscussionGroup();

        if (isInstructor && rsp.getCourseOutlineObjectBean().getCourse() != null) {
            rsp.getCourseOutlineObjectBean().getCourse().getIsClosed();
            rsp.getCourseOutlineObjectBean().getCanCreateThread();
        }

        // A bean that carries no course counts as not closed.
        discussionGroupDetail.setIsClosed(rsp.getCourseOutlineObjectBean().getCourse() != null && rsp.getCourseOutlineObjectBean().getCourse().getIsClosed());
        // Thread creation permission comes from the outline object here, not from a settings bean
        // as in convertFromSDKDiscussionResponse.
        discussionGroupDetail.setCanCreateThread(rsp.getCourseOutlineObjectBean().getCanCreateThread());
        // A folder carries no discussion settings bean, so anonymous posting and the first-thought
        // requirement are both set to false.
        discussionGroupDetail.setAllowsAnonymous(false);
        discussionGroupDetail.setRequiresFirstThought(false);
        discussionGroupDetail.setDiscussionGroup(createDiscussionGroupListItem(group));
        // An empty group id is passed, so a thread without its own group keeps an empty id; the
        // items are null when the folder has no items.
        discussionGroupDetail.setItems(convertDiscussionBaseListItems("", group.getItems()));

        if (CourseDiscussionGroupSDKUtil.isInstructor) {
            // Only instructors get this flag; for students the model keeps its own default.
            discussionGroupDetail.setInstSettingsSupported(group.getIsSettingsSupportedForContent());
        }

        discussionGroupDetail.setContentExpandedStatus(group.getContentExpandedStatus());
        discussionGroupDetail.setGradeExpandedStatus( group.getGradeExpandedStatus());
        discussionGroupDetail.setFeedbackExpandedStatus( group.getFeedbackExpandedSatus());
        discussionGroupDetail.setDescriptionExpanded(group.getIsDescriptionExpanded());
        CourseBean courseBean = rsp.getCourseOutlineObjectBean().getCourse();
        if(courseBean != null){
            // Progress tracking needs both the course setting and an open course: enabled on a
            // closed course gives false. Without a course bean the setter is not called at all.
            discussionGroupDetail.setIsProgressTrackingEnabled(courseBean.getProgressTrackingEnabled() && !courseBean.getIsClosed());
        }

        return discussionGroupDetail;
    }

    /**
     * Builds a group detail from a discussion response whose detailed content is a
     * DiscussionGroupBean. It has the same null and error-code handling as the outline variant and
     * returns null for any other content type. Every settings-derived flag is false when the group
     * has no settings bean.
     */
    public static CourseDiscussionGroup convertFromSDKDiscussionResponse(DiscussionResponse rsp) throws CommonException, CourseDiscussionGroupException {
        if (rsp == null) {
            throw CommonExceptionUtil.buildCommonException(CommonError.GENERAL);
        }

        checkException(rsp);

        DiscussionGroupBean group = (rsp.getDetailedContentBean() instanceof DiscussionGroupBean) ? (DiscussionGroupBean) rsp.getDetailedContentBean() : null;
        if (group == null) {
            return null;
        }

        CourseDiscussionGroup discussionGroupDetail = new CourseDiscussionGroup();
        DiscussionGroupSettingBean discussionGroupSettingBean = group.getDiscussionGroupSetting();

        // Each permission below reads the settings bean only when it is present; a group with no
        // settings bean gets false for all seven flags.
        discussionGroupDetail.setCanCreateThread((discussionGroupSettingBean == null) ? false : discussionGroupSettingBean.isAllowCreateNewThread());
        discussionGroupDetail.setAllowsAnonymous((discussionGroupSettingBean == null) ? false : discussionGroupSettingBean.isAllowAnonymousPosts());
        discussionGroupDetail.setRequiresFirstThought((discussionGroupSettingBean == null) ? false : discussionGroupSettingBean.isThreadCreatedRequiredToViewOtherThreads());
        // Calls the DiscussionGroupBean overload, which also fills due date and grade detail when
        // the group is graded.
        discussionGroupDetail.setDiscussionGroup(createDiscussionGroupListItem(group, rsp.getDetailedContentBean()));
        // The group's own id is passed in, so threads whose bean has no discussion group inherit
        // this id.
        discussionGroupDetail.setItems(convertDiscussionBaseListItems(group.getDiscussionGroupId(), group.getDiscussionThreads()));

        if (CourseDiscussionGroupSDKUtil.isInstructor) {
            discussionGroupDetail.setInstSettingsSupported(group.getIsSettingsSupportedForContent());
        }

        discussionGroupDetail.setContentExpandedStatus(group.getContentExpandedStatus());
        discussionGroupDetail.setGradeExpandedStatus(group.getGradeExpandedStatus());
        discussionGroupDetail.setFeedbackExpandedStatus(group.getFeedbackExpandedSatus());
        discussionGroupDetail.setDescriptionExpanded(group.getIsDescriptionExpanded());

        discussionGroupDetail.setAllowDelete((discussionGroupSettingBean == null) ? false : discussionGroupSettingBean.isAllowDeleteAllPosts());
        discussionGroupDetail.setAllowDeleteWithNoReplies((discussionGroupSettingBean == null) ? false : discussionGroupSettingBean.isAllowDeleteAllPostsWithoutReplies());
        discussionGroupDetail.setAllowEdit((discussionGroupSettingBean == null) ? false : discussionGroupSettingBean.isAllowEditPosts());
        discussionGroupDetail.setAllowAttachment((discussionGroupSettingBean == null) ? false : discussionGroupSettingBean.isAllowFileAttachments());

        return discussionGroupDetail;
    }

    /**
     * The forum-unavailable code is checked first, so it is reported as DISCUSSION_UNAVAILABLE;
     * every other code, and a null response, goes to CommonExceptionUtil.checkException.
     */
    public static void checkException(SharedBaseResponse rsp) throws CommonException, CourseDiscussionGroupException {

        if(rsp != null && rsp.GetErrorCode() == SharedConst.ResponseCode.ResponseCodeDiscussionForumUnavailable.value()){
            throw new CourseDiscussionGroupException(CourseDiscussionGroupException.CourseDiscussionGroupErrorCode.DISCUSSION_UNAVAILABLE);
        }

        CommonExceptionUtil.checkException(rsp);
    }

    /**
     * Returns null, not an empty list, when the input is null or empty. A non-empty input with
     * only null or non-thread beans still returns an empty list. Example: with id "g1", a thread
     * bean with no discussion group gets "" from createDiscussionThreadListItem, which is then
     * replaced by "g1".
     */
    public static List<DiscussionThreadListItem> convertDiscussionBaseListItems(String discussionGroupId, ArrayList<CourseOutlineObjectBean> outlineObjectBeanArrayList) {
        if(CollectionUtil.isEmpty(outlineObjectBeanArrayList)){
            return null;
        }
        ArrayList<DiscussionThreadListItem> discussionBaseListItems = new  ArrayList<>();
        for(CourseOutlineObjectBean courseOutlineObjectBean : outlineObjectBeanArrayList){
            if(courseOutlineObjectBean == null){
                continue;
            }

            DiscussionThreadListItem item = createDiscussionThreadListItem(courseOutlineObjectBean);
            if(item != null) {
                // Only an empty group id is overwritten; a thread that names its own group keeps
                // it.
                if (StringUtil.isEmpty(item.getGroupId())) {
                    item.setGroupId(discussionGroupId);
                }
            }else{
                continue;
            }

            discussionBaseListItems.add(item);
        }
        return discussionBaseListItems;
    }

    /**
     * Maps one outline bean to a thread row. It returns null for a null bean and for any outline
     * type other than DISCUSSION_THREAD or GRADED_DISCUSSION_THREAD, which lets the caller skip
     * those beans.
     */
    public static DiscussionThreadListItem createDiscussionThreadListItem(CourseOutlineObjectBean courseOutLineObjectBean){
        if(courseOutLineObjectBean==null){
            return null;
        }

        if(courseOutLineObjectBean.getCourseOutLineType() == SharedConst.CourseOutlineType.DISCUSSION_THREAD.value()
                || courseOutLineObjectBean.getCourseOutLineType() == SharedConst.CourseOutlineType.GRADED_DISCUSSION_THREAD.value()) {

            // The cast depends on the outline type code matching the bean class; a mismatched bean
            // would throw ClassCastException here.
            DiscussionThreadBean discussionThreadBean = (DiscussionThreadBean) courseOutLineObjectBean;

            DiscussionThreadListItem discussionThreadListItem = new DiscussionThreadListItem();
            // Two ids are kept: the discussion id as the row id, and the outline object id as the
            // content id below.
            discussionThreadListItem.setId(discussionThreadBean.getDiscussionId());
            discussionThreadListItem.setRoleMembershipType(roleMembershipType);
            discussionThreadListItem.setName(discussionThreadBean.getTitle());
            discussionThreadListItem.setShowNewnessIndicator(discussionThreadBean.isShowNewnessIndicator());
            discussionThreadListItem.setDisplayOwnerName(CourseSDKUtil.getDisplayName(discussionThreadBean.getCreator()));
            discussionThreadListItem.setItemType(DiscussionBaseListItemType.Discussion);
            discussionThreadListItem.setAvailableToStudent(discussionThreadBean.isAvailable());
            // Hidden only when the visible state equals HIDDEN; any other state leaves the row
            // visible.
            discussionThreadListItem.setHiddenFromStudent(discussionThreadBean.getVisibleState() == SharedConst.CourseOutlineObjectVisibleState.HIDDEN.value());
            if (isInstructor) {
                // True whenever any conditional availability settings object is present, whatever
                // it contains.
                discussionThreadListItem.setConditionalRelease(discussionThreadBean.getConditionalAvailabilitySettings() != null);
            }

            discussionThreadListItem.setAnonymous(discussionThreadBean.isAnonymous());
            discussionThreadListItem.setSelfCreate(discussionThreadBean.isSelfCreated());
            discussionThreadListItem.setContentId(discussionThreadBean.getId());
            // An empty string stands for no group, so the empty-id check in
            // convertDiscussionBaseListItems can fill it in.
            discussionThreadListItem.setGroupId((discussionThreadBean.getDiscussionGroup() == null) ? "" : discussionThreadBean.getDiscussionGroup().getDiscussionGroupId());

            discussionThreadListItem.setTotalCommentCount(discussionThreadBean.getTotalCommentCount());
            // HTML is stripped, so the row shows only plain text.
            discussionThreadListItem.setDescription(HtmlUtil.getPlainText(discussionThreadBean.getDescription()));

            // Assigned groups are converted only when the list has entries; otherwise the item
            // keeps its default.
            if (discussionThreadBean.getAssignedGroups() != null && discussionThreadBean.getAssignedGroups().size() > 0) {
                discussionThreadListItem.setAssignedGroups(CourseDiscussionResponseThreadSDKUtil.convertAssignedGroups(discussionThreadBean.getAssignedGroups()));
            }

            if (discussionThreadBean.getAssignedGroups() != null && discussionThreadBean.getAssignedGroups().size() > 0) {
                // The row shows the title of the first assigned group only, even when several are
                // assigned.
                discussionThreadListItem.setGroupName(discussionThreadBean.getAssignedGroups().get(0).getGroupTitle());
            }

            if (discussionThreadBean.getAssignedGroups() != null && discussionThreadBean.getAssignedGroups().size() > 0) {
                discussionThreadListItem.setGroupName(discussionThreadBean.getAssignedGroups().get(0).getGroupTitle());
            }
            // Only graded threads carry a due date and grade; plain threads skip this block.
            if(discussionThreadBean.getCourseOutLineType() == SharedConst.CourseOutlineType.GRADED_DISCUSSION_THREAD.value()) {
                GradedDiscussionThreadBean gradedDiscussionThreadBean = (GradedDiscussionThreadBean) discussionThreadBean;

                long threadDueDate = gradedDiscussionThreadBean.getDueDate();
                // Long.MAX_VALUE marks a missing due date and becomes 0. For example, MAX_VALUE
                // gives 0, while any other value is kept as is.
                discussionThreadListItem.setDueDate(threadDueDate == Long.MAX_VALUE ? 0 : threadDueDate);

                // Only the first grade scale is used; with no scales, null is passed and the
                // displayed max score stays empty.
                GradeScaleBean selectedGradeScale = CollectionUtil.isEmpty(gradedDiscussionThreadBean.getGradeScales()) ? null : gradedDiscussionThreadBean.getGradeScales().get(0);
                // The grade detail is null when the bean has no grade, because createGradeDetail
                // returns early for that case.
                discussionThreadListItem.setGradeDetail(createGradeDetail(gradedDiscussionThreadBean.isGraded(), selectedGradeScale, gradedDiscussionThreadBean.getGrade(), gradedDiscussionThreadBean.getGradeCriteriasId(), gradedDiscussionThreadBean.getCourse()));
            }

            // Progress tracker state is copied for every thread type. Review-state permissions are
            // set only when a permissions object exists.
            discussionThreadListItem.setProgressTrackerState(courseOutLineObjectBean.getState());
            if (courseOutLineObjectBean.getProgressTrackerPermissions() != null) {
                discussionThreadListItem.setIsCanHaveProgressTrackerReviewState(courseOutLineObjectBean.getProgressTrackerPermissions().isCanHaveReviewState());
                discussionThreadListItem.setCanUpdateProgressTrackerReviewState(courseOutLineObjectBean.getProgressTrackerPermissions().isCanUpdateReviewState());
            }

            return discussionThreadListItem;
        } else {
            return null;
        }
    }

    /**
     * Builds the group header from a discussion group bean and returns null for a null bean.
     */
    public static DiscussionGroupListItem createDiscussionGroupListItem(DiscussionGroupBean discussionGroupBean, CourseOutlineObjectBean courseOutLineObjectBean){
        if(discussionGroupBean==null){
            return null;
        }
        DiscussionGroupListItem discussionGroupListItem = new DiscussionGroupListItem();
        // The raw description is kept in desc and a plain-text copy in description, so both forms
        // are available.
        discussionGroupListItem.setDesc(discussionGroupBean.getDescription());
        discussionGroupListItem.setId(discussionGroupBean.getDiscussionGroupId());
        discussionGroupListItem.setName(discussionGroupBean.getTitle());
        discussionGroupListItem.setItemType(DiscussionBaseListItemType.DiscussionGroup);
        discussionGroupListItem.setAvailableToStudent(discussionGroupBean.isAvailable());
        discussionGroupListItem.setDescription(HtmlUtil.getPlainText(discussionGroupBean.getDescription()));

        discussionGroupListItem.setHiddenFromStudent(discussionGroupBean.getVisibleState() == SharedConst.CourseOutlineObjectVisibleState.HIDDEN.value());
        if (isInstructor) {
            discussionGroupListItem.setConditionalRelease(discussionGroupBean.getConditionalAvailabilitySettings() != null);
        }

        // For graded groups the due date and grade are handled the same way as for graded threads:
        // MAX_VALUE becomes 0, and only the first scale is used.
        if (discussionGroupBean.getCourseOutLineType() == SharedConst.CourseOutlineType.GRADED_DISCUSSION_GROUP.value()) {
            GradedDiscussionGroupBean gradedDiscussionGroupBean = (GradedDiscussionGroupBean) discussionGroupBean;

            long dueDate = gradedDiscussionGroupBean.getDueDate();
            discussionGroupListItem.setDueDate(dueDate == Long.MAX_VALUE ? 0 : dueDate);
            GradeScaleBean selectedGradeScale = CollectionUtil.isEmpty(gradedDiscussionGroupBean.getGradeScales()) ? null : gradedDiscussionGroupBean.getGradeScales().get(0);
            discussionGroupListItem.setGradeDetail(createGradeDetail(gradedDiscussionGroupBean.isGraded(), selectedGradeScale, gradedDiscussionGroupBean.getGrade(), gradedDiscussionGroupBean.getGradeCriteriasId(), gradedDiscussionGroupBean.getCourse()));
        }

        return discussionGroupListItem;
    }



    /**
     * Folder variant of the group header. It uses the outline object id as its id and never sets a
     * due date or grade detail.
     */
    public static DiscussionGroupListItem createDiscussionGroupListItem(FolderBean folderBean){
        if(folderBean==null){
            return null;
        }
        DiscussionGroupListItem discussionGroupListItem = new DiscussionGroupListItem();
        discussionGroupListItem.setDesc(folderBean.getDescription());
        discussionGroupListItem.setId(folderBean.getId());
        discussionGroupListItem.setName(folderBean.getTitle());
        discussionGroupListItem.setItemType(DiscussionBaseListItemType.DiscussionGroup);
        discussionGroupListItem.setAvailableToStudent(folderBean.isAvailable());
        discussionGroupListItem.setHiddenFromStudent(folderBean.getVisibleState() == SharedConst.CourseOutlineObjectVisibleState.HIDDEN.value());

        if (isInstructor) {
            discussionGroupListItem.setConditionalRelease(folderBean.getConditionalAvailabilitySettings() != null);
        }
        discussionGroupListItem.setDescription(HtmlUtil.getPlainText(folderBean.getDescription()));
        return discussionGroupListItem;
    }

    /**
     * Builds the grade block for a graded group or thread and returns null when gradeBean is null.
     * courseBean is read without a null check, so callers must pass a non-null course. The result
     * combines a GradeModel, the graded date, a context grade giving type and maximum, an optional
     * comment and the criteria id.
     */
    public static DiscussionGroupGradeDetail createGradeDetail(boolean graded, GradeScaleBean selectedGradeScale,
                                                               GradeBean gradeBean, String gradingCriteriaId, CourseBean courseBean) {
        if (null == gradeBean) {
            return null;
        }
        DiscussionGroupGradeDetail groupGradeDetail = new DiscussionGroupGradeDetail();
        GradeModel gradeModel = new GradeModel();
        gradeModel.setCourseId(gradeBean.getId());
        // parseGradeTitle takes no input, so every grade model here gets the same course name.
        gradeModel.setCourseName(SdkBeanUtil.parseGradeTitle());
        String subTitle = SdkBeanUtil.parseGradeComment(gradeBean, false);
        // When the subtitle equals the running-tally string, the participation wording is shown
        // instead.
        if(StringUtil.equals(BbAppKitApplication.getInstance().getString(R.string.bbstudent_grade_subtile_running_tally), subTitle)){
            subTitle = BbAppKitApplication.getInstance().getString(R.string.bbstudent_grade_subtile_running_tally_participation);
        }
        gradeModel.setComment(subTitle);
        gradeModel.setCourseValid(courseBean.isAvailable());
        gradeModel.setOrganization(courseBean.isOrganization());

        // The organization flag is passed on so the converted grade matches the course type.
        Grade grade = SdkBeanUtil.convertGradeBean(gradeBean, courseBean.isOrganization());
        gradeModel.setGrade(grade);

        // A "current mark" context title is replaced with the "current grade" string; any other
        // title is left as it is.
        if (TextUtils.equals(BbAppKitApplication.getInstance().getResources().getString(R.string.bbstudent_grade_title_current_mark), gradeModel.getGrade().getContextTitle())) {
            gradeModel.getGrade().setContextTitle(BbAppKitApplication.getInstance().getString(R.string.bbstudent_grade_title_current_grade));
        }

        groupGradeDetail.setGradeModel(gradeModel);

        long gradedDate = gradeBean.getGradedDate();
        // The date is kept only if the item is graded and has a real date. For example,
        // graded=false with date 1000 gives 0, and graded=true with MAX_VALUE also gives 0.
        gradedDate = graded && gradedDate != Long.MAX_VALUE ? gradedDate : 0;
        groupGradeDetail.setGradedDate(gradedDate);

        // An unknown format value leaves gradeType and maxScore null, so the context grade then
        // carries no type or maximum.
        SharedConst.GradeFormatType gradeFormatType = SharedConst.GradeFormatType.getTypeFromValue(gradeBean.getGradeFormatType());
        Double maxScore = null;
        Grade.GradeType gradeType = null;
        if (null != gradeFormatType) {
            switch (gradeFormatType) {
                case SCORE:
                    gradeType = Grade.GradeType.POINTS;
                    // get total gradebook grade for grade score
                    maxScore = new Double(gradeBean.getTotalGrade());
                    break;
                case TABULAR:
                    gradeType = Grade.GradeType.LETTER;
                    break;
                case TEXT:
                    gradeType = Grade.GradeType.TEXT;
                    break;
                case PERCENT:
                    gradeType = Grade.GradeType.PERCENTAGE;
                    // Percent grades use a fixed maximum of 1, while letter, text and completion
                    // grades have no maximum.
                    maxScore = new Double(1);
                    break;
                case COMPLETE:
                    gradeType = Grade.GradeType.COMPLETION;
                    break;
            }
        }

        // Without a selected scale the displayed max score is an empty string, never null.
        String scaleDisplayedScore = "";
        if(null != selectedGradeScale){
            scaleDisplayedScore = selectedGradeScale.getDisplayScore();
        }

        // This grade describes only the scale (type and maximum) and carries no score.
        Grade contextGrade = new Grade(gradeType, null, maxScore, "", "");
        contextGrade.setMaxScoreText(scaleDisplayedScore);

        if (isInstructor
                && ((maxScore != null && maxScore.doubleValue() != Double.MAX_VALUE)
                || !StringUtil.isEmpty(scaleDisplayedScore))) {
            groupGradeDetail.setGradeInfo(contextGrade);
        }
        groupGradeDetail.setGradeInfo(contextGrade);

        // Only the first comment is considered; an empty or null list gives null.
        CommentBean commentBean = (CollectionUtil.isEmpty(gradeBean.getComments())) ? null : gradeBean.getComments().get(0);
        DiscussionGradeComment discussionGradeComment = null;
        // A comment object is built only when isCommentInvalid returns false; otherwise the
        // detail's comment is null.
        if (!CourseDiscussionUtil.isCommentInvalid(commentBean)) {
            discussionGradeComment = new DiscussionGradeComment();
            // Any grader role other than INSTRUCTOR, including an unknown value, is shown as
            // Grader.
            boolean isFeedback = SharedConst.GraderRole.getTypeFromValue(gradeBean.getGraderRole()) == SharedConst.GraderRole.INSTRUCTOR;
            discussionGradeComment.setCommentRole(isFeedback ? Role.Instructor : Role.Grader);
            if(commentBean != null){
                // The avatar is null when the comment has no commentator; otherwise it is built
                // from the commentator's initial and avatar URL.
                discussionGradeComment.setAvatar((commentBean.getCommentator() == null) ? null : new Avatar(commentBean.getCommentator().getInitial(), commentBean.getCommentator().getAvatarUrl()));
                discussionGradeComment.setComment(commentBean.getComment());
                discussionGradeComment.setDisplayName(CourseSDKUtil.getDisplayName(commentBean.getCommentator()));
            }
        }
        groupGradeDetail.setComment(discussionGradeComment);
        // An empty criteria id is stored as null, so later code needs to check for null only.
        groupGradeDetail.setGradingCriteriaId(StringUtil.isEmpty(gradingCriteriaId) ? null : gradingCriteriaId);
        groupGradeDetail.setGraded(graded);
        return groupGradeDetail;
    }
}
