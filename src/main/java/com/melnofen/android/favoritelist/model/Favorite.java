package com.melnofen.android.favoritelist.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The Favorite class represents the title / name information of a list item
 */

public class Favorite implements Parcelable {

    /**
     * Indicates the type for this Favorite
     */
    private FavoriteTypeEnum favoriteType;

    /**
     * get the type for this Favorite
     */
    public FavoriteTypeEnum getFavoriteType() {
        return favoriteType;
    }

    /**
     * set the type for this Favorite
     */
    public void setFavoriteType(FavoriteTypeEnum favoriteType) {
        this.favoriteType = favoriteType;
    }

    /**
     * Unique identity for this Favorite.
     */
    private String uniqueId;

    /**
     * get unique ID for this favorite
     */
    public String getUniqueId() {
        return uniqueId;
    }

    /**
     * set unique ID for this favorite
     */
    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    /**
     * The name of Favorite
     */
    private String name;

    /**
     * get name of Favorite
     */
    public String getName() {
        return name;
    }

    /**
     * set name of Favorite
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * The timestamp of Favorites
     */
    private long timestamp;

    /**
     * get timestamp of Favorite
     */
    public long getTimestamp() {
        return timestamp;
    }

    /**
     * set timestamp of Favorite.
     */
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The type is written as its ordinal, not getId, with -1 for null. Fields are read back in
        // the same order: type, id, name, timestamp.
        dest.writeInt(this.favoriteType == null ? -1 : this.favoriteType.ordinal());
        dest.writeString(this.uniqueId);
        dest.writeString(this.name);
        dest.writeLong(this.timestamp);
    }

    public Favorite() {
    }

    /**
     * Reads fields in the order writeToParcel writes them. Changing one side without the other
     * corrupts every field after it.
     */
    protected Favorite(Parcel in) {
        int tmpIon = in.readInt();
        // -1 restores null. Any other value indexes values(), so it must be a valid ordinal of the
        // current enum order.
        this.favoriteType = tmpIon == -1 ? null : FavoriteTypeEnum.values()[tmpIon];
        this.uniqueId = in.readString();
        this.name = in.readString();
        this.timestamp = in.readLong();
    }

    /**
     * Android needs this public static CREATOR field to rebuild Favorite instances from a Parcel.
     */
    public static final Parcelable.Creator<Favorite> CREATOR = new Parcelable.Creator<Favorite>() {
        @Override
        public Favorite createFromParcel(Parcel source) {
            return new Favorite(source);
        }

        @Override
        public Favorite[] newArray(int size) {
            return new Favorite[size];
        }
    };
}
