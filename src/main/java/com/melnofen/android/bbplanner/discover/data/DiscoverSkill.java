/*
 * A skill row with no fields of its own. The no-argument constructor passes the SKILL type to the
 * base, and writeToParcel and the Parcel constructor only hand off to the base, so CREATOR
 * rebuilds exactly what DiscoverBaseData wrote.
 */
package com.melnofen.android.bbplanner.discover.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A skill row of the discover list. Own fields are parcelled after the base ones.
 */
public class DiscoverSkill extends DiscoverBaseData {
    public DiscoverSkill() {
        super(DiscoverType.SKILL);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public DiscoverSkill(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<DiscoverSkill> CREATOR = new Parcelable.Creator<DiscoverSkill>() {
        @Override
        public DiscoverSkill createFromParcel(Parcel source) {
            return new DiscoverSkill(source);
        }

        @Override
        public DiscoverSkill[] newArray(int size) {
            return new DiscoverSkill[size];
        }
    };
}
