/*
 * Plan row of type CERTIFICATE that carries a label, an integer certificate kind and a credit
 * count. Its parcel form is the base header followed by label, certType and credits. The Parcel
 * constructor reads those in the same order after super(parcelIn).
 */
package com.melnofen.android.bblearncourses.data.apt;

import android.os.Parcel;

import unnamed.AptAcademicPlanDataCertificateCreator;

public class AptAcademicPlanDataCertificate extends AptAcademicPlanDataBase {

    private String label;

    private int certType;

    private double credits;

    public AptAcademicPlanDataCertificate() {
        super(AptAcademicPlanDataType.CERTIFICATE);
    }


    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getCertType() {
        return certType;
    }

    public void setCertType(int certType) {
        this.certType = certType;
    }

    public double getCredits() {
        return credits;
    }

    public void setCredits(double credits) {
        this.credits = credits;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AptAcademicPlanDataCertificate> CREATOR = new AptAcademicPlanDataCertificateCreator();

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base header goes first so that the Parcel constructor's super call reads it before
        // the certificate fields.
        super.writeToParcel(dest, flags);
        dest.writeString(label);
        dest.writeInt(certType);
        dest.writeDouble(credits);
    }

    public AptAcademicPlanDataCertificate(Parcel parcelIn) {
        super(parcelIn);
        label = parcelIn.readString();
        certType = parcelIn.readInt();
        credits = parcelIn.readDouble();

    }
}
