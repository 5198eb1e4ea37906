package com.melnofen.mobile.android.bbkit.view.listitem.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The model class defines the display string for ListItem Model
 */
public class ContentInfoData implements Parcelable
{
    /**
     * The description string for the Content Info
     */
    public String displayString;

    /**
     * The voice-over statement for primary view
     */
    public String axString;

    /**
     * Also serves readParcelable for fields typed ContentInfoData. Each subclass declares its own
     * CREATOR.
     */
    public static final Creator<ContentInfoData> CREATOR = new Creator<ContentInfoData>()
    {
        public ContentInfoData createFromParcel(Parcel source) {
            return new ContentInfoData(source);
        }

        public ContentInfoData[] newArray(int size) {
            return new ContentInfoData[size];
        }
    };

    public ContentInfoData() {

    }

    /**
     * Reads displayString and then axString, matching writeToParcel. Subclasses call this first
     * and then read their own fields, so this order is fixed for them too.
     */
    public ContentInfoData(Parcel source)
    {
        displayString = source.readString();
        axString = source.readString();
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(displayString);
        dest.writeString(axString);
    }

    /**
     * Gets the voice-over statement for primary view
     *
     * @return voice-over statement
     */
    public String getAxString()
    {
        return axString;
    }

    /**
     * Gets the Display string which will be shown on UI
     *
     * @return Display string
     */
    public String getDisplayString()
    {
        return displayString;
    }

    /**
     * Sets the voice-over statement for primary view
     *
     * @param pAxStr voice-over statement
     */
    public void setAxString(String pAxStr)
    {
        axString = pAxStr;
    }

    /**
     * Sets the Display string which will be shown on UI
     *
     * @param pDisplayString Display string
     */
    public void setDisplayString(String pDisplayString)
    {
        displayString = pDisplayString;
    }
}
