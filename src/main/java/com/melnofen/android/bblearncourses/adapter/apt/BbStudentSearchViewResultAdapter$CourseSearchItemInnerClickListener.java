package com.melnofen.android.bblearncourses.adapter.apt;

import android.view.View;

import com.melnofen.android.bbstudentshared.data.apt.AptSearchCourseData;

/**
 * Receives the clicked row view and the course taken from its tag.
 */
public interface BbStudentSearchViewResultAdapter$CourseSearchItemInnerClickListener {
        void onItemClick(View v,AptSearchCourseData info);
    }
