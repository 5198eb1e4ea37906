/*
 * Holds an institutional program as five nullable strings and an optional DegreeType, and parcels
 * them. writeToParcel writes idStr, name, descriptionStr, department and cipCode, then the degree
 * as an int. The Parcel constructor reads them back in that same sequence, and CREATOR passes each
 * parcel to that constructor.
 */
package com.melnofen.android.plannerdiscovery.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An institutional program: id, name, description, department, CIP code and degree. Fields are parcelled in the order they are declared.
 */
public class Program implements Parcelable {
    /**
     * The degree a program leads to.
     */
    public enum DegreeType {
        /**
         * Parcels store these by ordinal, so TECHNICAL_DIPLOMA is 0, ASSOCIATE 1 and CERTIFICATE
         * 2. Reordering or inserting constants changes what a stored number means.
         */
        TECHNICAL_DIPLOMA,
        ASSOCIATE,
        CERTIFICATE;
    }

    private String idStr;
    private String name;
    private String descriptionStr;
    private String department;
    /**
     * Stored and parcelled as a string, so it is carried exactly as set.
     */
    private String cipCode;
    private DegreeType degree;

    public Program() {
    }

    public String getIdStr() {
        return idStr;
    }

    public void setIdStr(String idStr) {
        this.idStr = idStr;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescriptionStr() {
        return descriptionStr;
    }

    public void setDescriptionStr(String descriptionStr) {
        this.descriptionStr = descriptionStr;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getCipCode() {
        return cipCode;
    }

    public void setCipCode(String cipCode) {
        this.cipCode = cipCode;
    }

    public DegreeType getDegree() {
        return degree;
    }

    public void setDegree(DegreeType degree) {
        this.degree = degree;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.idStr);
        dest.writeString(this.name);
        dest.writeString(this.descriptionStr);
        dest.writeString(this.department);
        dest.writeString(this.cipCode);
        // A null degree becomes -1 and any other degree its ordinal, so CERTIFICATE becomes 2.
        dest.writeInt(this.degree == null ? -1 : this.degree.ordinal());
    }

    protected Program(Parcel in) {
        this.idStr = in.readString();
        this.name = in.readString();
        this.descriptionStr = in.readString();
        this.department = in.readString();
        this.cipCode = in.readString();
        int tmpDegree = in.readInt();
        // -1 turns back into null and other values index values(). A number outside 0 to 2 would
        // throw ArrayIndexOutOfBoundsException.
        this.degree = tmpDegree == -1 ? null : DegreeType.values()[tmpDegree];
    }

    public static final Parcelable.Creator<Program> CREATOR = new Parcelable.Creator<Program>() {
        @Override
        public Program createFromParcel(Parcel source) {
            return new Program(source);
        }

        @Override
        public Program[] newArray(int size) {
            return new Program[size];
        }
    };
}
