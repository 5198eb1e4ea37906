/*
 * Declares an empty class with no fields or methods.
 */
package com.melnofen.android.bbcoursecalendar;

public class CourseCalendarContract {
}
