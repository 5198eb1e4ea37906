/*
 * Parcelable option item holding a display name, an id and an SDK id, written to a Parcel in that
 * order and rebuilt through BaseOptionDataCreator.
 */
package com.melnofen.android.bbplanner.data;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.BaseOptionDataCreator;

public class BaseOptionData implements Parcelable
{
    public static final Creator<BaseOptionData> CREATOR = new BaseOptionDataCreator();

    // Display name
    private String name;

    // Unique id
    private String id;

    private String sdkId;

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    public BaseOptionData()
    {
    }

    /**
     * Reads the three strings in the same order writeToParcel writes them; changing one order
     * without the other mixes up the fields.
     */
    public BaseOptionData(Parcel in)
    {
        name = in.readString();
        id = in.readString();
        sdkId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(name);
        dest.writeString(id);
        dest.writeString(sdkId);
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public void setSdkId(String sdkId)
    {
        this.sdkId = sdkId;
    }

    public String getSdkId()
    {
        return this.sdkId;
    }

    // Default data type index; subclasses may override
    public int getDataTypeIndex()
    {
        return 0;
    }
}
