package com.melnofen.android.bbcourse.list.data;

/**
 * Which review prompt a term's course list shows. Terms are parcelled by ordinal, so the order
 * is fixed.
 */
public enum ReviewPromptType
{
    NONE,
    BLACKBOARD
}
