/*
 * Preference value that adds a selection mode and an array of days, defaulting to NONE and the
 * five days Monday to Friday. writeToParcel appends three things after the parent's data: the
 * mode's ordinal, a day count and each day's int code. The Parcel constructor reads that same
 * sequence back in the same order.
 */
package com.melnofen.android.bbstudentshared.data.apt.class_preference;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.AptDayTimePreferenceValueCreator;

public class AptDayTimePreferenceValue extends AptPreferenceValue {

    public AptDayTimePreferenceValue(int lastReasonType, String lastReason) {
        super(lastReasonType, lastReason);
    }

    public AptDayTimePreferenceValue(){}

    public AptDayTimePreferenceValue(Parcel in) {
        super(in);
        type = AptDayTimePreferenceValue$Type.NONE;
        dayOfWeeks = new AptDayTimePreferenceValue$DayOfWeek[]{AptDayTimePreferenceValue$DayOfWeek.MONDAY, AptDayTimePreferenceValue$DayOfWeek.TUESDAY, AptDayTimePreferenceValue$DayOfWeek.WEDNESDAY, AptDayTimePreferenceValue$DayOfWeek.THURSDAY, AptDayTimePreferenceValue$DayOfWeek.FRIDAY};
        int index = in.readInt();
        // The stored ordinal indexes values() directly, so an index outside 0..3 throws
        // ArrayIndexOutOfBoundsException instead of falling back.
        type = AptDayTimePreferenceValue$Type.values()[index];
        int count = in.readInt();
        dayOfWeeks = new AptDayTimePreferenceValue$DayOfWeek[count];
        for(int i=0; i<count; i++) {
            int value = in.readInt();
            // Day codes go through getTypeFromValue, so 3 becomes WEDNESDAY and an unknown code
            // such as 9 becomes SATURDAY.
            dayOfWeeks[i] = AptDayTimePreferenceValue$DayOfWeek.getTypeFromValue(value);
        }
    }

    private AptDayTimePreferenceValue$Type type = AptDayTimePreferenceValue$Type.NONE;

    public AptDayTimePreferenceValue$Type getType() {
        return type;
    }

    public void setType(AptDayTimePreferenceValue$Type type) {
        this.type = type;
    }

    public AptDayTimePreferenceValue$DayOfWeek[] getDayOfWeeks() {
        return dayOfWeeks;
    }

    public void setDayOfWeeks(AptDayTimePreferenceValue$DayOfWeek[] dayOfWeeks) {
        this.dayOfWeeks = dayOfWeeks;
    }

    /**
     * A newly built value starts with Monday to Friday, written as codes 1 to 5.
     */
    private AptDayTimePreferenceValue$DayOfWeek[] dayOfWeeks = new AptDayTimePreferenceValue$DayOfWeek[]{AptDayTimePreferenceValue$DayOfWeek.MONDAY, AptDayTimePreferenceValue$DayOfWeek.TUESDAY, AptDayTimePreferenceValue$DayOfWeek.WEDNESDAY, AptDayTimePreferenceValue$DayOfWeek.THURSDAY, AptDayTimePreferenceValue$DayOfWeek.FRIDAY};

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(type.ordinal());
        // The array must be non-null here, because its length is read directly.
        int count = dayOfWeeks.length;
        dest.writeInt(count);
        for(int i=0; i<count; i++) {
            dest.writeInt(dayOfWeeks[i].value());
        }
    }

    public static final Parcelable.Creator<AptDayTimePreferenceValue> CREATOR = new AptDayTimePreferenceValueCreator();
}
