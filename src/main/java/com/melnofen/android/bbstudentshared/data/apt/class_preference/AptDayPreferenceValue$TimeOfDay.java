/*
 * Three times of day, each with a fixed int code; the code is what gets written to a Parcel, so
 * codes must stay stable.
 */
package com.melnofen.android.bbstudentshared.data.apt.class_preference;

public enum AptDayPreferenceValue$TimeOfDay {
    MORNING(0),
    AFTERNOON(1),
    EVENING(2);

    public int value() {
        return value;
    }

    private final int value;
    private AptDayPreferenceValue$TimeOfDay(int value) {
        this.value = value;
    }

    // Unknown values fall back to EVENING
    public static AptDayPreferenceValue$TimeOfDay getTypeFromValue(int type) {
        // Linear scan over the three constants: 1 returns AFTERNOON, while 7 matches nothing and
        // drops to the fallback.
        AptDayPreferenceValue$TimeOfDay[] types = AptDayPreferenceValue$TimeOfDay.values();
        for(AptDayPreferenceValue$TimeOfDay t:types) {
            if(t.value()==type) {
                return t;
            }
        }
        return EVENING;
    }
}
