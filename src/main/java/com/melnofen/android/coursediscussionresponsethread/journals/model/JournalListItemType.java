/*
 * Lists the kinds of row a journal list can show; JournalListItemData stores one value per row,
 * and its factories use DUE_DATE, GRADING_CRITERIA and MAX_SCORE.
 */
package com.melnofen.android.coursediscussionresponsethread.journals.model;

public enum JournalListItemType
{
    MAX_SCORE,
    COMMENT,
    GRADING_CRITERIA,
    DESCRIPTION,
    ULTRA_DESCRIPTION,
    NO_THREAD_ILLUSTRATION,
    NO_THREAD_ILLUSTRATION_CANNOT_CREATE_THREAD,
    REQUIRES_RESPONSE_FIRST_ILLUSTRATION,
    THREAD,
    HEADER_THREADS,
    GRADING_DETAILS,
    DUE_DATE,
    OVERALL_GRADE
}
