package com.melnofen.android.bbcourse.list.edit;

import com.melnofen.android.bbcourse.list.CourseListBasePresenter;

import java.util.List;

/**
 * Presenter of the edit page of a term's course list.
 */
public interface CourseListEditPresenter extends CourseListBasePresenter {
    /** Restores the changed course ids saved with the page's state. */
    void restoreEditList(List<String> cardIds);

    /** Toggles the course at this position between changed and unchanged. */
    void updateItemStatusChanged(int position);
}
