/*
 * Holds an assignment's due time and title and carries them through an Android Parcel.
 * writeToParcel writes the due time as a long and then the title as a string, and clone reads a
 * new instance back in that same order, so the two methods must change together.
 */
package com.melnofen.android.courseoverview.library.data;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelableModelCreator;

public class AssignmentEvent implements Parcelable {
    public static final Creator<AssignmentEvent> CREATOR = new ParcelableModelCreator(11);
    public long dueTime;
    public String title;

    public enum Type {
        ASSIGNMENT_EVENT
    }

    /**
     * Builds a fresh instance instead of filling this one; reading the title before the due time
     * would misread the stream.
     */
    public AssignmentEvent clone(Parcel in) {
        AssignmentEvent mAssignmentEvent = new AssignmentEvent();
        mAssignmentEvent.setDueTime(in.readLong());
        mAssignmentEvent.setTitle(in.readString());
        return mAssignmentEvent;
    }

    public long getDueTime() {
        return this.dueTime;
    }

    public void setDueTime(long dueTime) {
        this.dueTime = dueTime;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(getDueTime());
        dest.writeString(getTitle());
    }
}
