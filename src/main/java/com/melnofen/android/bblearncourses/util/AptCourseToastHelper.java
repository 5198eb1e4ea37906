/*
 * Builds bottom-toast data for the course timeline screen: a registration reminder over all terms,
 * a warning after a course add, remove or change moves total credits outside the selected pace
 * bounds, and a notice when the academic plan has changed. Each builder returns null when there is
 * nothing to show. The course-change builder resets the change info once it gets past every
 * validation check. Waitlist and pre-program plans, detected by isWaitlistOrPrePlan, get different
 * text or an empty button string.
 */
package com.melnofen.android.bblearncourses.util;

import android.content.Context;
import android.support.annotation.Nullable;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.BbFoundation.util.CollectionUtil;
import com.melnofen.android.BbFoundation.util.DateUtil;
import com.melnofen.android.BbFoundation.util.StringUtil;
import com.melnofen.android.bblearncourses.R;
import com.melnofen.android.bblearncourses.data.apt.AptCourseChangeWarningToastInfo;
import com.melnofen.android.bblearncourses.data.apt.AptCurriculumTimeline;
import com.melnofen.android.bblearncourses.fragment.apt.coursetimeline.toast.AptBottomSlidingWarningStyleCourseChangeEnum;
import com.melnofen.android.bblearncourses.fragment.apt.coursetimeline.toast.AptBottomSlidingWarningStyleProgramChangeEnum;
import com.melnofen.android.bblearncourses.fragment.apt.coursetimeline.toast.AptBottomSlidingWarningStyleRegistrationEnum;
import com.melnofen.android.bblearncourses.fragment.apt.coursetimeline.toast.AptCourseTimelineToastData;
import com.melnofen.android.bblearncourses.view.apt.AptBottomSlidingWarningView;
import com.melnofen.android.bbstudentshared.data.apt.AptAcademicPlanData;
import com.melnofen.mobile.models.apt.utils.BbAptConstantEnum;

import java.util.List;

public class AptCourseToastHelper {
    /**
     * Returns null unless at least one term both shows a schedule warning and has a non-null
     * warning type; the first loop picks the style and the second builds the text.
     */
    public static AptCourseTimelineToastData generateRegistrationReminderToastData(Context context, List<AptCurriculumTimeline> autoAddingDataList) {
        AptBottomSlidingWarningStyleRegistrationEnum style = null;
        String toastContent = "";
        boolean hasWarning = false;
        // This starts true and turns false only once two flagged terms map to different styles.
        boolean hasSameWarning = true;
        if (CollectionUtil.size(autoAddingDataList) >= 1) {
            // find a common warning style for all terms; mixed styles fall back to OTHER
            for (AptCurriculumTimeline courseTimelineData : autoAddingDataList) {
                // For example, two AFTER_ENROLLMENT_CLOSE terms give REGISTRATION_CLOSED, while
                // one of those plus any other type gives OTHER with hasSameWarning false. After
                // such a mismatch, a later REGISTRATION_CLOSED term also mismatches OTHER, so the
                // style stays OTHER.
                if (courseTimelineData.isShowScheduleWarning() && courseTimelineData.getAptClassScheduleWarningType() != null) {
                    AptBottomSlidingWarningStyleRegistrationEnum curStyle = null;
                    switch (courseTimelineData.getAptClassScheduleWarningType()) {
                        case AFTER_ENROLLMENT_CLOSE:
                            curStyle = AptBottomSlidingWarningStyleRegistrationEnum.REGISTRATION_CLOSED;
                            break;
                        default:
                            curStyle = AptBottomSlidingWarningStyleRegistrationEnum.OTHER;
                            break;
                    }
                    if (style == null) {
                        hasWarning = true;
                        style = curStyle;
                    } else {
                        if (style == curStyle) {
                            hasWarning = true;
                            style = curStyle;
                        } else {
                            hasWarning = true;
                            style = AptBottomSlidingWarningStyleRegistrationEnum.OTHER;
                            hasSameWarning = false;
                        }
                    }
                }
            }

            // Text is built from every term with a warning type, whether or not it shows a
            // warning, so the text can name terms that played no part in picking the style; lines
            // are joined with newlines.
            for (AptCurriculumTimeline courseTimelineData : autoAddingDataList) {
                if (courseTimelineData.getAptClassScheduleWarningType() != null) {
                    switch (courseTimelineData.getAptClassScheduleWarningType()) {
                        case AFTER_ENROLLMENT_CLOSE:
                            // After-close lines are written only when all flagged terms share one
                            // style; in the mixed case only the lines with registration end dates
                            // remain.
                            if (hasSameWarning) {
                                if (StringUtil.isNotEmpty(toastContent)) {
                                    toastContent += "\n";
                                }

                                toastContent += context.getResources().getString(R.string.student_apt_schedule_registration_reminder_after_enrollment_close_content, courseTimelineData.getName());
                            }
                            break;

                        default:
                            if (StringUtil.isNotEmpty(toastContent)) {
                                toastContent += "\n";
                            }

                            // The term's registration end time is formatted as month and day for
                            // the before-close line.
                            String date = DateUtil.getMediumLongDate(courseTimelineData.getTermRegistrationEndTime(), context, DateUtil.DateType.MONTH_DAY);
                            toastContent += context.getResources().getString(R.string.student_apt_schedule_registration_reminder_before_enrollment_close_content_part_2, courseTimelineData.getName(), date);
                            break;
                    }
                }
            }
        }

        AptCourseTimelineToastData result = null;
        // style is never null here, because every path that sets hasWarning also sets style.
        if (hasWarning) {
            String toastButtonMessage = "";
            // The button text is loaded only for styles that say it is visible; otherwise it stays
            // empty.
            if (style.isToastStringVisible()) {
                toastButtonMessage = context.getString(style.getToastStringId());
            }

            result = new AptCourseTimelineToastData(style, toastButtonMessage, toastContent);
        }
        return result;
    }

    /**
     * Returns null when the change info is invalid, when the pace type, bounds or graduation
     * change type are out of range, or when credits stay within the bounds. Each early return
     * skips the reset at the end, so only fully validated info is consumed.
     */
    public static AptCourseTimelineToastData generateCourseChangeToastData(Context context, AptCourseChangeWarningToastInfo aptCourseChangeWarningToastInfo, AptAcademicPlanData aptAcademicPlanData) {
        AptCourseTimelineToastData aptCourseTimelineToastData = null;
        if (!aptCourseChangeWarningToastInfo.isValid()) {
            // nothing to show for invalid change info
            return aptCourseTimelineToastData;
        }

        AptCourseChangeWarningToastInfo.AptCourseChangeActionType action = aptCourseChangeWarningToastInfo.getAptCourseChangeActionType();
        int timelinePaceType = aptCourseChangeWarningToastInfo.getSelectedTimelinePace().getType();
        int changeType = aptCourseChangeWarningToastInfo.getEstGradChangeType();
        // A missing graduation term becomes "" so it can be formatted into the button text.
        String estGradTerm = aptCourseChangeWarningToastInfo.getEstGradTerm() == null ? "" : aptCourseChangeWarningToastInfo.getEstGradTerm();
        double totalCredits = aptCourseChangeWarningToastInfo.getTotalCredits();

        // The type must be a valid index into BbProgramTimelineType; the -1 default pace type
        // fails here.
        if (timelinePaceType < 0 || timelinePaceType >= BbAptConstantEnum.BbProgramTimelineType.values().length) {
            Logr.error("AptCourseToastHelper", "timelinePaceType error: " + timelinePaceType);
            return aptCourseTimelineToastData;
        }

        double lowerBound = aptCourseChangeWarningToastInfo.getSelectedTimelinePace().getLowerBound();
        double upperBound = aptCourseChangeWarningToastInfo.getSelectedTimelinePace().getUpperBound();

        // Rejects negative or Double.MAX_VALUE bounds and inverted ranges; for example, lower 12
        // and upper 18 pass, while lower 18 and upper 12 are rejected.
        if ((lowerBound < 0 || lowerBound == Double.MAX_VALUE || upperBound < 0 || upperBound == Double.MAX_VALUE || lowerBound > upperBound)) {
            Logr.error("AptCourseToastHelper", "lowerBound or upperBound error: lowerBound = " + lowerBound + ", upperBound = " + upperBound);
            return aptCourseTimelineToastData;
        }

        if (changeType < 0 || changeType >= BbAptConstantEnum.BbEstGradChangeType.values().length) {
            Logr.error("AptCourseToastHelper", "estGradChangeType error: " + changeType);
            return aptCourseTimelineToastData;
        }

        // Safe to index by ordinal only because of the range check just above.
        BbAptConstantEnum.BbEstGradChangeType estGradChangeType = BbAptConstantEnum.BbEstGradChangeType.values()[changeType];
        AptBottomSlidingWarningStyleCourseChangeEnum style = AptBottomSlidingWarningStyleCourseChangeEnum.ADD_SAME_GRADUATE_DATE;
        switch (action) {
            case NO_CHANGE:
                style = null;
                Logr.info("AptCourseToastHelper", "No add/remove!");
                break;
            case ADD:
                // The check is strict: with upper bound 18, a total of 19 gives a style from the
                // graduation change type, and 18 gives none.
                if (totalCredits > upperBound) {
                    style = getAddCourseChangeEnum(estGradChangeType);
                } else {
                    style = null;
                }
                break;
            case REMOVE:
                // With lower bound 12, a total of 11 gives a remove style, and 12 gives none.
                if (totalCredits < lowerBound) {
                    style = getRemoveCourseChangeEnum(estGradChangeType);
                } else {
                    style = null;
                }
                break;
            case CHANGED:
                // A change checks the upper bound first, then the lower, so at most one direction
                // is reported.
                if (totalCredits > upperBound) {
                    style = getAddCourseChangeEnum(estGradChangeType);
                } else if (totalCredits < lowerBound) {
                    style = getRemoveCourseChangeEnum(estGradChangeType);
                } else {
                    style = null;
                }
        }

        if (style != null) {
            // The secondary string is formatted with the estimated graduation term, while the main
            // toast string takes no arguments.
            String buttonString = context.getResources().getString(style.getSecondaryToastStringId(), estGradTerm);
            String toastString = context.getString(style.getToastStringId());
            // Waitlist and pre-program plans get no button text.
            if (isWaitlistOrPrePlan(aptAcademicPlanData)) {
                buttonString = "";
            }
            aptCourseTimelineToastData = new AptCourseTimelineToastData(style, toastString, buttonString);
        }

        // reset the change info once it has been evaluated
        aptCourseChangeWarningToastInfo.reset();
        return aptCourseTimelineToastData;
    }

    /**
     * True only for a non-null plan whose enroll status is WAITLIST or PRE_PROGRAM.
     */
    private static boolean isWaitlistOrPrePlan(AptAcademicPlanData aptAcademicPlanData) {
        return (aptAcademicPlanData != null && (aptAcademicPlanData.getEnrollStatusType() == AptAcademicPlanData.EnrollStatusType.WAITLIST
                || aptAcademicPlanData.getEnrollStatusType() == AptAcademicPlanData.EnrollStatusType.PRE_PROGRAM));
    }

    /**
     * NORMAL maps to ADD_SAME_GRADUATE_DATE and SPEED_UP to ADD_UPDATE_GRADUATE_DATE; DELAY falls
     * through to the default branch, which logs and returns null, so the caller shows no toast.
     */
    private static AptBottomSlidingWarningStyleCourseChangeEnum getAddCourseChangeEnum(BbAptConstantEnum.BbEstGradChangeType estGradChangeType) {
        AptBottomSlidingWarningStyleCourseChangeEnum aptBottomSlidingWarningStyleCourseChangeEnum = null;
        switch (estGradChangeType) {
            case NORMAL:
                aptBottomSlidingWarningStyleCourseChangeEnum = AptBottomSlidingWarningStyleCourseChangeEnum.ADD_SAME_GRADUATE_DATE;
                break;
            case SPEED_UP:
                aptBottomSlidingWarningStyleCourseChangeEnum = AptBottomSlidingWarningStyleCourseChangeEnum.ADD_UPDATE_GRADUATE_DATE;
                break;
            case DELAY:
                // shouldn't happen
            default:
                Logr.error("AptCourseToastHelper", "error gradChangeType!");
        }
        return aptBottomSlidingWarningStyleCourseChangeEnum;
    }

    /**
     * NORMAL maps to REMOVE_SAME_GRADUATE_DATE and DELAY to REMOVE_UPDATE_GRADUATE_DATE; SPEED_UP
     * and any other type log and return null, so no toast is shown.
     */
    private static AptBottomSlidingWarningStyleCourseChangeEnum getRemoveCourseChangeEnum(BbAptConstantEnum.BbEstGradChangeType estGradChangeType) {
        AptBottomSlidingWarningStyleCourseChangeEnum aptBottomSlidingWarningStyleCourseChangeEnum = null;
        switch (estGradChangeType) {
            case NORMAL:
                aptBottomSlidingWarningStyleCourseChangeEnum = AptBottomSlidingWarningStyleCourseChangeEnum.REMOVE_SAME_GRADUATE_DATE;
                break;
            case SPEED_UP:
                // shouldn't happen
                Logr.error("AptCourseToastHelper", "error gradChangeType!");
                break;
            case DELAY:
                aptBottomSlidingWarningStyleCourseChangeEnum = AptBottomSlidingWarningStyleCourseChangeEnum.REMOVE_UPDATE_GRADUATE_DATE;
                break;
            default:
                Logr.error("AptCourseToastHelper", "error gradChangeType!");
        }
        return aptBottomSlidingWarningStyleCourseChangeEnum;
    }

    /**
     * Returns null unless the plan changed and plan data is present; the button always reads the
     * view-academic-plan string, and the four-argument constructor gets an empty third argument.
     */
    public static AptCourseTimelineToastData generatePlanChangedToastData(Context context, @Nullable AptAcademicPlanData aptAcademicPlanData, boolean isAcademicPlanChanged) {
        if (!isAcademicPlanChanged || aptAcademicPlanData == null) {
            return null;
        }

        AptBottomSlidingWarningView.WarningStyle style = AptBottomSlidingWarningStyleProgramChangeEnum.PRIMARY_PROGRAM_CHANGED;
        // The default text takes the plan name and graduate term name; for waitlist and
        // pre-program plans it is replaced by the wait-list style, whose text takes only the plan
        // name.
        String toastContent = context.getResources().getString(style.getToastStringId(), aptAcademicPlanData.getName(), aptAcademicPlanData.getGraduateTermName());
        if (isWaitlistOrPrePlan(aptAcademicPlanData)) {
            style = AptBottomSlidingWarningStyleProgramChangeEnum.PRIMARY_PROGRAM_CHANGED_WAIT_LIST;
            toastContent = context.getResources().getString(style.getToastStringId(), aptAcademicPlanData.getName());
        }

        String toastButtonMessage = context.getResources().getString(R.string.student_apt_course_scheduler_view_academic_plan);
        return new AptCourseTimelineToastData(style, toastContent, "", toastButtonMessage);
    }

}
