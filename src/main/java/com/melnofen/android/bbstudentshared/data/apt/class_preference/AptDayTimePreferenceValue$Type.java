/*
 * Day-time selection modes; they are parcelled by ordinal, so declaration order is part of the
 * format.
 */
package com.melnofen.android.bbstudentshared.data.apt.class_preference;

public enum AptDayTimePreferenceValue$Type {
    NONE,
    ALL_DAY,
    WEEK_DAY,
    OTHER
}
