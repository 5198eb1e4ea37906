/*
 * Holds an instructor's profile strings and a closed flag, and moves them through a Parcel.
 * `writeToParcel` writes the avatar URL, initial, user name, role and profile id. `clone(Parcel)`
 * reads them back in that same order into a new instance. `CREATOR` is built by `ParcelCreator`
 * from the argument 12.
 */
package com.melnofen.android.courseoverview.library.data;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelCreator;

/**
 * The Instructor entity class to store all the information of instructor of a course.
 */

public class Instructor implements Parcelable {

    public static Parcelable.Creator<Instructor> CREATOR = new ParcelCreator(12);

    public static enum Type {

        /**
         * The instructor type
         */
        INSTRUCTOR;
    }

    public String avatarUrl;

    public String initial;

    public String userName;

    public String role;

    public String profileId;

    public String userRole;

    public boolean isClosed;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getInitial() {
        return initial;
    }

    public String getProfileId() {
        return profileId;
    }

    public String getRole() {
        return role;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserRole() {
        return userRole;
    }

    public boolean getIsClosed() {
        return isClosed;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }

    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }

    public void setIsClosed(boolean isClosed) {
        this.isClosed = isClosed;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getAvatarUrl());
        dest.writeString(getInitial());
        dest.writeString(getUserName());
        dest.writeString(getRole());
        dest.writeString(getProfileId());
    }

    /**
     * Ignores this instance's own fields and returns a new `Instructor`. Only the five written
     * strings are restored; `userRole` and `isClosed` stay at null and false on the result.
     */
    public Instructor clone(Parcel source) {
        Instructor instructor = new Instructor();
        instructor.setAvatarUrl(source.readString());
        instructor.setInitial(source.readString());
        instructor.setUserName(source.readString());
        instructor.setRole(source.readString());
        instructor.setProfileId(source.readString());
        return instructor;
    }
}
