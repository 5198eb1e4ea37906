/*
 * Java bean for a native Survey that adds no fields to CourseWorkBean. Reading from native is done
 * wholly by the superclass constructor. toNativeObject creates a new native Survey and copies
 * every inherited field into it one by one, without calling a shared converter. Primitives are
 * always written. Strings and nested beans are written when non-null. Lists are written when they
 * hold at least one element, with null elements skipped.
 */
package com.melnofen.mobile.shared.model.outline.bean;

import com.melnofen.mobile.shared.model.profile.Profile;
import com.melnofen.mobile.shared.model.grade.GradeCriteria;
import com.melnofen.mobile.shared.model.grade.GradeScale;
import com.melnofen.mobile.models.student.outline.Attachment;
import com.melnofen.mobile.shared.model.outline.Outcome;
import com.melnofen.mobile.shared.model.outline.Submission;
import com.melnofen.mobile.shared.model.outline.Survey;

import java.util.ArrayList;

public class SurveyBean extends CourseWorkBean {

    public SurveyBean(){
    }

    /**
     * All reading happens in the CourseWorkBean constructor; a null reference or null pointer
     * leaves the inherited defaults.
     */
    public SurveyBean(Survey object){
        super(object);

        if(object == null || object.isNull()){
            return;
        }

    }

    /**
     * Because this override sets each field itself, a field added to CourseWorkBean reaches the
     * native Survey only once a matching line is added here.
     */
    @Override
    public Survey toNativeObject(){
        Survey object = new Survey();
        if(getId() != null){
            object.SetId(getId());
        }
        if(getTitle() != null){
            object.SetTitle(getTitle());
        }
        object.SetCreatedDate(getCreatedDate());
        object.SetCourseOutLineType(getCourseOutLineType());
        if(getViewUrl() != null){
            object.SetViewUrl(getViewUrl());
        }
        if(getCourse() != null){
            object.SetCourse(getCourse().toNativeObject());
        }
        if(getGrade() != null){
            object.SetGrade(getGrade().toNativeObject());
        }
        // Sent only when non-empty, and null entries are dropped. For example, three scales with
        // one null give a native list of two, in their original order.
        if(getGradeScales() != null && getGradeScales().size() > 0){
            ArrayList<GradeScale> gradeScales = new ArrayList<GradeScale>();
            int i = 0;
            for(i = 0; i < getGradeScales().size(); i += 1){
                if(getGradeScales().get(i) != null){
                    gradeScales.add(getGradeScales().get(i).toNativeObject());
                }
            }
            object.setGradeScales(gradeScales);
        }
        object.SetIsExempt(isExempt());
        object.SetIsGraded(isGraded());
        // Dates, limits and flags are primitives and are always written, even when they are still
        // zero or false.
        object.SetDueDate(getDueDate());
        object.SetAllowLateSubmissions(isAllowLateSubmissions());
        object.SetTimeLimit(getTimeLimit());
        object.SetIsForceComplete(isForceComplete());
        // Each submission converts itself through its own toNativeObject. This list and the
        // attachment, group member, grade criteria and outcome lists all follow the same
        // non-empty, skip-null rule.
        if(getSubmissions() != null && getSubmissions().size() > 0){
            ArrayList<Submission> submissions = new ArrayList<Submission>();
            int i = 0;
            for(i = 0; i < getSubmissions().size(); i += 1){
                if(getSubmissions().get(i) != null){
                    submissions.add(getSubmissions().get(i).toNativeObject());
                }
            }
            object.setSubmissions(submissions);
        }
        if(getAttachments() != null && getAttachments().size() > 0){
            ArrayList<Attachment> attachments = new ArrayList<Attachment>();
            int i = 0;
            for(i = 0; i < getAttachments().size(); i += 1){
                if(getAttachments().get(i) != null){
                    attachments.add(getAttachments().get(i).toNativeObject());
                }
            }
            object.setAttachments(attachments);
        }
        if(getDiscussion() != null){
            object.SetDiscussion(getDiscussion().toNativeObject());
        }
        object.SetDraftSavedDate(getDraftSavedDate());
        object.SetFresh(isFresh());
        object.SetAvailableStartDate(getAvailableStartDate());
        object.SetAvailableEndDate(getAvailableEndDate());
        object.SetMaxNumberOfSubmission(getMaxNumberOfSubmission());
        object.SetCurrentSubmissionNumber(getCurrentSubmissionNumber());
        object.SetCurrentGradedNumber(getCurrentGradedNumber());
        object.SetLastSubmitDate(getLastSubmitDate());
        object.SetIsLastSubmitDraft(isLastSubmitDraft());
        // Text fields such as the last submission id, instruction and testpaper link are set only
        // when non-null.
        if(getLastSubmissionId() != null){
            object.SetLastSubmissionId(getLastSubmissionId());
        }
        if(getInstruction() != null){
            object.SetInstruction(getInstruction());
        }
        if(getTestpaperWebLink() != null){
            object.SetTestpaperWebLink(getTestpaperWebLink());
        }
        object.SetIsTestpaperSupported(isTestpaperSupported());
        if(getGroupMembers() != null && getGroupMembers().size() > 0){
            ArrayList<Profile> groupMembers = new ArrayList<Profile>();
            int i = 0;
            for(i = 0; i < getGroupMembers().size(); i += 1){
                if(getGroupMembers().get(i) != null){
                    groupMembers.add(getGroupMembers().get(i).toNativeObject());
                }
            }
            object.setGroupMembers(groupMembers);
        }
        object.SetIsTimerOn(isTimerOn());
        object.SetIsAutoSubmitOn(isAutoSubmitOn());
        object.SetHasPassword(isHasPassword());
        if(getGradeCriterias() != null && getGradeCriterias().size() > 0){
            ArrayList<GradeCriteria> gradeCriterias = new ArrayList<GradeCriteria>();
            int i = 0;
            for(i = 0; i < getGradeCriterias().size(); i += 1){
                if(getGradeCriterias().get(i) != null){
                    gradeCriterias.add(getGradeCriterias().get(i).toNativeObject());
                }
            }
            object.setGradeCriterias(gradeCriterias);
        }
        if(getOutcomes() != null && getOutcomes().size() > 0){
            ArrayList<Outcome> outcomes = new ArrayList<Outcome>();
            int i = 0;
            for(i = 0; i < getOutcomes().size(); i += 1){
                if(getOutcomes().get(i) != null){
                    outcomes.add(getOutcomes().get(i).toNativeObject());
                }
            }
            object.setOutcomes(outcomes);
        }
        object.SetGradeStrategy(getGradeStrategy());
        // The unsynced submission is converted only when present; otherwise the native object
        // keeps its default.
        if(getUnsyncedSubmission() != null){
            object.SetUnsyncedSubmission(getUnsyncedSubmission().toNativeObject());
        }
        // The failed reason and last operation are passed on without a null check.
        object.SetFailedReason(getFailedReason());
        object.SetLastOperation(getLastOperation());
        object.SetHasAdditionalAttempt(isHasAdditionalAttempt());
        return object;
    }
}
