package com.melnofen.android.bbcoursecalendar.schedule.week.constants;

/**
 * Hourly time slots of a day, plus an all-day slot.
 */
public enum TimeSlot {
    // All day (24h)
    ALL_DAY_SLOT(0),

    // 12am - 1am
    AM_12(1),

    // 1am - 2am
    AM_01(2),

    // 2am - 3am
    AM_02(3),

    // 3am - 4am
    AM_03(4),

    // 4am - 5am
    AM_04(5),

    // 5am - 6am
    AM_05(6),

    // 6am - 7am
    AM_06(7),

    // 7am - 8am
    AM_07(8),

    // 8am - 9am
    AM_08(9),

    // 9am - 10am
    AM_09(10),

    // 10am - 11am
    AM_10(11),

    // 11am - 12pm
    AM_11(12),

    // 12pm - 1pm
    PM_12(13),

    // 1pm - 2pm
    PM_01(14),

    // 2pm - 3pm
    PM_02(15),

    // 3pm - 4pm
    PM_03(16),

    // 4pm - 5pm
    PM_04(17),

    // 5pm - 6pm
    PM_05(18),

    // 6pm - 7pm
    PM_06(19),

    // 7pm - 8pm
    PM_07(20),

    // 8pm - 9pm
    PM_08(21),

    // 9pm - 10pm
    PM_09(22),

    // 10pm - 11pm
    PM_10(23),

    // 11pm - 12am
    PM_11(24);

    /**
     * Slot code: 0 is all day, then one code per hour, so code = hour of day + 1. For example 2pm
     * (hour 14) is PM_02 with code 15.
     */
    private final int value;

    TimeSlot(int value) {
        this.value = value;
    }

    /**
     * Get {@link TimeSlot} from the int value.
     *
     * @param timeSlot
     *              int value of time slot
     * @return corresponding TimeSlot type, or ALL_DAY_SLOT if none matches
     */
    public static TimeSlot getTypeFromValue(int timeSlot) {
        // Linear scan over all constants. Any int outside 0-24 returns ALL_DAY_SLOT, so a bad code
        // shows as an all-day entry rather than throwing.
        TimeSlot[] values = TimeSlot.values();
        for (int i = 0; i < values.length; i++) {
            TimeSlot slot = values[i];
            if (slot.value() == timeSlot) {
                return slot;
            }
        }
        return ALL_DAY_SLOT;
    }

    public int value() {
        return value;
    }
}
