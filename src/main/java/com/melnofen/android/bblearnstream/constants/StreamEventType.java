/*
 * Enumerates stream event kinds with integer codes 0 to 22 and converts a code back to its
 * constant. A code with no match resolves to JOURNAL_ENTRY_EDITED instead of null.
 */
package com.melnofen.android.bblearnstream.constants;

public enum StreamEventType {
    ALERT(0), COMPLETED(1), DATE_CHANGED_DUE(2), DATE_CHANGED_EVENT(3), DISCUSSION_REPLY(4), DUE_TODAY(5),
    EVENT_TODAY(6), FEEDBACK_ADDED(7), GRADE_CHANGED(8), ITEM_ADDED(9), ITEM_GRADED(10), MESSAGE_REPLY(11), MISSED(12),
    OVERDUE(13), UPCOMING_EVENT(14), UPCOMING_WITH_DUE_DATE(15), ITEM_ADDED_EVENT(16), COURSE_ADDED(17),
    JOURNAL_ENTRY(18), JOURNAL_COMMENT(19), JOURNAL_ENTRY_EDITED(20), READY_TO_GRADE(21), DISCUSSION(22);

    private final int mValue;

    private StreamEventType(int value) {
        mValue = value;
    }

    public int value() {
        return mValue;
    }

    /**
     * Scans values() for an equal code. For instance, 23 matches nothing and returns
     * JOURNAL_ENTRY_EDITED, so after conversion an unknown code looks the same as a real code of
     * 20.
     */
    public static StreamEventType getTypeFromValue(int value) {
        for (StreamEventType type : StreamEventType.values()) {
            if (type.value() == value) {
                return type;
            }
        }

        return JOURNAL_ENTRY_EDITED;
    }
}
