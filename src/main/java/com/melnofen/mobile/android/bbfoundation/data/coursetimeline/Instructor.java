/*
 * An instructor's avatar URL, initials and name, passed between components as a Parcelable. The
 * Parcel constructor reads the three strings in the order writeToParcel writes them, so the two
 * methods must change together.
 */
package com.melnofen.mobile.android.bbfoundation.data.coursetimeline;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelCreator;

/**
 * An instructor as a course card or an announcement shows them: avatar, initials and name.
 */
public class Instructor implements Parcelable {

    public static final Parcelable.Creator<Instructor> CREATOR = new ParcelCreator(11);

    public String avatarUrl;
    public String initial;
    public String userName;

    /**
     * For filling the fields through the setters; all three start as null.
     */
    public Instructor() {
    }

    /**
     * Reads in the order writeToParcel writes: avatarUrl, initial, userName.
     */
    public Instructor(Parcel in) {
        avatarUrl = in.readString();
        initial = in.readString();
        userName = in.readString();
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getInitial() {
        return initial;
    }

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

    @Override
    public int describeContents() {
        // 0, because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any of the three strings may be null, because writeString and readString carry null
        // through the parcel.
        dest.writeString(avatarUrl);
        dest.writeString(initial);
        dest.writeString(userName);
    }
}
