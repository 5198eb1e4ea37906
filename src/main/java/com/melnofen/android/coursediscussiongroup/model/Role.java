package com.melnofen.android.coursediscussiongroup.model;

/**
 * Role of the person who wrote a grade comment. Parceled by ordinal, so the order must stay.
 */
public enum Role {
    Instructor,
    Grader
}
