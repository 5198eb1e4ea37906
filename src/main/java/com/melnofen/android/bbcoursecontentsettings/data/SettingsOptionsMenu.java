/*
 * Describes one row of a settings option list: a title, whether it is checked or disabled, and
 * either an attempt count or a visibility state from ContentSettingsDetail. The constructor chosen
 * decides which of the two is filled. The row is Parcelable, and its write and read order must
 * match.
 */
package com.melnofen.android.bbcoursecontentsettings.data;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.IndexedParcelCreator;

public class SettingsOptionsMenu implements Parcelable {

    public final String title;
    public final boolean checked;
    public boolean disabled;

    public ContentSettingsDetail.DetailItemType detailItemType;

    //Default attempt count -1
    public int attempt = -1;

    public SettingsOptionsMenu(String title, boolean checked, int attempt) {
        this.title = title;
        this.checked = checked;
        this.attempt = attempt;
    }

    /**
     * Leaves disabled false and attempt at -1.
     */
    public SettingsOptionsMenu(String title, boolean checked, ContentSettingsDetail.DetailItemType detailItemType) {
        this.title = title;
        this.checked = checked;
        this.detailItemType = detailItemType;
    }

    public SettingsOptionsMenu(String title, boolean checked, ContentSettingsDetail.DetailItemType detailItemType, boolean isDisabled) {
        this.title = title;
        this.checked = checked;
        this.detailItemType = detailItemType;
        this.disabled = isDisabled;
    }

    /**
     * The read order matches writeToParcel.
     */
    public SettingsOptionsMenu(Parcel in) {
        attempt = -1;
        title = in.readString();
        checked = in.readByte() != 0;
        disabled = in.readByte() != 0;
        attempt = in.readInt();
        // readValue returns null where null was written, so a row built with only an attempt count
        // restores with a null detailItemType.
        detailItemType = (ContentSettingsDetail.DetailItemType) in.readValue(SettingsOptionsMenu.class.getClassLoader());
    }

    public static final Creator<SettingsOptionsMenu> CREATOR = new IndexedParcelCreator(10);

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must stay in the same order as the Parcel constructor reads: title, checked, disabled,
     * attempt, detailItemType.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeByte((byte) (checked ? 1 : 0));
        dest.writeByte((byte) (disabled ? 1 : 0));
        dest.writeInt(attempt);
        // writeValue accepts null and records the value's type along with it, which lets the
        // Parcel constructor rebuild the enum through readValue.
        dest.writeValue(detailItemType);
    }

    public ContentSettingsDetail.DetailItemType getDetailItemType() {
        return detailItemType;
    }

    public String getTitle() {
        return title;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isIsDisabled() {
        return disabled;
    }

    public void setIsDisabled(boolean isDisabled) {
        this.disabled = isDisabled;
    }

    public int getAttempt() {
        return attempt;
    }
}
