/*
 * A career row with no fields of its own. The no-argument constructor passes the CAREER type to
 * the base, and writeToParcel and the Parcel constructor only hand off to the base, so CREATOR
 * rebuilds exactly what DiscoverBaseData wrote.
 */
package com.melnofen.android.bbplanner.discover.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A career row of the discover list. Own fields are parcelled after the base ones.
 */
public class DiscoverCareer extends DiscoverBaseData {
    public DiscoverCareer() {
        super(DiscoverType.CAREER);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public DiscoverCareer(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<DiscoverCareer> CREATOR = new Parcelable.Creator<DiscoverCareer>() {
        @Override
        public DiscoverCareer createFromParcel(Parcel source) {
            return new DiscoverCareer(source);
        }

        @Override
        public DiscoverCareer[] newArray(int size) {
            return new DiscoverCareer[size];
        }
    };
}
