package com.melnofen.mobile.android.bbkit.view.listitem.data;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * This class defines the graphical Data for the icon Image
 */

public class IconGraphicalData extends GraphicalData
{

    /**
     * The icon respond resource id
     */
    public int iconResId;

    /**
     * The graphical Data ImageView respond resource id
     */
    public int imageViewResId = -1;

    /**
     * Only a BitmapDrawable survives parceling. Any other drawable comes back as null.
     */
    public Drawable drawable;

    /**
     * writeToParcel dereferences this field, so it must be non-null when parceled. Decoding never
     * yields null, because fromValue falls back to DEFAULT.
     */
    public SizeType sizeType = SizeType.DEFAULT;

    public IconGraphicalData() {

    }

    public IconGraphicalData(Parcel source) {
        super();
        iconResId = source.readInt();
        imageViewResId = source.readInt();
        // Stored by mValue rather than ordinal. Unknown values decode as DEFAULT.
        sizeType = SizeType.fromValue(source.readInt());

        // The writer always fills this slot, possibly with null. Only a non-null bitmap becomes a
        // drawable.
        Bitmap bitmap = source.readParcelable(this.getClass().getClassLoader());
        if (bitmap != null)
        {
            drawable = new BitmapDrawable(bitmap);
        }
    }

    public static final Parcelable.Creator<IconGraphicalData> CREATOR = new Parcelable.Creator<IconGraphicalData>() {
        @Override
        public IconGraphicalData createFromParcel(Parcel in) {
            return new IconGraphicalData(in);
        }

        @Override
        public IconGraphicalData[] newArray(int size) {
            return new IconGraphicalData[size];
        }
    };

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags)
    {
        out.writeInt(iconResId);
        out.writeInt(imageViewResId);
        out.writeInt(sizeType.mValue);

        // Only a BitmapDrawable can be parceled, and only as its bitmap.
        if (drawable != null && drawable instanceof BitmapDrawable)
        {
            out.writeParcelable(((BitmapDrawable) drawable).getBitmap(), flags);
        }
        else
        {
            // keep the parcel layout the reader expects
            out.writeParcelable(null, flags);
        }

    }

    /**
     * Gets the icon respond resource id
     *
     * @return icon respond resource id
     */
    public int getIconResId()
    {
        return iconResId;
    }

    /**
     * Sets the icon respond resource id
     *
     * @param pIconResId icon respond resource id
     */
    public void setIconResId(int pIconResId)
    {
        iconResId = pIconResId;
    }

    /**
     * Gets the graphical Data ImageView respond resource id
     *
     * @return resource id
     */
    public int getImageViewResId()
    {
        return imageViewResId;
    }

    /**
     * Sets the graphical Data ImageView respond resource id
     *
     * @param pImageViewResId pImageViewResId
     */
    public void setImageViewResId(int pImageViewResId)
    {
        imageViewResId = pImageViewResId;
    }

    public SizeType getSizeType()
    {
        return sizeType;
    }

    public void setSizeType(final SizeType pSizeType)
    {
        sizeType = pSizeType;
    }

    public Drawable getDrawable()
    {
        return drawable;
    }

    public void setDrawable(Drawable drawable)
    {
        this.drawable = drawable;
    }

    public enum SizeType
    {
        DEFAULT(0), SMALL(1), MEDIUM(2), LARGE(3);

        /**
         * The stable number written to parcels. Existing numbers must be kept when adding
         * constants.
         */
        int mValue;

        SizeType(int value)
        {
            mValue = value;
        }

        /**
         * Create a corresponding SizeType from integer value, the default value will be returned if no matched.
         *
         * @param value the integer value of the SizeType
         * @return the corresponding SizeType to the integer value
         */
        public static SizeType fromValue(final int value)
        {
            // Matches on mValue, so a value written by an older or newer set of constants still
            // decodes to something usable.
            for (final SizeType sizeType : SizeType.values())
            {
                if (sizeType.mValue == value)
                {
                    return sizeType;
                }
            }

            // if not matched, return the default value
            return DEFAULT;
        }
    }
}
