/*
 * Preference value that adds an array of times of day after the parent's parcelled fields. The
 * array is written as a count followed by each entry's int code. On reading, those codes are
 * mapped back through getTypeFromValue once the parent has consumed its own fields.
 */
package com.melnofen.android.bbstudentshared.data.apt.class_preference;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.AptDayPreferenceValueCreator;

public class AptDayPreferenceValue extends AptPreferenceValue {

    public AptDayPreferenceValue(int lastReasonType, String lastReason) {
        super(lastReasonType, lastReason);
    }

    /**
     * Leaves timeOfDays null until setTimeOfDays is called.
     */
    public AptDayPreferenceValue(){}

    public AptDayPreferenceValue(Parcel in) {
        super(in);
        int count = in.readInt();
        timeOfDays = new AptDayPreferenceValue$TimeOfDay[count];
        for(int i=0; i<count; i++) {
            int timeOfDay = in.readInt();
            timeOfDays[i] = AptDayPreferenceValue$TimeOfDay.getTypeFromValue(timeOfDay);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null array is written as count 0 and is read back as an empty array, not null.
        int count = (timeOfDays==null)?0:timeOfDays.length;
        dest.writeInt(count);
        for(int i=0; i<count; i++) {
            dest.writeInt(timeOfDays[i].value());
        }
    }

    private AptDayPreferenceValue$TimeOfDay[] timeOfDays;

    public AptDayPreferenceValue$TimeOfDay[] getTimeOfDays() {
        return timeOfDays;
    }

    public void setTimeOfDays(AptDayPreferenceValue$TimeOfDay[] timeOfDays) {
        this.timeOfDays = timeOfDays;
    }

    public static final Parcelable.Creator<AptDayPreferenceValue> CREATOR = new AptDayPreferenceValueCreator();
}
