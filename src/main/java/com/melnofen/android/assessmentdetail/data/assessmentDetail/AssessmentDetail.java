/*
 * Mutable record for one assessment: grading and attribute objects, attempts, display items,
 * timing values, due-date rules, attachments and URLs, and the init parameters it was opened with.
 * Fields are public, and most accessors simply read or assign a single field. getSubmissionId
 * replaces an empty stored id with "". The nested UnSupportReason enum turns integer codes into
 * reasons and falls back to NONE for codes it does not know.
 */
package com.melnofen.android.assessmentdetail.data.assessmentDetail;

import com.melnofen.android.assessmentdetail.data.AssessmentInitParameter;
import com.melnofen.android.assessmentdetail.data.Attachment;
import com.melnofen.mobile.android.bbfoundation.data.contentsettings.ConfigureContentSettings;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.AssessmentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.ScormAttribute;
import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import java.util.List;

public class AssessmentDetail {
    /**
     * Each reason has an explicit integer code from 0 to 8. getValue and fromValue use this code
     * rather than ordinal(), so reordering the constants keeps the mapping as long as the numbers
     * stay unique.
     */
    public enum UnSupportReason{
        NONE(0),
        UNSUPPORTED_QUESTION_TYPE(1),
        TIME_TEST_AUTO_SUBMISSION_OFF(2),
        ONE_AT_A_TIME_ON(3),
        OFFLINE_ASSIGNMENT(4),
        ASSIGNED_TO_GROUP(5),
        SHOW_SCORE_PER_QUESTION_OFF(6),
        SHOW_INCORRECT_QUESTIONS_OFF(7),
        UNSUPPORTED_OLD_B2VERSION(8)
        ;

        int mValue;

        private UnSupportReason(int value)
        {
            this.mValue = value;
        }

        /**
         * Linear scan over values() that returns the first constant whose code matches. For
         * example, fromValue(3) gives ONE_AT_A_TIME_ON, while fromValue(42) or fromValue(-1) gives
         * NONE. Callers therefore cannot tell an unknown code from code 0.
         */
        public static UnSupportReason fromValue(int value)
        {
            for(UnSupportReason deviceType : UnSupportReason.values())
            {
                if(deviceType.mValue == value)
                {
                    return deviceType;
                }
            }

            return NONE;
        }

        public int getValue(){return mValue;}
    }
    public ScormAttribute scormAttribute;
    public AssessmentAttribute assessmentAttribute;
    public Grade grade;
    public String assessmentDesc;
    /**
     * Ordered list of typed detail items. Setters store the caller's list reference, so later
     * changes made through that reference show up here.
     */
    public List<DetailItem> items;
    public List<Attempt> attempts;
    public String viewUrl;
    public String submissionId;
    /**
     * Time values here, down to softTimeLimit, are stored exactly as set, with no conversion, and
     * default to 0.
     */
    public long dueDate;
    public long currentTimeWithTimeZone;
    public long remainingTime;
    public boolean isClosed;
    public int displayAttemptIndex;

    public int outlineTypeId;


    public long timeLimit;
    public long softTimeLimit;
    public boolean hasPassword;
    public boolean proctoringServiceEnabled;
    public boolean showSettingsOption;
    /**
     * Explicitly false, which matches the default for boolean fields.
     */
    public boolean missed = false;
    public AssessmentDueType assessmentDueType;
    public List<Attachment> attachments;
    /**
     * Written through setAttemptsRwdUrls and read back through getRwdUrls.
     */
    public List<String> rwdUrls;
    public String previewRwdUrl;
    public AssessmentInitParameter assessmentInitParameter;
    public ContentType contentType;
    public List<ConfigureContentSettings> contentSettingsConfig;
    public GradeStrategyType gradeStrategyType;
    public boolean hasQuestions;
    public boolean skipForceComplete;
    public boolean timed;
    /**
     * Starts as NONE, so a new instance reports no reason. setUnSupportReason accepts null,
     * however, and getUnSupportReason then returns null.
     */
    public UnSupportReason unSupportReason = UnSupportReason.NONE;

    /**
     * These four due-date flags use mixed accessor names: IsDueDateEnforced/setIsDueDateEnforced,
     * IsProhibitNewAttempts/SetIsProhibitNewAttempts,
     * enableDueDateAccommodation/SetEnableDueDateAccommodation, and
     * isEnableTimeLimitAccommodation/setEnableTimeLimitAccommodation.
     */
    public boolean dueDateEnforced;
    public boolean prohibitNewAttempts;
    public boolean dueDateAccommodation;
    public boolean timeLimitAccommodation;

    public AssessmentOperationMode operationMode;

    /**
     * Capitalised getter for remainingTime. The matching writer is setRemainingTime.
     */
    public long GetRemainingTime() {
        return remainingTime;
    }

    public boolean IsDueDateEnforced(){return  dueDateEnforced;}

    public boolean IsProhibitNewAttempts(){return prohibitNewAttempts;}

    public void SetAssesmentDueType(int modifiedProhibitTimeLimit) {
    }

    public void SetEnableDueDateAccommodation(boolean enabled){dueDateAccommodation = enabled;}

    public void SetIsProhibitNewAttempts(boolean prohibit){prohibitNewAttempts = prohibit;}

    /**
     * Despite its name this is a getter: it returns dueDateAccommodation and changes nothing.
     */
    public boolean enableDueDateAccommodation(){return dueDateAccommodation;}

    public AssessmentAttribute getAssessmentAttribute() {
        return assessmentAttribute;
    }

    public String getAssessmentDesc() {
        return assessmentDesc;
    }

    public AssessmentDueType getAssessmentDueType() {
        return assessmentDueType;
    }

    public AssessmentInitParameter getAssessmentInitParameter() {
        return assessmentInitParameter;
    }

    public List<Attachment> getAttachments() {
        return attachments;
    }

    public List<Attempt> getAttempts() {
        return attempts;
    }

    public List<ConfigureContentSettings> getContentSettingsConfig() {
        return contentSettingsConfig;
    }

    public ContentType getContentType() {
        return contentType;
    }

    public long getCurrentTimeWithTimeZone() {
        return currentTimeWithTimeZone;
    }

    public int getDisplayAttemptIndex() {
        return displayAttemptIndex;
    }

    public long getDueDate() {
        return dueDate;
    }

    public Grade getGrade() {
        return grade;
    }

    public GradeStrategyType getGradeStrategyType() {
        return gradeStrategyType;
    }

    public List<DetailItem> getItems() {
        return items;
    }

    public AssessmentOperationMode getOperationMode(){return  operationMode;}

    public int getOutlineTypeId() {
        return outlineTypeId;
    }

    public String getPreviewRwdUrl() {
        return previewRwdUrl;
    }

    public List<String> getRwdUrls() {
        return rwdUrls;
    }

    public ScormAttribute getScormAttribute() {
        return scormAttribute;
    }

    public long getSoftTimeLimit() {
        return softTimeLimit;
    }

    /**
     * Whenever StringUtil.isEmpty reports the stored id as empty, callers get "" instead of the
     * stored value.
     */
    public String getSubmissionId() {
        if (StringUtil.isEmpty(submissionId)) {
            return "";
        }
        return submissionId;
    }

    public long getTimeLimit() {
        return timeLimit;
    }

    public UnSupportReason getUnSupportReason() {
        return unSupportReason;
    }

    public String getViewUrl() {
        return viewUrl;
    }

    public boolean hasPassword() {
        return hasPassword;
    }

    public boolean hasQuestions() {
        return hasQuestions;
    }

    public boolean isClosed() {
        return isClosed;
    }

    /**
     * Getter for timeLimitAccommodation, paired with setEnableTimeLimitAccommodation.
     */
    public boolean isEnableTimeLimitAccommodation(){return timeLimitAccommodation;}

    public boolean isMissed() {
        return missed;
    }

    public boolean isProctoringServiceEnabled() {
        return proctoringServiceEnabled;
    }

    public boolean isShowSettingsOption() {
        return showSettingsOption;
    }

    public boolean isSkipForceComplete() {
        return skipForceComplete;
    }

    public boolean isTimed() {
        return timed;
    }

    public void setAssessmentAttribute(AssessmentAttribute assessmentAttribute) {
        this.assessmentAttribute = assessmentAttribute;
    }

    public void setAssessmentDesc(String assessmentDesc) {
        this.assessmentDesc = assessmentDesc;
    }

    public void setAssessmentDueType(AssessmentDueType assessmentDueType) {
        this.assessmentDueType = assessmentDueType;
    }

    public void setAssessmentInitParameter(AssessmentInitParameter assessmentInitParameter) {
        this.assessmentInitParameter = assessmentInitParameter;
    }

    public void setAttachments(List<Attachment> attachments) {
        this.attachments = attachments;
    }

    public void setAttempts(List<Attempt> attempts) {
        this.attempts = attempts;
    }

    /**
     * The only setter for rwdUrls; there is no setRwdUrls.
     */
    public void setAttemptsRwdUrls(List<String> rwdUrls) {
        this.rwdUrls = rwdUrls;
    }

    public void setContentSettingsConfig(
            List<ConfigureContentSettings> contentSettingsConfig) {
        this.contentSettingsConfig = contentSettingsConfig;
    }

    public void setContentType(ContentType contentType) {
        this.contentType = contentType;
    }

    public void setCurrentTimeWithTimeZone(long currentTimeWithTimeZone) {
        this.currentTimeWithTimeZone = currentTimeWithTimeZone;
    }

    public void setDisplayAttemptIndex(int displayAttemptIndex) {
        this.displayAttemptIndex = displayAttemptIndex;
    }

    public void setDueDate(long dueDate) {
        this.dueDate = dueDate;
    }

    public void setEnableTimeLimitAccommodation(boolean enabled){timeLimitAccommodation = enabled;}

    public void setGrade(Grade grade) {
        this.grade = grade;
    }

    public void setGradeStrategyType(GradeStrategyType gradeStrategyType) {
        this.gradeStrategyType = gradeStrategyType;
    }

    public void setHasPassword(boolean hasPassword) {
        this.hasPassword = hasPassword;
    }

    public void setHasQuestions(boolean hasQuestions) {
        this.hasQuestions = hasQuestions;
    }

    public void setIsClosed(boolean isClosed) {
        this.isClosed = isClosed;
    }

    public void setIsDueDateEnforced(boolean enforced){dueDateEnforced = enforced;}

    public void setItems(List<DetailItem> items) {
        this.items = items;
    }

    public void setMissed(boolean missed) {
        this.missed = missed;
    }

    public void setOperationMode(AssessmentOperationMode operationMode){this.operationMode = operationMode;}

    public void setOutlineTypeId(int outlineTypeId) {
        this.outlineTypeId = outlineTypeId;
    }

    public void setPreviewRwdUrl(String previewRwdUrl) {
        this.previewRwdUrl = previewRwdUrl;
    }

    public void setProctoringServiceEnabled(boolean proctoringServiceEnabled) {
        this.proctoringServiceEnabled = proctoringServiceEnabled;
    }

    public void setRemainingTime(long remainingTime) {
        this.remainingTime = remainingTime;
    }

    public void setScormAttribute(ScormAttribute scormAttribute) {
        this.scormAttribute = scormAttribute;
    }

    public void setShowSettingsOption(boolean showSettingsOption) {
        this.showSettingsOption = showSettingsOption;
    }

    public void setSkipForceComplete(boolean skipForceComplete) {
        this.skipForceComplete = skipForceComplete;
    }

    public void setSoftTimeLimit(long softTimeLimit) {
        this.softTimeLimit = softTimeLimit;
    }

    public void setSubmissionId(String submissionId) {
        this.submissionId = submissionId;
    }

    public void setTimeLimit(long timeLimit) {
        this.timeLimit = timeLimit;
    }

    public void setTimed(boolean timed) {
        this.timed = timed;
    }

    public void setUnSupportReason(UnSupportReason unSupportReason) {
        this.unSupportReason = unSupportReason;
    }

    public void setViewUrl(String viewUrl) {
        this.viewUrl = viewUrl;
    }

}
