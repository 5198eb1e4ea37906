package com.melnofen.android.bblearncourses.fragment;

/**
 * Receives show/hide editing events and FTUE prompts from the course list.
 */
public interface CourseListFragment$OnShowHideEditStatusEnableListener {
    public abstract void onCoursesVisibilityChanged(boolean isChanged);

    public abstract void onShowHideEditStatusEnable();

    public abstract void showFtueDialog(boolean isFooterVisible, boolean isAtTopOfList);
}
