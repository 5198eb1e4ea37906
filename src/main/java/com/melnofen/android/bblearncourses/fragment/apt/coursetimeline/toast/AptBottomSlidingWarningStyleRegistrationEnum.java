/*
 * Provides the registration reminder toast styles. One style is for after enrollment has closed
 * and the other is for every other case; both use the toast icon and purple.
 */
package com.melnofen.android.bblearncourses.fragment.apt.coursetimeline.toast;

import com.melnofen.android.bblearncourses.R;
import com.melnofen.android.bblearncourses.view.apt.AptBottomSlidingWarningView.WarningStyle;

public enum AptBottomSlidingWarningStyleRegistrationEnum implements WarningStyle {
    /**
     * No body text is given for the closed case, so -1 is passed as the toast id and
     * isToastStringVisible returns false for this constant, leaving the header as the only text.
     */
    REGISTRATION_CLOSED(R.drawable.apt_warning_toast_icon, R.string.student_apt_schedule_registration_reminder_after_enrollment_close_title,
            -1),
    OTHER(R.drawable.apt_warning_toast_icon, R.string.student_apt_schedule_registration_reminder_before_enrollment_close_title,
            R.string.student_apt_schedule_registration_reminder_before_enrollment_close_content_part_1);

    private int alertIconResId;
    private int headerStringId;
    private int toastStringId;

    AptBottomSlidingWarningStyleRegistrationEnum(int resId, int headerStringId, int toast){
        this.alertIconResId = resId;
        this.headerStringId = headerStringId;
        this.toastStringId = toast;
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
        return -1;
    }

    @Override
    public int getAlertIconColorId() {
        return R.color.purple;
    }

    @Override
    public boolean isToastStringVisible() {
        // This is true only for OTHER; REGISTRATION_CLOSED, whose toast id is -1, hides the main
        // line.
        return !this.equals(REGISTRATION_CLOSED);
    }

    @Override
    public boolean isSecondToastStringVisible() {
        return true;
    }
}
