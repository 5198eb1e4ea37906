/*
 * Curriculum data entry built with the CURRICULUM_GROUP type that adds a group size. The size
 * travels through Parcel serialization after whatever the superclass writes.
 */
package com.melnofen.android.bbaptprograms.data.curriculum;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.android.bbstudentshared.data.apt.AptCurriculumData;

import unnamed.AptCurriculumGroupDataCreator;

/**
 * Wrapper class for curriculum group data.
 */
public class AptCurriculumGroupData extends AptCurriculumData
{
    public static final Parcelable.Creator<AptCurriculumGroupData> CREATOR = new AptCurriculumGroupDataCreator();
    private int groupSize;

    public AptCurriculumGroupData()
    {
        super(AptCurriculumData.AptCurriculumDataType.CURRICULUM_GROUP);
    }

    public AptCurriculumGroupData(Parcel parcel)
    {
        super(parcel);
        // Reads the size only after the superclass constructor has read its part, matching the
        // write order in writeToParcel. Changing one order without the other misreads the parcel.
        groupSize = parcel.readInt();
    }

    public int getGroupSize()
    {
        return groupSize;
    }

    public void setGroupSize(int size)
    {
        groupSize = size;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        super.writeToParcel(dest, flags);
        dest.writeInt(groupSize);
    }
}
