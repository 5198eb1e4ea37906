/*
 * Parcelable implementation of Instructor that holds an announcement author's avatar URL, initial
 * and user name as three strings.
 */
package com.melnofen.android.bbstudent.course.announcements.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.mobile.android.bbfoundation.bbcourse.data.Instructor;

import unnamed.ParcelCreator;

public class InstructorImpl implements Instructor, Parcelable {

    /**
     * Unparceling goes through the shared ParcelCreator instance rather than a nested creator
     * class.
     */
    public static final Parcelable.Creator<InstructorImpl> CREATOR = new ParcelCreator(14);

    public String avatarUrl;
    public String initial;
    public String userName;

    /**
     * Leaves all three fields null; the setters fill them afterwards.
     */
    public InstructorImpl() {

    }

    @Override
    public String getAvatarUrl() {
        return avatarUrl;
    }

    @Override
    public String getInitial() {
        return initial;
    }

    @Override
    public String getUserName() {
        return userName;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Reads the fields in the same order writeToParcel writes them, so the two methods must be
     * changed together.
     */
    public InstructorImpl(Parcel in) {
        avatarUrl = in.readString();
        initial = in.readString();
        userName = in.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are carried, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(avatarUrl);
        dest.writeString(initial);
        dest.writeString(userName);
    }
}
