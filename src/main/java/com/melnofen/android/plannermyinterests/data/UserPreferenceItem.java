/*
 * Wraps a single integer preference id and makes it Parcelable by writing and reading just that
 * one int, so it can be nested inside MyInterestsData.
 */
package com.melnofen.android.plannermyinterests.data;

import android.os.Parcel;
import android.os.Parcelable;

public class UserPreferenceItem implements Parcelable {

    public int getPreferenceItemId() {
        return preferenceItemId;
    }

    public void setPreferenceItemId(int preferenceItemId) {
        this.preferenceItemId = preferenceItemId;
    }

    /**
     * Kept as a raw int with no range check; any value, including one neither interest enum
     * defines, is stored and parceled as is.
     */
    int preferenceItemId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.preferenceItemId);
    }

    public UserPreferenceItem(int preferenceId) {
        preferenceItemId = preferenceId;
    }

    /**
     * Reads the single int written by writeToParcel; the two must stay in step if fields are
     * added.
     */
    protected UserPreferenceItem(Parcel in) {
        this.preferenceItemId = in.readInt();
    }

    public static final Creator<UserPreferenceItem> CREATOR = new Creator<UserPreferenceItem>() {
        @Override
        public UserPreferenceItem createFromParcel(Parcel source) {
            return new UserPreferenceItem(source);
        }

        @Override
        public UserPreferenceItem[] newArray(int size) {
            return new UserPreferenceItem[size];
        }
    };
}
