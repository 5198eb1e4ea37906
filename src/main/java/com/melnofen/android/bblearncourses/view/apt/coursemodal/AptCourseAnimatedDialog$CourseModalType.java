package com.melnofen.android.bblearncourses.view.apt.coursemodal;

public enum AptCourseAnimatedDialog$CourseModalType {
    GET_REMOVE_COURSE_MODAL,
    REFRESH_REMOVE_SLOT_MODAL;

    /**
     * Maps an ordinal back to its constant and returns null if none matches. Reordering the
     * constants changes the mapping.
     */
    public static AptCourseAnimatedDialog$CourseModalType getTypeFromInt(int val) {
        for (AptCourseAnimatedDialog$CourseModalType state : AptCourseAnimatedDialog$CourseModalType.values()) {
            if (state.ordinal() == val) {
                return state;
            }
        }
        return null;
    }
}
