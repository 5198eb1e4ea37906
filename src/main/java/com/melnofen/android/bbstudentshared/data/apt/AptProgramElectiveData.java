/*
 * A curriculum item tagged ELECTIVE that adds a credit count, parcelled as a double after the base
 * fields.
 */
package com.melnofen.android.bbstudentshared.data.apt;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * AptProgramElectiveData.
 */
public class AptProgramElectiveData extends AptCurriculumData implements Parcelable
{
    private double credits;

    /**
     * The tag is fixed at ELECTIVE, and credits stay 0.0 until setCredits is called.
     */
    public AptProgramElectiveData() {
        super(AptCurriculumDataType.ELECTIVE);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeDouble(this.credits);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads the base fields through super(in) first, then credits, mirroring the order in
     * writeToParcel.
     */
    public AptProgramElectiveData(Parcel in) {
        super(in);
        this.credits = in.readDouble();
    }

    public static final Creator<AptProgramElectiveData> CREATOR = new Creator<AptProgramElectiveData>() {
        public AptProgramElectiveData createFromParcel(Parcel source) {
            return new AptProgramElectiveData(source);
        }

        public AptProgramElectiveData[] newArray(int size) {
            return new AptProgramElectiveData[size];
        }
    };

    public double getCredits() {
        return credits;
    }

    public void setCredits(double credits) {
        this.credits = credits;
    }
}
