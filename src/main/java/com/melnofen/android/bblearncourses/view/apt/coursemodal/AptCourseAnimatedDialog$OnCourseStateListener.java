package com.melnofen.android.bblearncourses.view.apt.coursemodal;

/**
 * The callback for external listener.
 */
public interface AptCourseAnimatedDialog$OnCourseStateListener {
    /**
     * Called when a removal starts, after the bottom loading view is shown.
     */
    void onCourseStateStart(AptCourseAnimatedDialog$CourseState state);
    /**
     * Called only after the close animation ends, with a removal state.
     */
    void onCourseStateCompleted(AptCourseAnimatedDialog$CourseState state);
    void onCourseStateError(AptCourseAnimatedDialog$CourseState state);
}
