/*
 * Names three expandable sections of a discussion, content, grade and feedback, each with a fixed
 * int value from 1 to 3.
 */
package com.melnofen.android.coursediscussionresponsethread.discussiondetail.fragment;

public enum DiscussionExpandableType {
    CONTENT_EXPAND(1),
    GRADE_EXPAND(2),
    FEEDBACK_EXPAND(3);
    private final int value;

    private DiscussionExpandableType(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }
}
