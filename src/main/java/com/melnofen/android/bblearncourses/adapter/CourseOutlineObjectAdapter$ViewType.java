package com.melnofen.android.bblearncourses.adapter;

/**
 * Ordinals serve as ListView view type ids and must stay within 0..values().length-1, which
 * getViewTypeCount reports.
 */
public enum CourseOutlineObjectAdapter$ViewType {
    BEAN, BANNER
}
