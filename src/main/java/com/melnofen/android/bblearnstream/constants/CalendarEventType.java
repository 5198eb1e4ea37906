/*
 * Maps calendar event kinds to fixed integer codes 0 to 10 and back. Any unknown code falls back
 * to one default constant instead of null.
 */
package com.melnofen.android.bblearnstream.constants;

public enum CalendarEventType {
    PERSONAL(0), INSTITUTION(1), SCHEDULE(2), COURSEWORK(3), DISCUSSIONGROUP(4), DISCUSSIONTHREAD(5),
    WIKI(6), BLOG(7), JOURNAL(8), SELFANDPEER(9), SCORM(10);

    private final int mValue;

    private CalendarEventType(int value) {
        mValue = value;
    }

    public int value() {
        return mValue;
    }

    /**
     * Checks each constant's code in declaration order. A code outside 0 to 10, such as 11 or -1,
     * matches nothing and returns SCORM.
     */
    public static CalendarEventType getTypeFromValue(int value) {
        for (CalendarEventType type : CalendarEventType.values()) {
            if (type.value() == value) {
                return type;
            }
        }

        return SCORM;
    }
}
