package com.melnofen.android.courseoverview.library.list;

/**
 * A row view of the course overview list, filled from its item data.
 */
public interface CourseOverViewBaseItemView<T> {
    void fillData(T model);
}
