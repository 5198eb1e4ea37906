/*
 * Converts a native Test into a Java bean and back. The constructor lets CourseWorkBean copy the
 * course-work fields and then adds the test's questions as QuestionBeans. toNativeObject goes the
 * other way: it builds a new Test from every inherited field plus the questions, and calls
 * toNativeObject on each nested bean. Fields are copied by value, so later changes to the bean do
 * not reach a Test that was already built.
 */
package com.melnofen.mobile.shared.model.outline.bean;

import com.melnofen.mobile.shared.model.profile.Profile;
import com.melnofen.mobile.shared.model.grade.GradeCriteria;
import com.melnofen.mobile.shared.model.grade.GradeScale;
import com.melnofen.mobile.models.student.outline.Attachment;
import com.melnofen.mobile.shared.model.outline.Outcome;
import com.melnofen.mobile.shared.model.outline.Question;
import com.melnofen.mobile.shared.model.outline.Submission;
import com.melnofen.mobile.shared.model.outline.Test;

import java.util.ArrayList;

public class TestBean extends CourseWorkBean {
    /**
     * Starts empty, not null, so a bean built from a null or null-flagged Test still has an empty
     * list. setQuestions can put null here, and toNativeObject checks for that.
     */
    private ArrayList<QuestionBean> questions = new ArrayList<QuestionBean>();

    public TestBean(){
    }

    public TestBean(Test object){
        // The base constructor runs before the null check, so for a null Test only the question
        // loop is skipped.
        super(object);

        if(object == null || object.isNull()){
            return;
        }

        // Each native Question becomes its own QuestionBean, added in the order the native list
        // gives.
        if(object.GetQuestions() != null && !object.GetQuestions().isNull()){
            for (Question each: object.getQuestions()) {
                QuestionBean questionBean = new QuestionBean(each);
                questions.add(questionBean);
            }
        }
    }

    /**
     * Keeps the caller's list itself, so the caller's later changes to it show in this bean.
     */
    public void setQuestions(ArrayList<QuestionBean> questions) {
        this.questions = questions;
    }

    public ArrayList<QuestionBean> getQuestions() {
        return questions;
    }

    @Override
    public Test toNativeObject(){
        Test object = new Test();
        // Object fields such as id, title and URL are copied only when non-null, leaving the new
        // Test's default otherwise.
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
        // Nested lists are copied only when non-null and non-empty, and null entries are skipped.
        // For example, three grade scales with one null give a native list of two. An empty list
        // leaves setGradeScales uncalled.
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
        // Flags, dates and counters are passed on without a null check, so the bean's values
        // replace the new Test's defaults.
        object.SetIsExempt(isExempt());
        object.SetIsGraded(isGraded());
        object.SetDueDate(getDueDate());
        object.SetAllowLateSubmissions(isAllowLateSubmissions());
        object.SetTimeLimit(getTimeLimit());
        object.SetIsForceComplete(isForceComplete());
        // Submissions, attachments, group members, grade criteria and outcomes follow the same
        // rule as grade scales: each non-null entry is converted with its own toNativeObject.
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
        // A single nested bean such as the discussion or the unsynced submission is converted only
        // when present.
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
        if(getUnsyncedSubmission() != null){
            object.SetUnsyncedSubmission(getUnsyncedSubmission().toNativeObject());
        }
        object.SetFailedReason(getFailedReason());
        object.SetLastOperation(getLastOperation());
        object.SetHasAdditionalAttempt(isHasAdditionalAttempt());
        // Questions are converted last, each through QuestionBean.toNativeObject, with the same
        // skip-null and skip-empty rule.
        if(getQuestions() != null && getQuestions().size() > 0){
            ArrayList<Question> questions = new ArrayList<Question>();
            int i = 0;
            for(i = 0; i < getQuestions().size(); i += 1){
                if(getQuestions().get(i) != null){
                    questions.add(getQuestions().get(i).toNativeObject());
                }
            }
            object.setQuestions(questions);
        }
        return object;
    }
}
