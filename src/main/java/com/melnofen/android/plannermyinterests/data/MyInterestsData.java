/*
 * Holds a user's three interest choices (fundamental, prime and secondary), each a
 * UserPreferenceItem carrying an integer id, and flattens them into an Android Parcel so the set
 * can travel between components. writeToParcel and the Parcel constructor must handle the three
 * fields in the same order. CREATOR is what the platform calls to rebuild an instance or an array
 * of them.
 */
package com.melnofen.android.plannermyinterests.data;

import android.os.Parcel;
import android.os.Parcelable;

public class MyInterestsData implements Parcelable {

    public UserPreferenceItem getFundamentalInterest() {
        return fundamentalInterest;
    }

    public void setFundamentalInterest(UserPreferenceItem fundamentalInterest) {
        this.fundamentalInterest = fundamentalInterest;
    }

    public UserPreferenceItem getPrimeInterest() {
        return primeInterest;
    }

    public void setPrimeInterest(UserPreferenceItem primeInterest) {
        this.primeInterest = primeInterest;
    }

    public UserPreferenceItem getSecondaryInterest() {
        return secondaryInterest;
    }

    public void setSecondaryInterest(UserPreferenceItem secondaryInterest) {
        this.secondaryInterest = secondaryInterest;
    }

    /**
     * Package-private and left null by the no-argument constructor until the matching setter is
     * called.
     */
    UserPreferenceItem fundamentalInterest;

    UserPreferenceItem primeInterest;

    UserPreferenceItem secondaryInterest;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the order fundamental, prime, secondary; the Parcel constructor reads back in
        // exactly this sequence, so reordering either side swaps values on restore.
        dest.writeParcelable(this.fundamentalInterest, flags);
        dest.writeParcelable(this.primeInterest, flags);
        dest.writeParcelable(this.secondaryInterest, flags);
    }

    public MyInterestsData() {
    }

    protected MyInterestsData(Parcel in) {
        // UserPreferenceItem's class loader is passed so the nested items can be resolved when
        // unparceling.
        this.fundamentalInterest = in.readParcelable(UserPreferenceItem.class.getClassLoader());
        this.primeInterest = in.readParcelable(UserPreferenceItem.class.getClassLoader());
        this.secondaryInterest = in.readParcelable(UserPreferenceItem.class.getClassLoader());
    }

    public static final Parcelable.Creator<MyInterestsData> CREATOR = new Parcelable.Creator<MyInterestsData>() {
        @Override
        public MyInterestsData createFromParcel(Parcel source) {
            return new MyInterestsData(source);
        }

        @Override
        public MyInterestsData[] newArray(int size) {
            return new MyInterestsData[size];
        }
    };
}
