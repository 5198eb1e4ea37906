/*
 * Describes the four warning toasts shown after a course is added or removed. Each pairs an icon
 * drawable with a header, a main message and a secondary message, all given as Android resource
 * ids that a WarningStyle consumer resolves. Adding uses the more-credits text and removing uses
 * the less-credits text. The secondary text says whether graduation moves earlier, stays the same
 * or is delayed. Both message lines are always reported visible.
 */
package com.melnofen.android.bblearncourses.fragment.apt.coursetimeline.toast;

import com.melnofen.android.bblearncourses.R;
import com.melnofen.android.bblearncourses.view.apt.AptBottomSlidingWarningView.WarningStyle;

public enum AptBottomSlidingWarningStyleCourseChangeEnum implements WarningStyle {
    ADD_UPDATE_GRADUATE_DATE(R.drawable.apt_warning_toast_icon, R.string.student_apt_course_registration_toast_alert_header_heads_up,
            R.string.student_apt_course_registration_toast_alert_more_credits, R.string.student_apt_course_registration_toast_alert_graduation_speed_up),
    ADD_SAME_GRADUATE_DATE(R.drawable.apt_warning_toast_icon, R.string.student_apt_course_registration_toast_alert_header_heads_up,
            R.string.student_apt_course_registration_toast_alert_more_credits, R.string.student_apt_course_registration_toast_alert_graduation_normal),
    /**
     * Only this constant uses the error icon and the warning header, and getAlertIconColorId gives
     * it red; the other three share the toast icon, the heads-up header and purple.
     */
    REMOVE_UPDATE_GRADUATE_DATE(R.drawable.error_alert_white, R.string.student_apt_course_add_remove_warning_toast_header_warning,
            R.string.student_apt_course_registration_toast_alert_less_credits, R.string.student_apt_course_registration_toast_alert_graduation_delay),
    REMOVE_SAME_GRADUATE_DATE(R.drawable.apt_warning_toast_icon, R.string.student_apt_course_registration_toast_alert_header_heads_up,
            R.string.student_apt_course_registration_toast_alert_less_credits, R.string.student_apt_course_registration_toast_alert_graduation_normal);

    private int alertIconResId;
    private int headerStringId;
    private int toastStringId;
    private int secondaryToastStringId;

    AptBottomSlidingWarningStyleCourseChangeEnum(int iconId, int headerString, int toastString, int secondaryToastString) {
        this.alertIconResId = iconId;
        this.headerStringId = headerString;
        this.toastStringId = toastString;
        this.secondaryToastStringId = secondaryToastString;
    }

    @Override
    public int getAlertIconResId() {
        return alertIconResId;
    }

    @Override
    public int getHeaderStringId() {
        return headerStringId;
    }

    @Override
    public int getToastStringId() {
        return toastStringId;
    }

    @Override
    public int getSecondaryToastStringId() {
        return secondaryToastStringId;
    }

    @Override
    public int getAlertIconColorId() {
        // Compares against the enum constant itself. REMOVE_UPDATE_GRADUATE_DATE yields
        // R.color.red, while ADD_SAME_GRADUATE_DATE, for example, falls through to R.color.purple.
        return this.equals(REMOVE_UPDATE_GRADUATE_DATE) ? R.color.red : R.color.purple;
    }

    @Override
    public boolean isToastStringVisible() {
        return true;
    }

    @Override
    public boolean isSecondToastStringVisible() {
        return true;
    }
}
