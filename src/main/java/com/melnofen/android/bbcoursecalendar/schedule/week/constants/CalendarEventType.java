package com.melnofen.android.bbcoursecalendar.schedule.week.constants;

/**
 * Calendar event types and their int values.
 */
public enum CalendarEventType {
    // Personal event
    PERSONAL(0),

    // Institution event
    INSTITUTION(1),

    // Course event
    COURSE(2),

    // Organisation event
    ORGANISATION(3),

    // Office hours event
    OFFICE_HOURS(4),

    // Schedule event
    SCHEDULE(5);

    /**
     * Stable int code, kept apart from ordinal(), so constants can be reordered without changing
     * the codes other code relies on.
     */
    private final int value;

    CalendarEventType(int value) {
        this.value = value;
    }

    /**
     * Get type from its int value.
     *
     * @param calendarEventType
     *              int value of the event type
     * @return corresponding event type, or PERSONAL if none matches
     */
    public static CalendarEventType getTypeFromValue(int calendarEventType) {
        // Linear scan over all constants. Any int outside 0-5 falls back to PERSONAL instead of
        // failing, so every new type needs its own unique value.
        CalendarEventType[] values = CalendarEventType.values();
        for (int i = 0; i < values.length; i++) {
            CalendarEventType calendarType = values[i];
            if (calendarType.value() == calendarEventType) {
                return calendarType;
            }
        }
        return PERSONAL;
    }

    public int value() {
        return value;
    }
}
