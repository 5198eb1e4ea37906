package com.melnofen.android.bblearncourses.adapter.apt;

import android.view.View;

import com.melnofen.android.bbstudentshared.data.apt.AptSearchCourseData;

/**
 * Told when a course in the search or recommended list is tapped.
 */
public interface AptCourseSearchItemClickListener {
    void onItemClick(View view, AptSearchCourseData data);
}
