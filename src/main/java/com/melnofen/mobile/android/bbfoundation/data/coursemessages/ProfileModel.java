/*
 * Carries one person's details for the message views and passes them between Android components as
 * a Parcelable. The Parcel constructor and writeToParcel share one fixed field order: ten strings,
 * then profileType as an int, then the disabled flag as one byte. A field added to one method must
 * be added at the same place in the other, or every later field reads the wrong value. The
 * no-argument constructor plus the setters is the other way to fill an instance.
 */
package com.melnofen.mobile.android.bbfoundation.data.coursemessages;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelCreator;

/**
 * A person in course messages and journals: a sender, a recipient or a participant, with the
 * name, avatar and role the message views show.
 */
public class ProfileModel implements Parcelable {

    /** ParcelCreator gives a ProfileModel for every code it does not name otherwise. */
    public static final Parcelable.Creator<ProfileModel> CREATOR = new ParcelCreator(-1);

    public String profileId;
    public String displayName;
    public String firstName;
    public String lastName;
    public String userName;
    public String email;
    public String title;
    public String avatarUrl;
    public String initial;
    public String userRole;
    public int profileType;
    public boolean mDisabled;

    /**
     * Every field starts as null, 0 or false until a setter fills it.
     */
    public ProfileModel() {
    }

    /**
     * Reads in the order writeToParcel writes.
     */
    public ProfileModel(Parcel in) {
        // profileId must stay first, matching the first write in writeToParcel.
        profileId = in.readString();
        displayName = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        userName = in.readString();
        email = in.readString();
        title = in.readString();
        avatarUrl = in.readString();
        initial = in.readString();
        userRole = in.readString();
        profileType = in.readInt();
        // Any non-zero byte reads as true; writeToParcel only ever writes 1 or 0.
        mDisabled = in.readByte() != 0;
    }

    public String getProfileId() {
        return profileId;
    }

    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getInitial() {
        return initial;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }

    /** The role in the course, e.g. "p" for a participant group such as all course members. */
    public String getUserRole() {
        return userRole;
    }

    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }

    /** The SDK's profile type value. */
    public int getProfileType() {
        return profileType;
    }

    public void setProfileType(int profileType) {
        this.profileType = profileType;
    }

    /**
     * Returns the flag set by setDisabled or read from a parcel; it is false for a new empty
     * instance.
     */
    public boolean ismDisabled() {
        return mDisabled;
    }

    public void setDisabled(boolean disabled) {
        this.mDisabled = disabled;
    }

    @Override
    public int describeContents() {
        // 0, because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract with the Parcel constructor: profileId is written first and
        // the disabled flag last. Reordering these lines would swap values on the reading side,
        // for example firstName into lastName.
        dest.writeString(profileId);
        dest.writeString(displayName);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(userName);
        dest.writeString(email);
        dest.writeString(title);
        dest.writeString(avatarUrl);
        dest.writeString(initial);
        dest.writeString(userRole);
        dest.writeInt(profileType);
        // The flag is written as one byte, 1 for true and 0 for false, and the Parcel constructor
        // turns it back into a boolean.
        dest.writeByte((byte) (mDisabled ? 1 : 0));
    }
}
