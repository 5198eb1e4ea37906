package com.melnofen.mobile.android.bbkit.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.mobile.android.bbfoundation.log.Logr;

import lombok.NoArgsConstructor;
import unnamed.ParcelableModelCreator;

/**
 * Avatar model: either a single avatar with initials and an image url, or a multiple avatar
 * which has neither.
 */
@NoArgsConstructor
public class Avatar implements Parcelable,Cloneable {
    /**
     * The setters below keep a multiple avatar free of initials and image url. The fields are
     * public, so direct writes and the constructors bypass that.
     */
    public boolean mIsMultiple;
    public String mInitials;
    public String mImageUrl;

    /**
     * Initials and image url stay null.
     */
    public Avatar(boolean isMultiple) {
        mIsMultiple =  isMultiple;
    }

    /**
     * mIsMultiple stays false.
     */
    public Avatar(String initials, String imageUrl) {
        mInitials = initials;
        mImageUrl = imageUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Set the multiple flag and clear the initials and image url.
     */
    public void setMultiple(boolean isMultiple) {
        mIsMultiple = isMultiple;
        mInitials = null;
        mImageUrl = null;
    }

    /**
     * Set initials and imageUrl, and flip the flag of multiple to false.
     */
    public void setInitialsAndImageUrl(String initials, String imageUrl) {
        mIsMultiple = false;
        mInitials = initials;
        mImageUrl = imageUrl;
    }

    public String getInitials() {
        return mInitials;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public boolean isMultiple() {
        return mIsMultiple;
    }

    /**
     * A static equals methods. Check if obj1 is equal to obj2.
     *
     * @param obj1 the first avatar, may be null
     * @param obj2 the second avatar, may be null
     * @return true if both are null or equal
     */
    public static boolean equals(Avatar obj1, Avatar obj2){
        // Identical references, including both null, are equal. A null obj1 with a non-null obj2
        // is not.
        return obj1 == obj2 || (obj1 != null && obj1.equals(obj2));
    }

    @Override
    public String toString() {
        return "Avatar{" +
                "mIsMultiple=" + mIsMultiple +
                ", mInitials='" + mInitials + '\'' +
                ", mImageUrl='" + mImageUrl + '\'' +
                '}';
    }

    @Override
    public Avatar clone() {
        // Shallow copy. The fields are a boolean and immutable strings, so the copy can be changed
        // independently. Returns null only if super.clone throws, after logging.
        Avatar avatar = null;
        try {
            avatar = (Avatar) super.clone() ;
        } catch (Exception e) {
            Logr.error("Avatar", "Exception caught", e);
        }
        return avatar;
    }

    /**
     * equals
     *
     * @param obj the reference object with which to compare.
     * @return true if this object is the same as the obj argument; false otherwise.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Avatar)) return false;

        Avatar avatar = (Avatar) obj;

        // Compares all three fields null-safely. hashCode uses the same fields, so equal avatars
        // hash alike.
        if (isMultiple() != avatar.isMultiple()) return false;
        if (getInitials() != null ? !getInitials().equals(avatar.getInitials()) : avatar.getInitials() != null)
            return false;
        return getImageUrl() != null
                ? getImageUrl().equals(avatar.getImageUrl())
                : avatar.getImageUrl() == null;
    }

    /**
     * hashCode
     *
     * @return the hashcode value.
     */
    @Override
    public int hashCode() {
        // Null strings contribute 0. For example, a multiple avatar with no strings gives 1, then
        // 31, then 31*31 = 961.
        int result = (isMultiple() ? 1 : 0);
        result = 31 * result + (getInitials() != null ? getInitials().hashCode() : 0);
        result = 31 * result + (getImageUrl() != null ? getImageUrl().hashCode() : 0);
        return result;
    }

    /**
     * writeToParcel
     *
     * @param parcel the dest.
     * @param flags the parcel flags
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Field order here must match the Parcel constructor. The boolean is written as one byte,
        // 1 or 0.
        parcel.writeByte(mIsMultiple ? (byte) 1 : (byte) 0);
        parcel.writeString(mInitials);
        parcel.writeString(mImageUrl);
    }


    /**
     * readFromParcel
     *
     * @param parcel the source.
     */
    public Avatar(Parcel parcel) {
        // Reads in the order writeToParcel writes. Any nonzero byte means multiple.
        mIsMultiple = parcel.readByte() != 0;
        mInitials =  parcel.readString();
        mImageUrl = parcel.readString();
    }

    public static final Parcelable.Creator<Avatar> CREATOR = new ParcelableModelCreator(14);
}
