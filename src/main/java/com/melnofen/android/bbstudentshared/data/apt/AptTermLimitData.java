/*
 * Holds a boolean flag and an int year count, and parcels them as a byte followed by an int.
 */
package com.melnofen.android.bbstudentshared.data.apt;

import android.os.Parcel;
import android.os.Parcelable;

public class AptTermLimitData implements Parcelable
{
    private boolean noEnoughTerms;
    private int maxYearsAllowed;

    /**
     * A new instance has the flag false and 0 years until the setters are called.
     */
    public AptTermLimitData() {
    }

    public boolean isNoEnoughTerms() {
        return noEnoughTerms;
    }

    public void setNoEnoughTerms(boolean noEnoughTerms) {
        this.noEnoughTerms = noEnoughTerms;
    }

    public int getMaxYearsAllowed() {
        return maxYearsAllowed;
    }

    public void setMaxYearsAllowed(int maxYearsAllowed) {
        this.maxYearsAllowed = maxYearsAllowed;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads this byte first and treats any non-zero value as true, then
        // reads the int, so the two methods must keep this order.
        dest.writeByte(this.noEnoughTerms ? (byte) 1 : (byte) 0);
        dest.writeInt(this.maxYearsAllowed);
    }

    public AptTermLimitData(Parcel in) {
        this.noEnoughTerms = in.readByte() != 0;
        this.maxYearsAllowed = in.readInt();
    }

    public static final Creator<AptTermLimitData> CREATOR = new Creator<AptTermLimitData>() {
        public AptTermLimitData createFromParcel(Parcel source) {
            return new AptTermLimitData(source);
        }

        public AptTermLimitData[] newArray(int size) {
            return new AptTermLimitData[size];
        }
    };

}
