/*
 * Describes one selectable backend server: an alias, a host, a value in the mbaas field and a
 * checked flag. Equality and hash use alias, host and mbaas but not checked, so toggling checked
 * does not change how instances compare or hash. Parcel writing and reading follow one order:
 * checked, alias, host, mbaas.
 */
package com.melnofen.android.bbdebugsetting.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SettingServerItem implements Parcelable {

    public boolean checked;
    public String alias;
    public String host;
    public String mbaas;

    public SettingServerItem() {
    }

    public SettingServerItem(String alias, String host) {
        // Fills mbaas with DebugSettingConstants.DEFAULT_MBAAS_NAME and starts unchecked.
        this(alias, host, DebugSettingConstants.DEFAULT_MBAAS_NAME, false);
    }

    public SettingServerItem(String alias, String host, String mbaas, boolean checked) {
        this.checked = checked;
        this.alias = alias;
        this.host = host;
        this.mbaas = mbaas;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getMBaaS() {
        return mbaas;
    }

    public void setMBaaS(String MBaaS) {
        this.mbaas = MBaaS;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SettingServerItem that = (SettingServerItem) o;

        // checked is left out, so (dev, hostA, mbaas, true) equals (dev, hostA, mbaas, false).
        if (alias != null ? !alias.equals(that.alias) : that.alias != null) return false;
        if (host != null ? !host.equals(that.host) : that.host != null) return false;
        return mbaas != null ? mbaas.equals(that.mbaas) : that.mbaas == null;

    }

    @Override
    public int hashCode() {
        // Mirrors equals over alias, host and mbaas; all three null gives 0.
        int result = alias != null ? alias.hashCode() : 0;
        result = 31 * result + (host != null ? host.hashCode() : 0);
        result = 31 * result + (mbaas != null ? mbaas.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean goes in as one byte, 1 or 0, and is the first thing the Parcel constructor
        // reads.
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
        dest.writeString(this.alias);
        dest.writeString(this.host);
        dest.writeString(this.mbaas);
    }

    public SettingServerItem(Parcel in) {
        // Must read in write order; a shifted read would mix up alias, host and mbaas.
        this.checked = in.readByte() != 0;
        this.alias = in.readString();
        this.host = in.readString();
        this.mbaas = in.readString();
    }

    public static final Creator<SettingServerItem> CREATOR = new Creator<SettingServerItem>() {
        @Override
        public SettingServerItem createFromParcel(Parcel source) {
            return new SettingServerItem(source);
        }

        @Override
        public SettingServerItem[] newArray(int size) {
            return new SettingServerItem[size];
        }
    };
}
