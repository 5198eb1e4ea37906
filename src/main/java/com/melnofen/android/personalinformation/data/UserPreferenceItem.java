/*
 * Wraps a single int preference id in a Parcelable so it can travel inside other parcels, such as
 * PersonalInfoData's.
 */
package com.melnofen.android.personalinformation.data;

import android.os.Parcel;
import android.os.Parcelable;

public class UserPreferenceItem implements Parcelable {
    /**
     * Stays 0 when the object is built with the no-argument constructor.
     */
    private int preferenceItemId;

    public int getPreferenceItemId() {
        return preferenceItemId;
    }

    public void setPreferenceItemId(int preferenceItemId) {
        this.preferenceItemId = preferenceItemId;
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        // The int is the only value written, and the Parcel constructor reads it back with one
        // readInt.
        dest.writeInt(this.preferenceItemId);
    }

    public UserPreferenceItem() {
    }

    public UserPreferenceItem(int itemId) {
        this.preferenceItemId = itemId;
    }

    protected UserPreferenceItem(Parcel in) {
        this.preferenceItemId = in.readInt();
    }

    public static final Creator<UserPreferenceItem> CREATOR = new Creator<UserPreferenceItem>() {
        @Override public UserPreferenceItem createFromParcel(Parcel source) {
            return new UserPreferenceItem(source);
        }

        @Override public UserPreferenceItem[] newArray(int size) {
            return new UserPreferenceItem[size];
        }
    };
}
