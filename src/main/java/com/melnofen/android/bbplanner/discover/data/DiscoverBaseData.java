/*
 * Carries the id, name, DiscoverType and first/mock flags shared by discover entries, and writes
 * them to an Android Parcel and reads them back. DiscoverDemand writes its own fields after
 * calling writeToParcel here and reads them after the Parcel constructor, so the base fields come
 * first in its parcel.
 */
package com.melnofen.android.bbplanner.discover.data;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.DiscoverBaseDataCreator;

public class DiscoverBaseData implements Parcelable {
    protected String mId;
    protected String mName;
    protected DiscoverType mType;
    protected boolean mIsFirst;
    protected boolean mIsMock;

    public DiscoverBaseData(DiscoverType type)
    {
        this.mType = type;
    }

    public String getId()
    {
        return mId;
    }

    public void setId(String id)
    {
        mId = id;
    }

    public String getName()
    {
        return mName;
    }

    public void setName(String name)
    {
        mName = name;
    }

    public DiscoverType getType()
    {
        return mType;
    }

    public boolean isFirst()
    {
        return mIsFirst;
    }

    public void setFirst(boolean first) {
        mIsFirst = first;
    }

    public void setMock(boolean isMock) { mIsMock = isMock; }
    public boolean isMock() { return mIsMock; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mId);
        dest.writeString(this.mName);
        // Booleans go out as one byte, 1 or 0, and the reader treats any nonzero byte as true.
        dest.writeByte(this.mIsFirst ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mIsMock ? (byte) 1 : (byte) 0);
        // The type is stored by ordinal, not by value(), with -1 for null; reordering DiscoverType
        // constants changes which type a given ordinal reads back as.
        dest.writeInt(this.mType == null ? -1 : this.mType.ordinal());
    }

    /**
     * Reads in exactly the order writeToParcel writes: id, name, first, mock, type; changing one
     * side alone shifts every later field, including those of subclasses.
     */
    public DiscoverBaseData(Parcel in) {
        this.mId = in.readString();
        this.mName = in.readString();
        this.mIsFirst = in.readByte() != 0;
        this.mIsMock = in.readByte() != 0;
        int tmpMType = in.readInt();
        this.mType = tmpMType == -1 ? null : DiscoverType.values()[tmpMType];
    }

    public static final Parcelable.Creator<DiscoverBaseData> CREATOR = new DiscoverBaseDataCreator();
}
