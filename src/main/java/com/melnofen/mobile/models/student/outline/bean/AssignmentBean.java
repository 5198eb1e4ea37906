/*
 * Adapts an Assignment into a bean that adds one field, the conversation thread, to the
 * course-work fields it inherits, and converts it back. The constructor lets the superclass copy
 * the shared fields, then wraps the conversation in a DiscussionThreadBean. toNativeObject
 * rebuilds a fresh Assignment field by field from the inherited getters. It converts each nested
 * bean and list with that item's own toNativeObject and attaches the conversation last.
 */
package com.melnofen.mobile.models.student.outline.bean;

import com.melnofen.mobile.models.shared.profile.Profile;
import com.melnofen.mobile.models.student.discussion.bean.DiscussionThreadBean;
import com.melnofen.mobile.models.student.grade.GradeCriteria;
import com.melnofen.mobile.models.student.grade.GradeScale;
import com.melnofen.mobile.models.student.outline.Assignment;
import com.melnofen.mobile.models.student.outline.Attachment;
import com.melnofen.mobile.models.student.outline.Outcome;
import com.melnofen.mobile.models.student.outline.Submission;

import java.util.ArrayList;

public class AssignmentBean extends CourseWorkBean {

    /**
     * Null when the source had no usable conversation, or when none has been set.
     */
    private DiscussionThreadBean conversation;

    public AssignmentBean() {

    }

    public AssignmentBean(Assignment nativeObject) {
        // Java requires super to run first, so it runs before the null check and the parent's
        // constructor also receives a null source.
        super(nativeObject);
        if (nativeObject == null || nativeObject.isNull()) return;

        // The conversation is wrapped only when GetConversation returns an object that is not
        // null-flagged; otherwise the field stays null.
        if (nativeObject.GetConversation() != null && !nativeObject.GetConversation().isNull()) {
            this.conversation = new DiscussionThreadBean(nativeObject.GetConversation());
        }
    }

    public void setConversation(DiscussionThreadBean conversation) {
        this.conversation = conversation;
    }
    public DiscussionThreadBean getConversation() { return this.conversation; }

    /**
     * Builds a new Assignment rather than updating an existing one, so anything not set below
     * keeps whatever a new Assignment holds. Scalar and string values are passed as they stand,
     * while each single nested bean is converted only when non-null.
     */
    @Override
    public Assignment toNativeObject() {
        Assignment assignment = new Assignment();

        assignment.SetId(getId());
        assignment.SetTitle(getTitle());
        assignment.SetCreatedDate(getCreatedDate());
        assignment.SetCourseOutLineType(getCourseOutLineType());
        assignment.SetViewUrl(getViewUrl());
        if (getCourse() != null) {
            assignment.SetCourse(getCourse().toNativeObject());
        }
        if (getGrade() != null) {
            assignment.SetGrade(getGrade().toNativeObject());
        }
        // Every list below follows the same rule: a null or empty list skips the setter entirely,
        // and null elements are dropped, so a list of three with one null gives the Assignment two
        // entries.
        if (getGradeScales() != null && getGradeScales().size() > 0) {
            ArrayList<GradeScale> gradeScales = new ArrayList<GradeScale>();
            for (int i = 0; i < getGradeScales().size(); i++) {
               if (getGradeScales().get(i) != null) gradeScales.add(getGradeScales().get(i).toNativeObject());
            }
            assignment.setGradeScales(gradeScales);
        }
        assignment.SetIsExempt(isExempt());
        assignment.SetIsGraded(isGraded());

        assignment.SetDueDate(getDueDate());
        assignment.SetAllowLateSubmissions(isAllowLateSubmissions());
        assignment.SetTimeLimit(getTimeLimit());
        assignment.SetIsForceComplete(isForceComplete());
        if (getSubmissions() != null && getSubmissions().size() > 0) {
            ArrayList<Submission> submissions = new ArrayList<Submission>();
            for (int i = 0; i < getSubmissions().size(); i++) {
               if (getSubmissions().get(i) != null) submissions.add(getSubmissions().get(i).toNativeObject());
            }
            assignment.setSubmissions(submissions);
        }
        if (getAttachments() != null && getAttachments().size() > 0) {
            ArrayList<Attachment> attachments = new ArrayList<Attachment>();
            for (int i = 0; i < getAttachments().size(); i++) {
               if (getAttachments().get(i) != null) attachments.add(getAttachments().get(i).toNativeObject());
            }
            assignment.setAttachments(attachments);
        }
        if (getDiscussion() != null) {
            assignment.SetDiscussion(getDiscussion().toNativeObject());
        }

        // The submission-tracking values below are copied unchanged; nothing here compares, for
        // example, the current submission number with the maximum.
        assignment.SetDraftSavedDate(getDraftSavedDate());
        assignment.SetFresh(isFresh());
        assignment.SetAvailableStartDate(getAvailableStartDate());
        assignment.SetAvailableEndDate(getAvailableEndDate());
        assignment.SetMaxNumberOfSubmission(getMaxNumberOfSubmission());
        assignment.SetCurrentSubmissionNumber(getCurrentSubmissionNumber());
        assignment.SetCurrentGradedNumber(getCurrentGradedNumber());
        assignment.SetLastSubmitDate(getLastSubmitDate());
        assignment.SetIsLastSubmitDraft(isLastSubmitDraft());
        assignment.SetLastSubmissionId(getLastSubmissionId());

        assignment.SetInstruction(getInstruction());
        assignment.SetTestpaperWebLink(getTestpaperWebLink());
        assignment.SetIsTestpaperSupported(isTestpaperSupported());
        // Group members are converted to Profile objects under the same list rule.
        if (getGroupMembers() != null && getGroupMembers().size() > 0) {
            ArrayList<Profile> groupMembers = new ArrayList<Profile>();
            for (int i = 0; i < getGroupMembers().size(); i++) {
               if (getGroupMembers().get(i) != null) groupMembers.add(getGroupMembers().get(i).toNativeObject());
            }
            assignment.setGroupMembers(groupMembers);
        }

        assignment.SetIsTimerOn(isTimerOn());
        assignment.SetIsAutoSubmitOn(isAutoSubmitOn());
        assignment.SetHasPassword(isHasPassword());
        if (getGradeCriterias() != null && getGradeCriterias().size() > 0) {
            ArrayList<GradeCriteria> gradeCriterias = new ArrayList<GradeCriteria>();
            for (int i = 0; i < getGradeCriterias().size(); i++) {
               if (getGradeCriterias().get(i) != null) gradeCriterias.add(getGradeCriterias().get(i).toNativeObject());
            }
            assignment.setGradeCriterias(gradeCriterias);
        }
        if (getOutcomes() != null && getOutcomes().size() > 0) {
            ArrayList<Outcome> outcomes = new ArrayList<Outcome>();
            for (int i = 0; i < getOutcomes().size(); i++) {
               if (getOutcomes().get(i) != null) outcomes.add(getOutcomes().get(i).toNativeObject());
            }
            assignment.setOutcomes(outcomes);
        }
        assignment.SetGradeStrategy(getGradeStrategy());
        // getUnsyncedSubmission is converted only when non-null, like the other single nested
        // beans.
        if (getUnsyncedSubmission() != null) {
            assignment.SetUnsyncedSubmission(getUnsyncedSubmission().toNativeObject());
        }

        assignment.SetFailedReason(getFailedReason());
        assignment.SetLastOperation(getLastOperation());
        assignment.SetHasAdditionalAttempt(isHasAdditionalAttempt());

        // The conversation goes last; when it is null, SetConversation is not called at all rather
        // than being called with null.
        if (getConversation() != null) {
            assignment.SetConversation(getConversation().toNativeObject());
        }

        return assignment;
    }
}
