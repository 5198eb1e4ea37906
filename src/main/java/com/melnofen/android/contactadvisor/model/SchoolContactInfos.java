/*
 * Carries a school's email address and phone number as two mutable strings that can be passed
 * between components as a Parcelable.
 */
package com.melnofen.android.contactadvisor.model;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelableCreator;

public class SchoolContactInfos implements Parcelable {
    public String emailAddress;

    public String phoneNumber;

    /**
     * Parcelable requires this static CREATOR so instances can be rebuilt from a Parcel.
     */
    public static final Creator<SchoolContactInfos> CREATOR = new ParcelableCreator(5);

    public SchoolContactInfos() {
    }

    public SchoolContactInfos(Parcel parcel) {
        // Reads must follow the order writeToParcel writes, email first and then phone; swapping
        // either side would exchange the two values.
        emailAddress = parcel.readString();
        phoneNumber = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(emailAddress);
        dest.writeString(phoneNumber);
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
