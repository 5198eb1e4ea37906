/*
 * Parcelable record of one meeting slot for a class: a day-of-week int, start and end longs, and
 * building and room strings. The Parcel constructor reads the values in the same order
 * writeToParcel writes them (int, long, long, string, string). Reordering either side alone shifts
 * every later value.
 */
package com.melnofen.android.bbstudentshared.data.apt;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.AptClassArrangementDataCreator;

public class AptClassArrangementData implements Parcelable {
    private int dayOfWeek;
    private long startTime;
    private long endTime;
    private String building;
    private String room;

    public AptClassArrangementData(Parcel in) {
        this.dayOfWeek = in.readInt();
        this.startTime = in.readLong();
        this.endTime = in.readLong();
        this.building = in.readString();
        this.room = in.readString();
    }

    /**
     * Leaves the numbers at 0 and the strings null; Parcel.writeString accepts null, so an empty
     * instance can still be parceled and comes back with null strings.
     */
    public AptClassArrangementData() {
    }

    public void setDayOfWeek(int dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public int getDayOfWeek() {
        return dayOfWeek;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public String getBuilding() {
        return building;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public String getRoom() {
        return room;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The longs are written with no range check, so endDate earlier than startDate survives
        // the round trip unchanged.
        dest.writeInt(dayOfWeek);
        dest.writeLong(startTime);
        dest.writeLong(endTime);
        dest.writeString(building);
        dest.writeString(room);
    }

    public static final Parcelable.Creator<AptClassArrangementData> CREATOR = new AptClassArrangementDataCreator();
}
