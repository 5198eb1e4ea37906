/*
 * Days of the week with int codes from Monday 1 through Saturday 6 and Sunday 0, so the codes
 * differ from ordinals. AptDayTimePreferenceValue writes these codes, not ordinals, to a Parcel.
 */
package com.melnofen.android.bbstudentshared.data.apt.class_preference;

public enum AptDayTimePreferenceValue$DayOfWeek {
    MONDAY(1),
    TUESDAY(2),
    WEDNESDAY(3),
    THURSDAY(4),
    FRIDAY(5),
    SATURDAY(6),
    SUNDAY(0);

    public int value() {
        return value;
    }

    private final int value;
    private AptDayTimePreferenceValue$DayOfWeek(int value) {
        this.value = value;
    }

    // Unknown values fall back to SATURDAY
    public static AptDayTimePreferenceValue$DayOfWeek getTypeFromValue(int type) {
        // Code 0 yields SUNDAY even though SUNDAY is declared last.
        AptDayTimePreferenceValue$DayOfWeek[] days = AptDayTimePreferenceValue$DayOfWeek.values();
        for(AptDayTimePreferenceValue$DayOfWeek day:days) {
            if(day.value()==type) {
                return day;
            }
        }
        return SATURDAY;
    }
}
