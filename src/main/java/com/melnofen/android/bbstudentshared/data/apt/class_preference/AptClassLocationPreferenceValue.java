/*
 * Preference value that adds a string id after the fields handled by AptPreferenceValue. The
 * parent writes and reads its own fields first and the id follows, so the Parcel constructor and
 * writeToParcel must keep that same order.
 */
package com.melnofen.android.bbstudentshared.data.apt.class_preference;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.AptClassLocationPreferenceValueCreator;

public class AptClassLocationPreferenceValue extends AptPreferenceValue {

    private String id;
    public AptClassLocationPreferenceValue(String id, String earliestStartTime) {
        // The parent's first int slot is always -1 for this kind of value, so callers cannot
        // choose it.
        super(-1, earliestStartTime);
        this.id = id;
    }

    public AptClassLocationPreferenceValue(Parcel in) {
        super(in);
        id = in.readString();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(id);
    }

    public static final Parcelable.Creator<AptClassLocationPreferenceValue> CREATOR = new AptClassLocationPreferenceValueCreator();
}
