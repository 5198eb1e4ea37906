package com.melnofen.android.bblearncourses.adapter.apt;

/**
 * The ordinals are used as view types, so reordering these constants changes which view each type
 * gets.
 */
public enum AptScheduleOptionItemListAdapter$AptScheduleOptionBasicItemType {
        CLASS,
        ELECTIVE_CLASS,
        SLOT_CLASS
    }
