/*
 * Holds one instructor's six string fields and moves them across Android component or process
 * boundaries through the Parcel protocol. writeToParcel and the Parcel constructor must list the
 * fields in the same order, and CREATOR is what the platform calls to rebuild an instance. The
 * plain getters and setters are the only other access to the fields.
 */
package com.melnofen.android.bbstudentshared.data.apt;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One instructor of a class: id, names, initial and avatar url.
 */
public class AptInstructorInfoData implements Parcelable
{
    /**
     * Any of the six fields may stay null, because Parcel.writeString and readString carry null
     * through unchanged.
     */
    private String id;
    private String userName;
    private String avatarUrl;
    private String lastName;
    private String firstName;
    private String initial;

    /**
     * Leaves every field null until the setters fill it.
     */
    public AptInstructorInfoData() {
    }

    /**
     * Reads id, userName, avatarUrl, lastName, firstName, initial in that order; a new field must
     * go at the same position here and in writeToParcel, or every later field shifts.
     */
    public AptInstructorInfoData(Parcel in) {
        this.id = in.readString();
        this.userName = in.readString();
        this.avatarUrl = in.readString();
        this.lastName = in.readString();
        this.firstName = in.readString();
        this.initial = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.userName);
        dest.writeString(this.avatarUrl);
        dest.writeString(this.lastName);
        dest.writeString(this.firstName);
        dest.writeString(this.initial);
    }

    @Override
    public int describeContents() {
        // Zero, because no field is a file descriptor.
        return 0;
    }

    public static final Creator<AptInstructorInfoData> CREATOR = new Creator<AptInstructorInfoData>() {
        public AptInstructorInfoData createFromParcel(Parcel source) {
            return new AptInstructorInfoData(source);
        }

        public AptInstructorInfoData[] newArray(int size) {
            return new AptInstructorInfoData[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getInitial() {
        return initial;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }
}
