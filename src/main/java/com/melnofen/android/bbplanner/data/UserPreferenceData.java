/*
 * Parcelable holder for a user's preference answers, made of three integer ids and a list of
 * interest strings. UserPreferenceHandler keeps it in memory, saves it to a Bundle and sends its
 * fields to the service on update.
 */
package com.melnofen.android.bbplanner.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import unnamed.UserPreferenceDataCreator;

public class UserPreferenceData implements Parcelable
{
    public static final Creator<UserPreferenceData> CREATOR = new UserPreferenceDataCreator();

    // institution type id
    private int institutionType;

    // feeling on loan id
    private int feelingOnLoan;

    // feeling on major id
    private int feelingOnMajor;

    // interest
    private List<String> interests;

    @Override
    public int describeContents()
    {
        return 0;
    }

    public UserPreferenceData()
    {
    }

    /**
     * Field order mirrors writeToParcel; createStringArrayList returns an ArrayList, or null when
     * a null list was written.
     */
    public UserPreferenceData(Parcel in)
    {
        institutionType = in.readInt();
        feelingOnLoan = in.readInt();
        feelingOnMajor = in.readInt();
        interests = in.createStringArrayList();
    }

    public int getInstitutionType()
    {
        return institutionType;
    }

    public void setInstitutionType(int institutionType)
    {
        this.institutionType = institutionType;
    }

    public int getFeelingOnLoan()
    {
        return feelingOnLoan;
    }

    public void setFeelingOnLoan(int feelingOnLoan)
    {
        this.feelingOnLoan = feelingOnLoan;
    }

    public int getFeelingOnMajor()
    {
        return feelingOnMajor;
    }

    public void setFeelingOnMajor(int feelingOnMajor)
    {
        this.feelingOnMajor = feelingOnMajor;
    }

    /**
     * Returns the stored list itself, so changes made by the caller alter this object.
     */
    public List<String> getInterests()
    {
        return interests;
    }

    /**
     * Stores the given list without copying; the update call in UserPreferenceHandler casts it to
     * ArrayList.
     */
    public void setInterests(List<String> interests)
    {
        this.interests = interests;
    }

    /**
     * writeStringList writes a marker for a null list that reads back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(institutionType);
        dest.writeInt(feelingOnLoan);
        dest.writeInt(feelingOnMajor);
        dest.writeStringList(interests);
    }
}
