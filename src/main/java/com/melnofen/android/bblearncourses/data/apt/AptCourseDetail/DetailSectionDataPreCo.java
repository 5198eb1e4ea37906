/*
 * Adds a satisfied flag to a PRE_CO section. The flag is stored in the Parcel as one byte after
 * the base fields and read back in that same position.
 */
package com.melnofen.android.bblearncourses.data.apt.AptCourseDetail;

import android.os.Parcel;

import unnamed.DetailSectionDataPreCoCreator;

public class DetailSectionDataPreCo extends DetailSectionDataBase{
    boolean satisfied;

    public DetailSectionDataPreCo() {
        super(AptCourseDetailBaseSectionType.PRE_CO);
    }

    public DetailSectionDataPreCo(Parcel in) {
        super(in);
        // Read after super(in) because the base fields come first in the parcel. Only a byte of 1
        // gives true.
        satisfied = in.readByte()==1;
    }

    public boolean isSatisfied() {
        return satisfied;
    }

    public void setIsSatisfied(boolean is) {
        this.satisfied = is;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest,flags);
        dest.writeByte((byte)(satisfied?1:0));
    }

    public static final Creator<DetailSectionDataPreCo> CREATOR = new DetailSectionDataPreCoCreator();
}
