/*
 * Kinds of preference data; they are parcelled by ordinal and pick the creator for option lists,
 * so declaration order must stay fixed.
 */
package com.melnofen.android.bbstudentshared.data.apt.class_preference;

public enum AptPreferenceData$AptPreferenceType {
    NORMAL,
    DAY_TIME,
    DAY,
    CLASS_FORMAT,
    CLASS_LOCATION;
}
