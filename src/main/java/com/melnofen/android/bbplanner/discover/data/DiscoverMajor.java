/*
 * A major row with no fields of its own. The no-argument constructor passes the MAJOR type to the
 * base, and writeToParcel and the Parcel constructor only hand off to the base, so CREATOR
 * rebuilds exactly what DiscoverBaseData wrote.
 */
package com.melnofen.android.bbplanner.discover.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A major row of the discover list. Own fields are parcelled after the base ones.
 */
public class DiscoverMajor extends DiscoverBaseData {
    public DiscoverMajor() {
        super(DiscoverType.MAJOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public DiscoverMajor(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<DiscoverMajor> CREATOR = new Parcelable.Creator<DiscoverMajor>() {
        @Override
        public DiscoverMajor createFromParcel(Parcel source) {
            return new DiscoverMajor(source);
        }

        @Override
        public DiscoverMajor[] newArray(int size) {
            return new DiscoverMajor[size];
        }
    };
}
