/*
 * Holds one program's id, name, department, code and degree, and flattens them into an Android
 * Parcel so instances can be passed between components. Fields are written and read back in the
 * same order. The degree is stored as its enum ordinal, or -1 when it is unset.
 */
package com.melnofen.android.plannerprogramlist.data;

import android.os.Parcel;
import android.os.Parcelable;

public class Program implements Parcelable {
    private String programId;
    private String name;
    private String department;
    private String cipCode;
    private DegreeType degree;

    public String getProgramId() {
        return programId;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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
        dest.writeString(this.programId);
        dest.writeString(this.name);
        dest.writeString(this.department);
        dest.writeString(this.cipCode);
        // Storing the ordinal ties parcels to DegreeType's declaration order, not to value(). For
        // example, CERTIFICATE is written as 2.
        dest.writeInt(this.degree == null ? -1 : this.degree.ordinal());
    }

    public Program() {
    }

    protected Program(Parcel in) {
        this.programId = in.readString();
        this.name = in.readString();
        this.department = in.readString();
        this.cipCode = in.readString();
        int tmpDegree = in.readInt();
        // Reads must follow the order in writeToParcel exactly; -1 restores a null degree.
        this.degree = tmpDegree == -1 ? null : DegreeType.values()[tmpDegree];
    }

    /**
     * ProgramGroup passes this creator to createTypedArrayList to rebuild its programs.
     */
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
