package com.melnofen.android.courseoverview.library;

/**
 * The course overview on tablets. It is the phone screen: the layouts it inflates carry the
 * tablet differences.
 */
public class CourseOverviewTablteFragment extends CourseOverviewFragment {
}
