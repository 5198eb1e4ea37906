/*
 * Course kinds; Course parcels them by ordinal, so their order matters.
 */
package com.melnofen.android.curriculum.model;

public enum CourseType {
    ELECTIVE,
    SLOT,
    REQUIRED
}
