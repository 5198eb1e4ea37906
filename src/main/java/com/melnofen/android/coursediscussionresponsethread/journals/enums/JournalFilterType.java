/*
 * Lists the journal entry filters, each with a fixed integer code from 0 to 3 that value()
 * returns.
 */
package com.melnofen.android.coursediscussionresponsethread.journals.enums;

public enum JournalFilterType {
    ALL_STATUSES(0),
    NO_SUBMISSION(1),
    NEEDS_GRADING(2),
    COMPLETE(3);

    private final int value;

    private JournalFilterType(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }
}
