/*
 * Holds a course's address lines and passes them between components as a Parcelable. The list is
 * written with writeStringList and read back with createStringArrayList, so the order of the lines
 * is kept.
 */
package com.melnofen.mobile.android.bbfoundation.bbcourse.data.schedule;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import unnamed.ParcelCreator;

/**
 * Where a course meets: its address lines (building, room ...). toString joins the lines that are
 * set, so a course card shows them as one text.
 */
public class Location implements Parcelable {

    public static final Parcelable.Creator<Location> CREATOR = new ParcelCreator(18);

    private static final String ADDRESS_SEPARATOR = ", ";

    /**
     * May be null. address() returns this same list object, so changes made through it show in the
     * location.
     */
    public List<String> mAddress;

    public Location(List<String> address) {
        mAddress = address;
    }

    public Location(Parcel in) {
        mAddress = in.createStringArrayList();
    }

    public List<String> address() {
        return mAddress;
    }

    @Override
    public String toString() {
        // Null and blank lines are dropped and the rest are trimmed. For example, ["Hall A ",
        // null, " ", "Room 2"] gives "Hall A, Room 2", and a null or empty list gives an empty
        // string.
        List<String> lines = new ArrayList<>();
        if (mAddress != null) {
            for (String line : mAddress) {
                if (line != null && !line.trim().isEmpty()) {
                    lines.add(line.trim());
                }
            }
        }
        return String.join(ADDRESS_SEPARATOR, lines);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(mAddress);
    }
}
