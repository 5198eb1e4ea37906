/*
 * Mutable set of values for opening an assessment detail: course, content, column and coursework
 * ids, a title, an attempt URL, a role membership type and several boolean flags. Each of the
 * fifteen fields is public and also has a getter and a setter that only read or assign it, so
 * direct access and the accessors share the same state. copyOptional merges a fixed subset of
 * another instance into this one.
 */
package com.melnofen.android.assessmentdetail.data;

import com.melnofen.mobile.android.bbfoundation.data.coursecontent.RoleMembershipType;

public class AssessmentInitParameter {
    public String courseId;
    public String contentId;
    public String detailTitle;
    public String columnId;
    public boolean organization;
    /**
     * Held as a String, unlike the other yes/no style settings, which are booleans.
     */
    public String singleAttempt;
    public String courseworkId;
    public String attemptRwdUrl;
    public RoleMembershipType roleManagerType;
    public boolean uploading;
    public boolean requirePassword;
    public boolean forceComplete;
    public boolean openAttempts;
    public boolean onlyViewDetail;
    public boolean showSettingsOption;

    public String getAttemptRwdUrl() {
        return attemptRwdUrl;
    }

    public String getColumnId() {
        return columnId;
    }

    public String getContentId() {
        return contentId;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getCourseworkId() {
        return courseworkId;
    }

    public String getDetailTitle() {
        return detailTitle;
    }

    public RoleMembershipType getRoleManagerType() {
        return roleManagerType;
    }

    public String getSingleAttempt() {
        return singleAttempt;
    }

    public boolean isForceComplete() {
        return forceComplete;
    }

    public boolean isOnlyViewDetail() {
        return onlyViewDetail;
    }

    public boolean isOpenAttempts() {
        return openAttempts;
    }

    public boolean isOrganization() {
        return organization;
    }

    public boolean isRequirePassword() {
        return requirePassword;
    }

    public boolean isShowSettingsOption() {
        return showSettingsOption;
    }

    public boolean isUploading() {
        return uploading;
    }

    public void setAttemptRwdUrl(String attempRwdUrl) {
        this.attemptRwdUrl = attempRwdUrl;
    }

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCourseworkId(String courseworkId) {
        this.courseworkId = courseworkId;
    }

    public void setDetailTitle(String detailTitle) {
        this.detailTitle = detailTitle;
    }

    public void setForceComplete(boolean forceComplete) {
        this.forceComplete = forceComplete;
    }

    public void setOnlyViewDetail(boolean onlyViewDetail) {
        this.onlyViewDetail = onlyViewDetail;
    }

    public void setOpenAttempts(boolean openAttempts) {
        this.openAttempts = openAttempts;
    }

    public void setOrganization(boolean organization) {
        this.organization = organization;
    }

    public void setRequirePassword(boolean requirePassword) {
        this.requirePassword = requirePassword;
    }

    public void setRoleManagerType(RoleMembershipType roleManagerType) {
        this.roleManagerType = roleManagerType;
    }

    public void setShowSettingsOption(boolean showSettingsOption) {
        this.showSettingsOption = showSettingsOption;
    }

    public void setSingleAttempt(String singleAttempt) {
        this.singleAttempt = singleAttempt;
    }

    public void setUploading(boolean uploading) {
        this.uploading = uploading;
    }

    /**
     * Overwrites only detailTitle, uploading, requirePassword and forceComplete from the argument.
     * The ids, the URL, the role and the remaining flags keep their current values.
     */
    public void copyOptional(AssessmentInitParameter assessmentInitParameter)
    {
        // A null argument leaves this object unchanged instead of throwing.
        if(assessmentInitParameter != null)
        {
            // The copy is unconditional per field, so a null title in the source replaces a
            // non-null title here.
            this.setDetailTitle(assessmentInitParameter.getDetailTitle());
            this.setUploading(assessmentInitParameter.isUploading());
            this.setRequirePassword(assessmentInitParameter.isRequirePassword());
            this.setForceComplete(assessmentInitParameter.isForceComplete());
        }
    }
}
