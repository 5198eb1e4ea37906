/*
 * A plain holder for one attempt, with one getter and setter per field and no checks. Each field
 * keeps its default (null, 0 or false) until it is set.
 */
package com.melnofen.android.assessmentdetail.data.assessmentDetail;

import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;

/**
 * One attempt (submission) of an assessment, as the attempts list shows it.
 */
public class Attempt {
    public int attemptNumber;
    public long modifyDate;
    public String submissionId;
    public Grade grade;
    public boolean hasComment;
    public boolean enabled;
    /**
     * Can be null, since AttemptStatus.fromValue returns null for an unknown status code.
     */
    public AttemptStatus attemptStatus;
    public String viewUrl;
    /**
     * A second address beside viewUrl; CheckPasswordData also carries an rwdUrl, as the address of
     * the attempt to open.
     */
    public String rwdUrl;

    public int getAttemptNumber() {
        return attemptNumber;
    }

    public long getModifyDate() {
        return modifyDate;
    }

    public String getSubmissionId() {
        return submissionId;
    }

    public Grade getGrade() {
        return grade;
    }

    /**
     * By bean naming, isHasComment exposes a property called hasComment, which matches the field.
     */
    public boolean isHasComment() {
        return hasComment;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public AttemptStatus getAttemptStatus() {
        return attemptStatus;
    }

    public String getViewUrl() {
        return viewUrl;
    }

    public String getRwdUrl() {
        return rwdUrl;
    }

    public void setAttemptNumber(int attemptNumber) {
        this.attemptNumber = attemptNumber;
    }

    public void setModifyDate(long modifyDate) {
        this.modifyDate = modifyDate;
    }

    public void setSubmissionId(String submissionId) {
        this.submissionId = submissionId;
    }

    public void setGrade(Grade grade) {
        this.grade = grade;
    }

    public void setHasComment(boolean hasComment) {
        this.hasComment = hasComment;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setAttemptStatus(AttemptStatus attemptStatus) {
        this.attemptStatus = attemptStatus;
    }

    public void setViewUrl(String viewUrl) {
        this.viewUrl = viewUrl;
    }

    public void setRwdUrl(String rwdUrl) {
        this.rwdUrl = rwdUrl;
    }
}
