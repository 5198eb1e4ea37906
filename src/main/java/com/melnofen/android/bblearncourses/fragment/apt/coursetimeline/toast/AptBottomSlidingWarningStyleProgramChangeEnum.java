/*
 * Supplies the two warning toast styles for a change of primary program. Both share the toast
 * icon, the title and purple, and they differ only in the body text; one variant uses the
 * preprogram body. Only one message line is shown, so the secondary id is -1 and
 * isSecondToastStringVisible reports false.
 */
package com.melnofen.android.bblearncourses.fragment.apt.coursetimeline.toast;

import com.melnofen.android.bblearncourses.R;
import com.melnofen.android.bblearncourses.view.apt.AptBottomSlidingWarningView.WarningStyle;

public enum AptBottomSlidingWarningStyleProgramChangeEnum implements WarningStyle {
    PRIMARY_PROGRAM_CHANGED(R.drawable.apt_warning_toast_icon, R.string.student_apt_new_primary_program_change_title,
            R.string.student_apt_new_primary_program_change_content),
    PRIMARY_PROGRAM_CHANGED_WAIT_LIST(R.drawable.apt_warning_toast_icon, R.string.student_apt_new_primary_program_change_title,
            R.string.student_apt_new_primary_program_change_content_preprogram);

    private int alertIconResId;
    private int headerStringId;
    private int toastStringId;

    AptBottomSlidingWarningStyleProgramChangeEnum(int resId, int headerStringId, int toast) {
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
        // These styles have no secondary text. The -1 is not a resource id and is paired with
        // isSecondToastStringVisible returning false.
        return -1;
    }

    @Override
    public int getAlertIconColorId() {
        return R.color.purple;
    }

    @Override
    public boolean isToastStringVisible() {
        return true;
    }

    @Override
    public boolean isSecondToastStringVisible() {
        return false;
    }
}
