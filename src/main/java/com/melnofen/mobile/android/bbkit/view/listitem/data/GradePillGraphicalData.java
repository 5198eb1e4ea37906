package com.melnofen.mobile.android.bbkit.view.listitem.data;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;

/**
 * This class defines the graphical Data which is a grade pill
 */
@SuppressLint("ParcelCreator")
public class GradePillGraphicalData extends GraphicalData
{
    /** The grade . */
    public Grade grade;

    public int appearance;

    public GradePillGraphicalData()
    {
        super();
    }

    public GradePillGraphicalData(Parcel source)
    {
        // Reads the grade, then the appearance.
        grade = source.readParcelable(Grade.class.getClassLoader());
        appearance = source.readInt();
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Gets the grade.
     *
     * @return the grade.
     */
    public Grade getGrade()
    {
        return grade;
    }

    /**
     * Sets the grade.
     *
     * @param pGrade the grade.
     */
    public void setGrade(Grade pGrade)
    {
        grade = pGrade;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The nested grade is written with flags 0 regardless of the flags passed in.
        dest.writeParcelable(grade, 0);
        dest.writeInt(appearance);
    }

    public int getAppearance()
    {
        return appearance;
    }

    public void setAppearance(int appearance)
    {
        this.appearance = appearance;
    }
}
