/*
 * Mutable model of one assessment submission: its sections, summary, additional content, grades,
 * review comments, rubric and responsive links, timing, criteria and revision ids. Every field is
 * public and also has a getter and setter, with no checks or copies. Lists and objects handed to a
 * setter are stored by reference and shared with the caller. Object fields start null and the
 * primitives start at false or 0 until set.
 */
package com.melnofen.android.submissiondetail.data.submissionDetail;

import com.melnofen.android.submissiondetail.fragment.AssessmentSubmissionPresenter;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.AssessmentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;

import java.util.List;

public class Submission {

    public List<Section> sections;

    public Summary summary;

    /**
     * A plain id string kept apart from criteria; nothing in this class links the two.
     */
    public String gradeCriteriaId;

    /**
     * Holds the presenter's own InitParameter type, so this model class depends on the presenter
     * class.
     */
    public AssessmentSubmissionPresenter.InitParameter initParameter;

    /**
     * Stored as a plain string, without parsing or validation, like rubricMoreDetailsUrl.
     */
    public String responsiveUrl;

    public ResponseViewCriteria criteria;

    /**
     * Defaults to 0 when never set.
     */
    public long submitDate;

    public SubmissionDuration duration;

    public AdditionalContent additionalContent;

    /**
     * Written through setIsSettingsSupported and read through isSettingsSupported.
     */
    public boolean settingsSupported;

    public ContentType contentType;

    public String rubricMoreDetailsUrl;

    public String reviewComments;

    /**
     * Grade of the submission as a whole, distinct from the grade each Question carries.
     */
    public Grade submissionGrade;

    public AssessmentAttribute assessmentAttribute;

    /**
     * Ids of the saved revision and of the auto-saved one, when the attempt has them; a timed
     * attempt that resumes continues from one of them.
     */
    public String revisionId;

    public String autoSaveRevisionId;

    public String getRevisionId() {
        return revisionId;
    }

    public String getAutoSaveRevisionId() {
        return autoSaveRevisionId;
    }

    public AdditionalContent getAdditionalContent() {
        return additionalContent;
    }

    public AssessmentAttribute getAssessmentAttribute() {
        return assessmentAttribute;
    }

    public ContentType getContentType() {
        return contentType;
    }

    public ResponseViewCriteria getCriteria() {
        return criteria;
    }

    public SubmissionDuration getDuration() {
        return duration;
    }

    public String getGradeCriteriaId() {
        return gradeCriteriaId;
    }

    public AssessmentSubmissionPresenter.InitParameter getInitParameter() {
        return initParameter;
    }

    public String getResponsiveUrl() {
        return responsiveUrl;
    }

    public String getReviewComments() {
        return reviewComments;
    }

    public String getRubricMoreDetailsUrl() {
        return rubricMoreDetailsUrl;
    }

    public List<Section> getSections() {
        return sections;
    }

    public Grade getSubmissionGrade() {
        return submissionGrade;
    }

    public long getSubmitDate() {
        return submitDate;
    }

    public Summary getSummary() {
        return summary;
    }

    public boolean isSettingsSupported() {
        return settingsSupported;
    }

    public void setAdditionalContent(AdditionalContent additionalContent) {
        this.additionalContent = additionalContent;
    }

    public void setAssessmentAttribute(AssessmentAttribute assessmentAttribute) {
        this.assessmentAttribute = assessmentAttribute;
    }

    public void setContentType(ContentType contentType) {
        this.contentType = contentType;
    }

    public void setCriteria(ResponseViewCriteria criteria) {
        this.criteria = criteria;
    }

    public void setDuration(SubmissionDuration duration) {
        this.duration = duration;
    }

    public void setGradeCriteriaId(String gradeCriteriaId) {
        this.gradeCriteriaId = gradeCriteriaId;
    }

    public void setInitParameter(AssessmentSubmissionPresenter.InitParameter initParameter) {
        this.initParameter = initParameter;
    }

    public void setIsSettingsSupported(boolean isSettingsSupported) {
        this.settingsSupported = isSettingsSupported;
    }

    public void setResponsiveUrl(String responsiveUrl) {
        this.responsiveUrl = responsiveUrl;
    }

    public void setReviewComments(String reviewComments) {
        this.reviewComments = reviewComments;
    }

    public void setRubricMoreDetailsUrl(String rubricMoreDetailsUrl) {
        this.rubricMoreDetailsUrl = rubricMoreDetailsUrl;
    }

    public void setSections(List<Section> sections) {
        this.sections = sections;
    }

    public void setSubmissionGrade(Grade submissionGrade) {
        this.submissionGrade = submissionGrade;
    }

    public void setSubmitDate(long submitDate) {
        this.submitDate = submitDate;
    }

    public void setSummary(Summary summary) {
        this.summary = summary;
    }
}
