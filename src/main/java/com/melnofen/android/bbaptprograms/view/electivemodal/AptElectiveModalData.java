/*
 * One row of the elective modal. A header row holds title and description string resource ids plus
 * a suggested-visibility flag; a course row holds a name, a serial code and a checked state.
 * writeToParcel and the Parcel constructor must handle the fields in the same order. CREATOR is
 * what the wrapper's createTypedArrayList uses to rebuild rows.
 */
package com.melnofen.android.bbaptprograms.view.electivemodal;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.AptElectiveModalDataCreator;

public class AptElectiveModalData implements Parcelable {

    private String name;

    private boolean checked;

    private String serialCode;

    /**
     * Android string resource id; it stays 0 on rows where it is never set, such as course rows.
     */
    private int headerTitleResId;

    private int headerDescResId;

    private boolean headerSuggestedVisible;

    public int getHeaderTitleResId() {
        return headerTitleResId;
    }

    public void setHeaderTitleResId(int headerTitleResId) {
        this.headerTitleResId = headerTitleResId;
    }

    public int getHeaderDescResId() {
        return headerDescResId;
    }

    public void setHeaderDescResId(int headerDescResId) {
        this.headerDescResId = headerDescResId;
    }

    public boolean isHeaderSuggestedVisible() {
        return headerSuggestedVisible;
    }

    public AptElectiveModalData() {
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setIsChecked(boolean checked) {
        this.checked = checked;
    }

    public String getSerialCode() {
        return serialCode;
    }

    public void setSerialCode(String serialCode) {
        this.serialCode = serialCode;
    }

    public void setHeaderSuggestedVisible(boolean headerSuggestedVisible) {
        this.headerSuggestedVisible = headerSuggestedVisible;
    }

    public static final Creator<AptElectiveModalData> CREATOR = new AptElectiveModalDataCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The order is name, serialCode, title id, description id, suggested flag, checked. The
        // Parcel constructor reads in exactly this order, so a new field must go at the same
        // position in both.
        parcel.writeString(name);
        parcel.writeString(serialCode);
        parcel.writeInt(headerTitleResId);
        parcel.writeInt(headerDescResId);
        // Each boolean takes one byte, 1 for true and 0 for false; the reader treats any non-zero
        // byte as true.
        parcel.writeByte(headerSuggestedVisible ? (byte)1 : (byte)0);
        parcel.writeByte(checked ? (byte) 1 : (byte) 0);
    }

    public AptElectiveModalData(Parcel parcel) {
        name = parcel.readString();
        serialCode = parcel.readString();
        headerTitleResId = parcel.readInt();
        headerDescResId = parcel.readInt();
        headerSuggestedVisible = parcel.readByte() != 0;
        checked = parcel.readByte() != 0;
    }
}
