/*
 * A titled, described group of SettingItem entries that can be passed through a Parcel.
 * writeToParcel and the Parcel constructor must keep the same field order (title, description,
 * items) because Parcel data carries no field names.
 */
package com.melnofen.android.bbdebugsetting.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SettingGroup implements Parcelable {

    public String title;
    public String description;
    public List<SettingItem> items;

    public SettingGroup() {
    }

    public SettingGroup(String title, String description, List<SettingItem> items) {
        this.title = title;
        this.description = description;
        this.items = items;
    }

    public String getDescription() {
        return description;
    }

    public List<SettingItem> getItems() {
        return items;
    }

    public String getTitle() {
        return title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setItems(List<SettingItem> items) {
        this.items = items;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public static final Creator<SettingGroup> CREATOR = new Creator<SettingGroup>() {
        @Override
        public SettingGroup createFromParcel(Parcel source) {
            return new SettingGroup(source);
        }

        @Override
        public SettingGroup[] newArray(int size) {
            return new SettingGroup[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.description);
        // Each item is written by its own writeToParcel; a null list is written as a marker and
        // read back as null.
        dest.writeTypedList(this.items);
    }

    public SettingGroup(Parcel in) {
        this.title = in.readString();
        this.description = in.readString();
        // Items are rebuilt through SettingItem.CREATOR into a new list, so the read group does
        // not share its list with the writer.
        this.items = in.createTypedArrayList(SettingItem.CREATOR);
    }
}
