/*
 * A class entry tagged GROUP_CLASS that also carries a group name. It parcels the parent's fields
 * first and then the group name.
 */
package com.melnofen.android.bbstudentshared.data.apt;

import android.os.Parcel;

/**
 * AptGroupClassData.
 */
public class AptGroupClassData extends AptClassData
{
    private String groupName;

    public AptGroupClassData()
    {
        // Fixes the curriculum tag at GROUP_CLASS through the parent's typed constructor.
        super(AptCurriculumDataType.GROUP_CLASS);
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        super.writeToParcel(dest, flags);
        dest.writeString(this.groupName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * super(in) must consume exactly what super.writeToParcel wrote before groupName is read;
     * otherwise the string would be read from the wrong position.
     */
    public AptGroupClassData(Parcel in)
    {
        super(in);
        this.groupName = in.readString();
    }

    public static final Creator<AptGroupClassData> CREATOR = new Creator<AptGroupClassData>() {
        public AptGroupClassData createFromParcel(Parcel source) {
            return new AptGroupClassData(source);
        }

        public AptGroupClassData[] newArray(int size) {
            return new AptGroupClassData[size];
        }
    };
}
