/*
 * Carries one on/off flag for a switch list item. It writes the flag to a Parcel as a single byte,
 * and the Parcel constructor reads that byte back.
 */
package com.melnofen.mobile.android.bbkit.view.listitem.data;

import android.annotation.SuppressLint;
import android.os.Parcel;

@SuppressLint("ParcelCreator")
public class SwitchGraphicalData extends GraphicalData {
    public boolean enabled;

    public SwitchGraphicalData() {
    }

    public boolean isEnable() {
        return enabled;
    }

    public void setIsEnable(boolean isEnable){
        enabled = isEnable;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(enabled ? (byte) 1 : (byte) 0);
    }

    public SwitchGraphicalData(Parcel in) {
        // Only the byte value 1 reads as true; any other byte yields false.
        enabled = in.readByte() == 1;
    }
}
