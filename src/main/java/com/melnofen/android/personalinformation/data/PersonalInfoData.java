/*
 * Holds three UserPreferenceItem answers (outside commitments, feeling on major, feeling on loan)
 * and carries them across an Android Parcel. writeToParcel and the Parcel constructor must handle
 * the fields in the same order. CREATOR is what Android calls to rebuild the object from a parcel.
 */
package com.melnofen.android.personalinformation.data;

import android.os.Parcel;
import android.os.Parcelable;

public class PersonalInfoData implements Parcelable {

    /**
     * These fields are package-private. A field left unset is null and stays null through a parcel
     * round trip, because writeParcelable writes a null marker that readParcelable turns back into
     * null.
     */
    UserPreferenceItem commitmentsOutsideSchool;
    UserPreferenceItem feelingOnMajor;
    UserPreferenceItem feelingOnLoan;

    public UserPreferenceItem getCommitmentsOutsideSchool() {
        return commitmentsOutsideSchool;
    }

    public void setCommitmentsOutsideSchool(UserPreferenceItem commitmentsOutsideSchool) {
        this.commitmentsOutsideSchool = commitmentsOutsideSchool;
    }

    public UserPreferenceItem getFeelingOnMajor() {
        return feelingOnMajor;
    }

    public void setFeelingOnMajor(UserPreferenceItem feelingOnMajor) {
        this.feelingOnMajor = feelingOnMajor;
    }

    public UserPreferenceItem getFeelingOnLoan() {
        return feelingOnLoan;
    }

    public void setFeelingOnLoan(UserPreferenceItem feelingOnLoan) {
        this.feelingOnLoan = feelingOnLoan;
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        // The write order is commitments, major, loan, and the Parcel constructor reads in exactly
        // that order, so reordering only one side would swap the answers.
        dest.writeParcelable(this.commitmentsOutsideSchool, flags);
        dest.writeParcelable(this.feelingOnMajor, flags);
        dest.writeParcelable(this.feelingOnLoan, flags);
    }

    public PersonalInfoData() {
    }

    protected PersonalInfoData(Parcel in) {
        // The class loader of UserPreferenceItem lets readParcelable find that class's CREATOR.
        this.commitmentsOutsideSchool = in.readParcelable(UserPreferenceItem.class.getClassLoader());
        this.feelingOnMajor = in.readParcelable(UserPreferenceItem.class.getClassLoader());
        this.feelingOnLoan = in.readParcelable(UserPreferenceItem.class.getClassLoader());
    }

    public static final Creator<PersonalInfoData> CREATOR = new Creator<PersonalInfoData>() {
        @Override public PersonalInfoData createFromParcel(Parcel source) {
            return new PersonalInfoData(source);
        }

        @Override public PersonalInfoData[] newArray(int size) {
            return new PersonalInfoData[size];
        }
    };
}
