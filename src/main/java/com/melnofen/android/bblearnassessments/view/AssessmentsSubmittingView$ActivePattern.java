/*
 * Lists the four submission stages the animated submitting view can show.
 */
package com.melnofen.android.bblearnassessments.view;

public enum AssessmentsSubmittingView$ActivePattern {
    CREATE,
    CONTINUE,
    SAVE,
    SUBMIT
}
