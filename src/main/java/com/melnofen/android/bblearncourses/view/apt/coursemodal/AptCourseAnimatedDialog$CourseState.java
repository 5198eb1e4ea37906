package com.melnofen.android.bblearncourses.view.apt.coursemodal;

public enum AptCourseAnimatedDialog$CourseState {
    /**
     * EMPTY means no action has completed; onCloseAnimationEnd never reports it.
     */
    EMPTY,
    REMOVE,
    REMOVE_ELECTIVE_SLOT
}
