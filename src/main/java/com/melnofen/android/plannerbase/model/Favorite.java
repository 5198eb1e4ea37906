/*
 * Holds one saved favourite: its type, a unique id and a display name. It implements Parcelable so
 * it can be passed between Android components. writeToParcel and the Parcel constructor must read
 * and write the fields in the same order: type, id, name.
 */
package com.melnofen.android.plannerbase.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Favorite implements Parcelable {
    private FavoriteTypeEnum favoriteType;
    private String uniqueId;
    private String name;

    public FavoriteTypeEnum getFavoriteType() {
        return favoriteType;
    }

    public void setFavoriteType(FavoriteTypeEnum favoriteType) {
        this.favoriteType = favoriteType;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null type is written as -1; any other type is written as its ordinal, so reordering
        // FavoriteTypeEnum changes how parcels that were already written are read back.
        dest.writeInt(this.favoriteType == null ? -1 : this.favoriteType.ordinal());
        dest.writeString(this.uniqueId);
        dest.writeString(this.name);
    }

    public Favorite() {
    }

    protected Favorite(Parcel in) {
        int tmpFavoriteType = in.readInt();
        // Reverses writeToParcel: -1 becomes null, and any other value is used as an index into
        // values().
        this.favoriteType = tmpFavoriteType == -1 ? null : FavoriteTypeEnum.values()[tmpFavoriteType];
        this.uniqueId = in.readString();
        this.name = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild instances; each method hands off to a helper that calls the
     * Parcel constructor or allocates the array.
     */
    public static final Parcelable.Creator<Favorite> CREATOR = new Parcelable.Creator<Favorite>() {

        public Favorite createFavorite(Parcel source) {
            return new Favorite(source);
        }

        public Favorite[] createFavoriteArray(int size) {
            return new Favorite[size];
        }

        @Override
        public Favorite createFromParcel(Parcel parcel) {
            return createFavorite(parcel);
        }

        @Override
        public Favorite[] newArray(int size) {
            return createFavoriteArray(size);
        }
    };

}
