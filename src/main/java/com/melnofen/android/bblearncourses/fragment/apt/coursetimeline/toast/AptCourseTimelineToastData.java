/*
 * Holds one queued warning toast. The WarningStyle picks the icon, header and line visibility, and
 * the three strings hold already resolved text for the main line, the second line and the button.
 */
package com.melnofen.android.bblearncourses.fragment.apt.coursetimeline.toast;

import com.melnofen.android.bblearncourses.view.apt.AptBottomSlidingWarningView.WarningStyle;

public class AptCourseTimelineToastData {
    private WarningStyle warningStyle;
    /**
     * The empty-string defaults only survive for buttonText, which the three-argument constructor
     * leaves untouched. Both constructors overwrite the two toast strings with whatever is passed,
     * null included.
     */
    private String toastString = "";
    private String secondToastString = "";
    private String buttonText = "";

    public AptCourseTimelineToastData(WarningStyle style, String toastString, String secondToastString) {
        this.warningStyle = style;
        this.toastString = toastString;
        this.secondToastString = secondToastString;
    }

    /**
     * Use this form when the toast needs its own button label; the other constructor keeps
     * buttonText as the empty string.
     */
    public AptCourseTimelineToastData(WarningStyle style, String toastString, String secondToastString, String buttonText) {
        this.warningStyle = style;
        this.toastString = toastString;
        this.secondToastString = secondToastString;
        this.buttonText = buttonText;
    }

    public WarningStyle getWarningStyle() {
        return warningStyle;
    }

    public void setWarningStyle(WarningStyle warningStyle) {
        this.warningStyle = warningStyle;
    }

    public String getToastString() {
        return toastString;
    }

    public void setToastString(String toastString) {
        this.toastString = toastString;
    }

    public String getSecondToastString() {
        return secondToastString;
    }

    public void setSecondToastString(String secondToastString) {
        this.secondToastString = secondToastString;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }
}
