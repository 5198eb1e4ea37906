package com.melnofen.android.bbcourse.list.edit;

import com.melnofen.android.bbcourse.list.CourseListBaseViewer;

import java.util.List;

/**
 * The edit page of a term's course list, where courses are marked to be hidden or shown.
 */
public interface CourseListEditViewer extends CourseListBaseViewer {
    /** Called with the ids of the courses whose state the user has changed so far. */
    void notifyCheckedDataChanged(List<String> editedCourseIds);

    void updateTitle(String title);
}
