/*
 * Holds one user's profile in public mutable fields with getters and setters, and flattens it into
 * an Android Parcel so it can be passed between components. writeToParcel and the Parcel
 * constructor must handle the same fields in the same order with the same types, because a Parcel
 * stores values by position, not by name. The no-argument constructor leaves every field at its
 * Java default: strings are null, allowChange is false and landingPos is 0 until setters or direct
 * field writes fill them.
 */
package com.melnofen.mobile.android.bbfoundation.data.user;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelableCreator;

public class UserProfile implements Parcelable {
    /**
     * The five deprecated fields are still written first and read first in the parcel. Removing
     * one means removing it from both writeToParcel and the Parcel constructor at the same time.
     */
    @Deprecated
    public Role role;
    @Deprecated
    public String userName;
    @Deprecated
    public String initial;
    @Deprecated
    public String avatarURLString;
    @Deprecated
    public String email;

    public boolean allowChange;
    public String userId;
    public String firstName;
    public String lastName;
    public String schoolName;
    public String studentId;
    public String streetLine1;
    public String streetLine2;
    public String city;
    public String state;
    public String country;
    public String zipCode;
    public String locale;
    public int landingPos;
    public String pronunciationUrl;


    /**
     * Each constant's mValue equals its ordinal today: Instructor is 0, Student 1 and Leader 2.
     * Only fromValue consults mValue, while the parcel code stores ordinal(), so reordering the
     * constants changes what an existing parcel decodes to.
     */
    public enum Role {
        Instructor(0),
        Student(1),
        Leader(2);

        Role(int val) {
            mValue = val;
        }

        int mValue;

        /**
         * Scans the three constants in order. For example, fromValue(1) returns Student, and a
         * value with no match, such as 3 or -1, returns null rather than throwing.
         */
        public static Role fromValue(int value) {
            for (Role e : values()) {
                if (e.mValue == value) {
                    return e;
                }
            }

            return null;
        }
    }

    /**
     * Rebuilds a profile from a parcel produced by writeToParcel. Each read mirrors one write, so
     * a parcel written with any other field layout would shift every later field.
     */
    public UserProfile(Parcel parcel) {
        int roleVal = parcel.readInt();
        // -1 is the marker writeToParcel uses for a null role. Any other value indexes values()
        // directly, so 2 gives Leader and a value outside 0 to 2 throws
        // ArrayIndexOutOfBoundsException.
        role = roleVal == -1 ? null : Role.values()[roleVal];
        userName = parcel.readString();
        initial = parcel.readString();
        avatarURLString = parcel.readString();
        email = parcel.readString();

        // The boolean travels as a single byte, 1 for true and 0 for false; any nonzero byte reads
        // back as true.
        allowChange = parcel.readByte() != 0;
        userId = parcel.readString();
        firstName = parcel.readString();
        lastName = parcel.readString();
        schoolName = parcel.readString();
        studentId = parcel.readString();
        streetLine1 = parcel.readString();
        streetLine2 = parcel.readString();
        city = parcel.readString();
        state = parcel.readString();
        country = parcel.readString();
        zipCode = parcel.readString();
        locale = parcel.readString();
        landingPos = parcel.readInt();
        pronunciationUrl = parcel.readString();
    }

    /**
     * Returns 0 because no field holds a file descriptor, and that is the only content flag
     * Parcelable defines.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Stores the role's ordinal, or -1 when role is null, which the Parcel constructor maps
        // back to null.
        dest.writeInt(role == null ? -1 : role.ordinal());
        dest.writeString(userName);
        dest.writeString(initial);
        dest.writeString(avatarURLString);
        dest.writeString(email);
        dest.writeByte((byte) (allowChange ? 1 : 0));
        dest.writeString(userId);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(schoolName);
        dest.writeString(studentId);
        dest.writeString(streetLine1);
        dest.writeString(streetLine2);
        dest.writeString(city);
        dest.writeString(state);
        dest.writeString(country);
        dest.writeString(zipCode);
        dest.writeString(locale);
        dest.writeInt(landingPos);
        dest.writeString(pronunciationUrl);
    }

    /**
     * Leaves every field at its default value.
     */
    public UserProfile() {

    }

    public Role getRole() {
        return role;
    }

    public String getUserName() {
        return userName;
    }

    public String getInitial() {
        return initial;
    }

    public String getAvatarURLString() {
        return avatarURLString;
    }

    public String getEmail() {
        return email;
    }

    public boolean isAllowChange() {
        return allowChange;
    }

    public String getUserId() {
        return userId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getSchoolName() {
        return schoolName;
    }

    /**
     * Reads the studentId field, which the parcel carries between schoolName and streetLine1.
     */
    public String getStudentID() {
        return studentId;
    }

    public String getStreetLine1() {
        return streetLine1;
    }

    public String getStreetLine2() {
        return streetLine2;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getCountry() {
        return country;
    }

    public String getZipCode() {
        return zipCode;
    }

    public String getLocale() {
        return locale;
    }

    public int getLandingPos() {
        return landingPos;
    }

    public String getPronunciationUrl() {
        return pronunciationUrl;
    }

    public void setRole(Role role) {
        this.role = role;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }

    public void setAvatarURLString(String avatarURLString) {
        this.avatarURLString = avatarURLString;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setAllowChange(boolean allowChange) {
        this.allowChange = allowChange;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setStudentID(String id) {
        this.studentId = id;
    }

    public void setStreetLine1(String streetLine1) {
        this.streetLine1 = streetLine1;
    }

    public void setStreetLine2(String streetLine2) {
        this.streetLine2 = streetLine2;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }


    public void setLandingPos(int landingPos) {
        this.landingPos = landingPos;
    }

    public void setPronunciationUrl(String pronunciationUrl) {
        this.pronunciationUrl = pronunciationUrl;
    }


    // Shared creator; the index selects the UserProfile case.
    public static final Parcelable.Creator<UserProfile> CREATOR = new ParcelableCreator(21);
}
