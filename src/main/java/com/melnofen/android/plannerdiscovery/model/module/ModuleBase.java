package com.melnofen.android.plannerdiscovery.model.module;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.android.plannerlocationpreference.model.LocationPreference;

/**
 * Base of every module of the discovery page: the module type, fixed by the subclass, and the
 * location its data applies to (null when none). Subclasses write their own fields after these.
 */
public abstract class ModuleBase implements Parcelable {

    private ModuleType moduleType;

    private LocationPreference location;

    public ModuleBase(ModuleType moduleType) {
        this.moduleType = moduleType;
    }

    public ModuleType getModuleType() {
        return moduleType;
    }

    public LocationPreference getLocation() {
        return location;
    }

    public void setLocation(LocationPreference location) {
        this.location = location;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.moduleType == null ? -1 : this.moduleType.ordinal());
        dest.writeParcelable(this.location, flags);
    }

    protected ModuleBase(Parcel in) {
        int tmpModuleType = in.readInt();
        this.moduleType = tmpModuleType == -1 ? null : ModuleType.values()[tmpModuleType];
        this.location = in.readParcelable(LocationPreference.class.getClassLoader());
    }
}
