package com.melnofen.mobile.android.bbkit.view.listitem.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.mobile.android.bbkit.data.Avatar;

/**
 * This class defines the graphical Data which is an Avatar.
 *
 */
public class AvatarGraphicalData extends GraphicalData
{
    /** The avatar image. */
    public Avatar avatar;

    public static final Parcelable.Creator<AvatarGraphicalData> CREATOR = new Parcelable.Creator<AvatarGraphicalData>()
    {
        @Override
        public AvatarGraphicalData createFromParcel(Parcel in)
        {
            return new AvatarGraphicalData(in);
        }

        @Override
        public AvatarGraphicalData[] newArray(int size)
        {
            return new AvatarGraphicalData[size];
        }
    };

    /**
     * The Constructor.
     */
    public AvatarGraphicalData()
    {
        // This method is intentionally empty.
    }

    /**
     * The Constructor.
     * @param src The source parcel.
     */
    public AvatarGraphicalData(Parcel src)
    {
        // Avatar's class loader lets readParcelable resolve the Avatar type. The avatar is the
        // only field in the parcel.
        avatar = src.readParcelable(Avatar.class.getClassLoader());
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Gets the avatar.
     * @return The avatar.
     */
    public Avatar getAvatar()
    {
        return avatar;
    }

    /**
     * Sets the avatar.
     * @param avatar The avatar.
     */
    public void setAvatar(Avatar avatar)
    {
        this.avatar = avatar;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The single parceled field. It must match the one read in the Parcel constructor.
        dest.writeParcelable(avatar, flags);
    }
}
