package com.melnofen.mobile.android.bbkit.view.listitem.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The model class defines the action info data for a list item
 */
public class ActionInfoData extends ContentInfoData implements Parcelable
{

    /**
     * The graphical icon resource id
     */
    public int graphicalIconResId = -1;

    /**
     * the layout id for additional info
     */
    public int additionalInfoLayoutResId = -1;

    /** Whether first action button is enabled. */
    public boolean firstButtonEnabled;
    /** Whether second action button is enabled. */
    public boolean secondButtonEnabled;

    /**
     * Required by Parcelable. readParcelable finds this CREATOR through the class name written
     * with the object.
     */
    public static final Creator<ActionInfoData> CREATOR = new Parcelable.Creator<ActionInfoData>()
    {
        public ActionInfoData createFromParcel(Parcel source)
        {
            return new ActionInfoData(source);
        }

        public ActionInfoData[] newArray(int size)
        {
            return new ActionInfoData[size];
        }
    };

    public ActionInfoData()
    {
        super();
    }

    public ActionInfoData(Parcel source)
    {
        // Reads in the order writeToParcel writes: the ContentInfoData fields first, then the icon
        // id, then the layout id, then the two button enabled flags. Changing one side means
        // changing the other.
        super(source);
        graphicalIconResId = source.readInt();
        additionalInfoLayoutResId = source.readInt();
        firstButtonEnabled = source.readInt() != 0;
        secondButtonEnabled = source.readInt() != 0;
    }

    /**
     * Checks if first button is enabled.
     * @return True if enabled, False otherwise.
     */
    public boolean isFirstButtonEnabled()
    {
        return firstButtonEnabled;
    }

    /**
     * Set first button enabled flag.
     * @param enabled Enabled or not.
     */
    public void setIsFirstButtonEnabled( final boolean enabled )
    {
        firstButtonEnabled = enabled;
    }

    /**
     * Checks if second button is enabled.
     * @return True if enabled, False otherwise.
     */
    public boolean isSecondButtonEnabled()
    {
        return secondButtonEnabled;
    }

    /**
     * Set second button enabled flag.
     * @param enabled Enabled or not.
     */
    public void setIsSecondButtonEnabled( final boolean enabled )
    {
        secondButtonEnabled = enabled;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Superclass fields go first so the Parcel constructor can hand the same parcel to
        // super(source) before reading its own fields.
        super.writeToParcel(dest, flags);
        dest.writeInt(graphicalIconResId);
        dest.writeInt(additionalInfoLayoutResId);
        dest.writeInt(firstButtonEnabled ? 1 : 0);
        dest.writeInt(secondButtonEnabled ? 1 : 0);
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
