package com.melnofen.mobile.android.bbkit.view.listitem.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The model class defines the additional info data for a list item, an extension of ContentInfoData
 */
public class AdditionalInfoData extends ContentInfoData implements Parcelable
{
    /**
     * The icon graphical icon resource id
     */
    public int graphicalIconResId = -1;

    /**
     * The layout id for additional info
     */
    public int additionalInfoLayoutResId = -1;

    /**
     * Required by Parcelable. Fields typed AdditionalInfoData are rebuilt through this creator.
     */
    public static final Creator<AdditionalInfoData> CREATOR = new Parcelable.Creator<AdditionalInfoData>()
    {
        public AdditionalInfoData createFromParcel(Parcel source) {
            return new AdditionalInfoData(source);
        }

        public AdditionalInfoData[] newArray(int size) {
            return new AdditionalInfoData[size];
        }
    };

    public AdditionalInfoData()
    {

    }

    public AdditionalInfoData(Parcel source)
    {
        // The ContentInfoData fields are read first, then the icon id and the layout id. This is
        // the exact order writeToParcel uses.
        super(source);
        graphicalIconResId = source.readInt();
        additionalInfoLayoutResId = source.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Must stay in step with the Parcel constructor. Both resource ids are -1 unless set.
        super.writeToParcel(dest, flags);
        dest.writeInt(graphicalIconResId);
        dest.writeInt(additionalInfoLayoutResId);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Gets the graphical icon respond resource id
     * @return icon respond resource id
     */
    public int getGraphicalIconResId()
    {
        return graphicalIconResId;
    }

    /**
     * Sets the graphical icon respond resource id
     * @param pGraphicalIconResId icon respond resource id
     */
    public void setGraphicalIconResId(int pGraphicalIconResId)
    {
        graphicalIconResId = pGraphicalIconResId;
    }

    /**
     * Retrieves layout Id for additional information
     *
     * @return a value representing a layout Id
     */
    public int getAdditionalInfoLayoutResId()
    {
        return additionalInfoLayoutResId;
    }

    /**
     * Sets layout Id for additional information
     *
     * @param pAdditionalInfoLayoutResId the associated layout Id
     */
    public void setAdditionalInfoLayoutResId(int pAdditionalInfoLayoutResId)
    {
        additionalInfoLayoutResId = pAdditionalInfoLayoutResId;
    }
}
