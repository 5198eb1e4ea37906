/*
 * Builds a lookup from ICU DateFormat.HourCycle ordinal to switch case number: HOUR_CYCLE_11 1,
 * HOUR_CYCLE_12 2, HOUR_CYCLE_23 3, HOUR_CYCLE_24 4, and 0 for other ordinals.
 */
package unnamed;

import android.icu.text.DateFormat;

public abstract class HourCycleSwitchMap {
    /**
     * Sized from values(), so every ordinal is a valid index.
     */
    public static final int[] $SwitchMap$android$icu$text$DateFormat$HourCycle = new int[DateFormat.HourCycle.values().length];

    // Each entry is guarded in case the constant is missing at runtime.
    static {
        try {
            // Reading the constant first makes a missing field throw here, before any slot is
            // written; the index itself comes from the IcuCompat or HourCycleCompat helper.
            DateFormat.HourCycle cycle = DateFormat.HourCycle.HOUR_CYCLE_11;
            $SwitchMap$android$icu$text$DateFormat$HourCycle[IcuCompat.hourCycle11Ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            DateFormat.HourCycle cycle = DateFormat.HourCycle.HOUR_CYCLE_12;
            $SwitchMap$android$icu$text$DateFormat$HourCycle[IcuCompat.hourCycle12Ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            DateFormat.HourCycle cycle = DateFormat.HourCycle.HOUR_CYCLE_23;
            $SwitchMap$android$icu$text$DateFormat$HourCycle[HourCycleCompat.hourCycle23Ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            DateFormat.HourCycle cycle = DateFormat.HourCycle.HOUR_CYCLE_24;
            $SwitchMap$android$icu$text$DateFormat$HourCycle[HourCycleCompat.hourCycle24Ordinal()] = 4;
        } catch (NoSuchFieldError e4) {
        }
    }
}
