package com.melnofen.android.bblearncourses.fragment.apt.coursetimeline;

/**
 * NONE means nothing is shown, NORMAL means the register button, and LOADING means the submitting
 * layout.
 */
public enum AptCourseListViewPagerFragmentWithLoading$RegisterBtnState {
    NONE, NORMAL, LOADING
}
