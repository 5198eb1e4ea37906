package com.melnofen.android.bbcoursecalendar.schedule.week.constants;

/**
 * Days of a month, DAY_01 to DAY_31. The text after "_" in a name is the zero-padded day of
 * month, and the value is the day number.
 */
public enum DaySlot {
    DAY_01(1),
    DAY_02(2),
    DAY_03(3),
    DAY_04(4),
    DAY_05(5),
    DAY_06(6),
    DAY_07(7),
    DAY_08(8),
    DAY_09(9),
    DAY_10(10),
    DAY_11(11),
    DAY_12(12),
    DAY_13(13),
    DAY_14(14),
    DAY_15(15),
    DAY_16(16),
    DAY_17(17),
    DAY_18(18),
    DAY_19(19),
    DAY_20(20),
    DAY_21(21),
    DAY_22(22),
    DAY_23(23),
    DAY_24(24),
    DAY_25(25),
    DAY_26(26),
    DAY_27(27),
    DAY_28(28),
    DAY_29(29),
    DAY_30(30),
    DAY_31(31);

    private final int value;

    DaySlot(int value) {
        this.value = value;
    }

    /**
     * Returns the slot whose value is the given day number, or DAY_01 if none matches.
     */
    public static DaySlot getTypeFromValue(int daySlot) {
        for (DaySlot slot : DaySlot.values()) {
            if (slot.value() == daySlot) {
                return slot;
            }
        }
        return DAY_01;
    }

    public int value() {
        return value;
    }
}
