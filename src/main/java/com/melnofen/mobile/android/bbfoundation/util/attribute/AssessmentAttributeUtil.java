/*
 * Builds the one-line subtitle for an assessment item from its state, the user's role, its due
 * date and attempt data, using string and plural resources. buildAssessmentSubtitle chooses text
 * by state. It takes a leading label from getStringByAssessmentState and attempt or submission
 * details from getAttemptOrSubmittedText, and joins the pieces with " - ". The two public subtitle
 * methods differ only in the pair of DurationFormatter objects they pass: one formats due dates,
 * the other last-submitted times. Every method is static and keeps no state.
 */
package com.melnofen.mobile.android.bbfoundation.util.attribute;

import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.melnofen.mobile.android.bbfoundation.R;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.AssessmentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.user.UserProfile;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import unnamed.AxDurationFormatter;
import unnamed.AxSubmittedAttributeFormatter;
import unnamed.DurationFormatter;
import unnamed.StaticLayoutBuilder;
import unnamed.SubmittedAttributeFormatter;

/**
 * Assessment attribute utility
 */

public class AssessmentAttributeUtil extends ContentAttributeUtil {

	/**
     * Get the attribute of either unlimited attempt count, attempt count or submitted time
     * @param attribute assessment attribute
     * @param res Resources
     * @param submittedTimeFormatter formatter for the last submitted time
     * @return attempt or submitted text, or null if there is no submitted time to show
     */
    public static String getAttemptOrSubmittedText(
            AssessmentAttribute attribute, Resources res, DurationFormatter submittedTimeFormatter) {
        // Unlimited attempts take priority over both the remaining count and the submission time,
        // so the submit flag is never checked on this path.
        if (attribute.isUnlimitedAttemptCount()) {
            return res.getString(
                    R.string.bbfoundation_assessment_attribute_util_unlimited_attempt);
        }

        // The left count is unboxed by the comparison below, so when attempts are limited the
        // attribute must supply a non-null value. Example: left 2 with submitting allowed returns
        // the attempt-left plural for quantity 2, while left 0 falls through to the last submitted
        // time.
        Integer left = attribute.getLeftAttemptCount();
        if (left > 0 && attribute.isAllowSubmit()) {
            return res.getQuantityString(
                    R.plurals.bbfoundation_assessment_attribute_util_label_attempt_left, left, left);
        }

        // Returns null, not "", when nothing was submitted; callers in this class append the
        // result only after a StringUtil.isEmpty check.
        Long time = attribute.getLastSubmittedTime();
        return time == null ? null : submittedTimeFormatter.format(time, res);
    }
    
	/**
	 * stringRes must take one format argument, the date text; the Ax path has no minute option, so
	 * ignoreMinute only affects the other path.
	 */
	public static String formatDateWithString(long milliseconds, Resources res, int stringRes, boolean isAx, boolean ignoreMinute) {
		return res.getString(
				stringRes,
				isAx ? getDateTimeStringForAx(milliseconds, res)
				: getDateTimeString(milliseconds, res, ignoreMinute));
	}
    
    /**
     * Build assessment subtitle
     * @param attribute assessment attribute
     * @param res Resources
     * @param dueDateFormatter formatter for the due date
     * @param submittedTimeFormatter formatter for the last submitted time
     * @return subtitle, empty if nothing applies
     */
	public static String buildAssessmentSubtitle(AssessmentAttribute attribute, Resources res,
                                                  DurationFormatter dueDateFormatter, DurationFormatter submittedTimeFormatter) {
        // Nothing is appended for a state with no case below, so the method then returns "" rather
        // than null.
        StringBuilder assessmentText = new StringBuilder();
        switch (attribute.getState()) {
            case ASSESSMENT_STATE_PAST_DUE:
            case ASSESSMENT_STATE_MISSED:
            case ASSESSMENT_STATE_DRAFT_SAVED:
            // getStringByAssessmentState maps NEW to "", so the separator checks skip " - " and
            // the subtitle starts with the due date or attempt text. Example: PAST_DUE with a due
            // date gives the over-due label, " - ", then the due date.
            case ASSESSMENT_STATE_NEW:
                String stateText = getStringByAssessmentState(attribute.getState(), res);
                assessmentText.append(stateText);
                // A due date takes precedence over attempt details; an instructor with no due date
                // gets only the state label.
                if (attribute.getDueDate() != null) {
                    if (!StringUtil.isEmpty(stateText)) {
                        assessmentText.append(" - ");
                    }
                    assessmentText.append(
                            dueDateFormatter.format(attribute.getDueDate(), res));
                } else if (attribute.getRole() != UserProfile.Role.Instructor) {
                    // Due date is null and role is not instructor. Append attempt count information.
                    String attemptCountOrSubmitTime = getAttemptOrSubmittedText(
                            attribute, res, submittedTimeFormatter);
                    if (!StringUtil.isEmpty(attemptCountOrSubmitTime)) {
                        if (!StringUtil.isEmpty(stateText)) {
                            assessmentText.append(" - ");
                        }
                        assessmentText.append(attemptCountOrSubmitTime);
                    }
                }
                break;
            case ASSESSMENT_STATE_DEFAULT:
                if (attribute.getRole() == UserProfile.Role.Instructor) {
                    if (attribute.getDueDate() != null) {
                        assessmentText.append(
                                dueDateFormatter.format(attribute.getDueDate(), res));
                    }
                } else {

                    // Once an attempt exists, attempt or submission text replaces the due date; it
                    // is empty when no attempts are left and nothing was submitted.
                    if ((attribute.getAttemptNumber() != null
                            && attribute.getAttemptNumber() > 0)) {
                        String attemptText = getAttemptOrSubmittedText(attribute, res, submittedTimeFormatter);
                        if (!StringUtil.isEmpty(attemptText)) {
                            assessmentText.append(attemptText);
                        }
                    } else if (attribute.getDueDate() != null) {
                        assessmentText.append(
                                dueDateFormatter.format(attribute.getDueDate(), res));
                    } else {
                        // show attempts only if no due date
                        if (attribute.isUnlimitedAttemptCount()) {
                            assessmentText.append(res.getString(
                                    R.string.bbfoundation_assessment_attribute_util_unlimited_attempt));
                        } else {
                            // Unlike getAttemptOrSubmittedText, this check lets zero through, so
                            // the plural is shown with quantity 0; only a negative count leaves
                            // the subtitle empty.
                            Integer leftAttemptCount = attribute.getLeftAttemptCount();
                            if (leftAttemptCount >= 0) {
                                assessmentText.append(res.getQuantityString(
                                        R.plurals.bbfoundation_assessment_attribute_util_label_attempt_left,
                                        leftAttemptCount, leftAttemptCount));
                            }
                        }

                    }
                }
                break;
            // The late label always appears; the attempt or submitted text follows after " - "
            // only when it is non-empty.
            case ASSESSMENT_STATE_SUBMITTED_LATE:
                assessmentText.append(
                        res.getString(R.string.bbfoundation_assessment_attribute_util_label_submitted_late));

                String lateAttempt = getAttemptOrSubmittedText(attribute, res, submittedTimeFormatter);
                if (!StringUtil.isEmpty(lateAttempt)) {
                    assessmentText.append(" - ");
                    assessmentText.append(lateAttempt);
                }
                break;
            case ASSESSMENT_STATE_SUBMITTED:
                String submittedText = getAttemptOrSubmittedText(attribute, res, submittedTimeFormatter);
                if (!StringUtil.isEmpty(submittedText)) {
                    assessmentText.append(submittedText);
                }
        }
        return assessmentText.toString();
    }

    /**
     * Get assessment attribute subtitle
     * @param attribute assessment attribute
     * @param res Resources
     * @return String subtitle, cannot be null. If all the available information are absent, return empty string
     */
    public static String getAssessmentAttributeSubtitle(@NonNull AssessmentAttribute attribute, @NonNull Resources res) {
        // Passes StaticLayoutBuilder for due dates and SubmittedAttributeFormatter for submission
        // times; this is the only difference from getAssessmentAttributeSubtitleForAx.
        return buildAssessmentSubtitle(attribute, res, new StaticLayoutBuilder(), new SubmittedAttributeFormatter());
    }

    /**
     * Get assessment attribute subtitle for AX environment.
     * @param attribute assessment attribute
     * @param res Resources
     * @return String subtitle
     */
    public static String getAssessmentAttributeSubtitleForAx(@NonNull AssessmentAttribute attribute, @NonNull Resources res) {
        return buildAssessmentSubtitle(attribute, res, new AxDurationFormatter(), new AxSubmittedAttributeFormatter());
    }


    /**
     * get message string for assessment state
     * @param state assessment state
     * @param res Resources
     * @return formatted string
     */
    @Nullable
    @VisibleForTesting
    public static String getStringByAssessmentState(AssessmentAttribute.State state, Resources res) {
        // -1 marks an unmapped state; NEW, DEFAULT and SUBMITTED return "" without a resource
        // lookup.
        int resId = -1;
        switch (state) {
            case ASSESSMENT_STATE_PAST_DUE:
                resId = R.string.bbfoundation_assessment_attribute_util_label_over_due;
                break;
            case ASSESSMENT_STATE_MISSED:
                resId = R.string.bbfoundation_assessment_attribute_util_label_missed;
                break;
            case ASSESSMENT_STATE_DRAFT_SAVED:
                resId = R.string.bbfoundation_assessment_attribute_util_label_draft_saved;
                break;
            case ASSESSMENT_STATE_SUBMITTED_LATE:
                resId = R.string.bbfoundation_assessment_attribute_util_label_submitted_late;
                break;
        }
        return resId == -1 ? "" : res.getString(resId);
    }
    
}
