package com.melnofen.android.bblearncourses.view;

public interface CourseListItemOpenAnimationPopup$ICourseListItemOpenDialogListener {
    /**
     * The popup holds one listener; setting a new one replaces the old.
     */
    public void onDialogShown();
}
