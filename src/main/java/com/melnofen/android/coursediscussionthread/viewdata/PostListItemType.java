package com.melnofen.android.coursediscussionthread.viewdata;

/**
 * Kinds of rows in a discussion thread's post list. An adapter reports the ordinal as the view
 * type, and PostListDecoration picks each row's divider from it.
 */
public enum PostListItemType {
    REPLY_POST,
    GRADING_CRITERIA,
    COMMENT
}
