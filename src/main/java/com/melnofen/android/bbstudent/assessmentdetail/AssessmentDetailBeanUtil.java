/*
 * Converts shared course work, submission, grade, outcome and attachment beans into the assessment
 * detail component's data types, and keeps the viewer's role in a static field that isPreview
 * reads. The attachment, outcome, grade and attempt converters return a new component object, or
 * null for a null bean. Local state codes and grade format codes are looked up as shared enums and
 * mapped case by case, with a default for codes that have no match.
 */
package com.melnofen.android.bbstudent.assessmentdetail;

import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.assessmentdetail.data.Attachment;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.Attempt;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.LearnedOutcome;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.RoleMembershipType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.AssessmentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.shared.model.discussion.bean.CommentBean;
import com.melnofen.mobile.shared.model.grade.bean.GradeBean;
import com.melnofen.mobile.shared.model.outline.bean.AttachmentBean;
import com.melnofen.mobile.shared.model.outline.bean.CourseWorkBean;
import com.melnofen.mobile.shared.model.outline.bean.OutcomeBean;
import com.melnofen.mobile.shared.model.outline.bean.SubmissionBean;

import java.util.ArrayList;

import unnamed.MapUtil;

public class AssessmentDetailBeanUtil {

    /**
     * Shared by every caller in the process; it is null until setUserMembershipType is called, so
     * isPreview depends on that call happening first.
     */
    public static RoleMembershipType userMembershipType;

    /**
     * Result of getCourseWorkBeanParameter: the draft flag, a submission number, and a submission
     * bean that is set only in the draft case.
     */
    public static class CourseWorkBeanParameter{
        public boolean misLastSubmitDraft;
        public int mLastSubmissionNum;
        public SubmissionBean mLastSubmissionBean;
    }

    /**
     * Helper function to get CourseWorkBeanParameter
     */
    public static CourseWorkBeanParameter getCourseWorkBeanParameter(CourseWorkBean courseWorkBean){
        // Unlike the converters below, this has no null guard, so a null bean throws a
        // NullPointerException here.
        CourseWorkBeanParameter value = new CourseWorkBeanParameter();
        value.misLastSubmitDraft = courseWorkBean.isLastSubmitDraft();
        value.mLastSubmissionNum = courseWorkBean.getCurrentSubmissionNumber();

        // Without a pending draft the number moves past the current one, so current 2 gives 3;
        // with a draft it stays at 2, and a bean is taken from the submissions list only when that
        // list is not empty, otherwise mLastSubmissionBean stays null.
        if(!value.misLastSubmitDraft)
            value.mLastSubmissionNum++;
        else{
            // If the last submission is DRAFT one
            ArrayList<SubmissionBean> submissions = courseWorkBean.getSubmissions();
            if(CollectionUtil.isNotEmpty(submissions))
                value.mLastSubmissionBean = MapUtil.getFromEnd(1, submissions);
        }

        return value;
    }

    public static void setUserMembershipType(RoleMembershipType membershipType){
        userMembershipType = membershipType;
    }

    public static boolean isPreview() {
        return !CommonUtil.isStudentRole(userMembershipType);
    }

    public static boolean hasDueDate(CourseWorkBean courseWorkBean) {
        // Long.MAX_VALUE is the no-due-date marker, so any smaller due date counts as set; a null
        // bean has none.
        return courseWorkBean != null && courseWorkBean.getDueDate() < Long.MAX_VALUE;
    }

    /**
     * If the time is after the due date, the assessment is overdue. Instructors can
     * set the assessment without a due date, so the current time should never be after
     * Long.MAX_VALUE.  Need to check if the assessment is over due does not accept late submissions.
     * A null bean is treated as overdue.
     * @param bean  CourseWorkBean
     * @return  boolean
     */
    public static boolean isCourseWorkOverDue(CourseWorkBean bean){
        // Only assessments that refuse late work can be overdue here; with late submissions
        // allowed the result is false whatever the date. Example: a due date of 1000 ms with the
        // clock at 1000 ms gives true because the test is inclusive, while a due date of
        // Long.MAX_VALUE gives false.
        if(bean != null) {
            if(!bean.isAllowLateSubmissions()) {
                long dueDate = bean.getDueDate();
                return dueDate < Long.MAX_VALUE && System.currentTimeMillis() >= dueDate;
            }
        }
        else {
            Logr.error("isCourseWorkOverDue", "CourseWorkBean is null ");
            return true;
        }

        return false;
    }

    public static boolean isMissed(CourseWorkBean courseWorkBean) {
        return courseWorkBean != null &&
                getAssessmentState(courseWorkBean.getLocalObjectState()) == AssessmentAttribute.State.ASSESSMENT_STATE_MISSED;
    }

    /**
     * Convert the local object state to fit the AssessmentDetail component.
     */
    public static AssessmentAttribute.State getAssessmentState(int state) {
        AssessmentAttribute.State assessmentDetailState = AssessmentAttribute.State.ASSESSMENT_STATE_DEFAULT;
        // A value with no enum match gives null and leaves DEFAULT, as do matched states without a
        // case below; both late-submitted states collapse into SUBMITTED_LATE.
        SharedConst.CourseWorkState courseWorkState = SharedConst.CourseWorkState.getTypeFromValue(state);
        if (courseWorkState != null) {
            switch (courseWorkState) {
                case COURSEWORK_STATE_SUBMITTED_LATE_GRADED:
                case COURSEWORK_STATE_SUBMITTED_LATE_GRADE_PENDING:
                    assessmentDetailState = AssessmentAttribute.State.ASSESSMENT_STATE_SUBMITTED_LATE;
                    break;
                case COURSEWORK_STATE_NEW:
                    assessmentDetailState = AssessmentAttribute.State.ASSESSMENT_STATE_NEW;
                    break;
                case COURSEWORK_STATE_DRAFT_SAVED:
                    assessmentDetailState = AssessmentAttribute.State.ASSESSMENT_STATE_DRAFT_SAVED;
                    break;
                case COURSEWORK_STATE_MISSED:
                    assessmentDetailState = AssessmentAttribute.State.ASSESSMENT_STATE_MISSED;
                    break;
                case COURSEWORK_STATE_OVERDUE_LATE_SUBMISSIONS_ACCEPTED:
                    assessmentDetailState = AssessmentAttribute.State.ASSESSMENT_STATE_PAST_DUE;
                    break;
            }
        }
        return assessmentDetailState;
    }

    /**
     * The doc URL becomes the file URL and the getXythosId value becomes the file id; the other
     * fields copy across by name.
     */
    public static Attachment getAttachmentFromBean(AttachmentBean bean) {
        if (bean == null) {
            return null;
        }
        Attachment attachment = new Attachment();
        attachment.setFileName(bean.getFileName());
        attachment.setTitle(bean.getTitle());
        attachment.setFileUrl(bean.getDocUrl());
        attachment.setDocumentType(bean.getDocumentType());
        attachment.setFileId(bean.getXythosId());
        return attachment;
    }

    public static LearnedOutcome getLearnedOutcome(OutcomeBean outcomeBean) {
        if (outcomeBean == null) {
            return null;
        }
        LearnedOutcome attempt = new LearnedOutcome();
        // The goal id is used as the outcome's title and the outcome text as its definition.
        attempt.setTitle(outcomeBean.getGoalId());
        attempt.setDefinition(outcomeBean.getText());
        attempt.setGoalSet(outcomeBean.getSetName());
        attempt.setGoalCategory(outcomeBean.getCategoryName());
        return attempt;
    }

    public static Grade getGrade(GradeBean gradeBean){
        if (gradeBean == null) {
            return null;
        }

        // POINTS is kept when the format code has no enum match, and the default branch also picks
        // it for matched formats without their own case.
        Grade.GradeType gradeType = Grade.GradeType.POINTS;
        SharedConst.GradeFormatType sharedGradeFormatType = SharedConst.GradeFormatType.getTypeFromValue(gradeBean.getGradeFormatType());

        if(sharedGradeFormatType != null){
            switch (sharedGradeFormatType){
                case SCORE:
                    gradeType = Grade.GradeType.POINTS;
                    break;
                case PERCENT:
                    gradeType = Grade.GradeType.PERCENTAGE;
                    break;
                case TEXT:
                    gradeType = Grade.GradeType.TEXT;
                    break;
                case COMPLETE:
                    gradeType = Grade.GradeType.COMPLETION;
                    break;
                case TABULAR:
                    gradeType = Grade.GradeType.LETTER;
                    break;
                default:
                    gradeType = Grade.GradeType.POINTS;
            }
        }

        Double grade = gradeBean.getGrade();
        Double totalGrade = gradeBean.getTotalGrade();
        String displayColor = gradeBean.getDisplayColor();
        String displayScore = gradeBean.getDisplayScore();

        return new Grade(gradeType, grade, totalGrade, displayColor, displayScore);
    }

    public static Attempt getAttemptFromBean(SubmissionBean submissionBean) {
        if (submissionBean == null) {
            return null;
        }
        Attempt attempt = new Attempt();
        attempt.setAttemptNumber(submissionBean.getSubmissionNumber());
        attempt.setModifyDate(submissionBean.getSubmitDate());
        attempt.setSubmissionId(submissionBean.getId());
        // The grade and the comment flag are set only when the submission carries a grade;
        // hasComment looks at the first comment alone and is left untouched when there are no
        // comments.
        if(submissionBean.getGrade() != null){
            attempt.setGrade(getGrade(submissionBean.getGrade()));
            ArrayList<CommentBean> comments = submissionBean.getGrade().getComments();
            if(CollectionUtil.isNotEmpty(comments))
                attempt.setHasComment(!StringUtil.isEmpty(comments.get(0).getComment()));
        }
        return attempt;
    }
}
