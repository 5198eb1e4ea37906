/*
 * One setting entry: a key, a type from SettingItemType, a display title and description, a string
 * value, server options, selected option strings and an on flag. equals and hashCode compare every
 * field, arrays element by element. The object round-trips through a Parcel, where writeToParcel
 * and the Parcel constructor must write and read fields in the same order.
 */
package com.melnofen.android.bbdebugsetting.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public class SettingItem implements Parcelable {
    public static final Creator<SettingItem> CREATOR = new Creator<SettingItem>() {
        @Override
        public SettingItem createFromParcel(Parcel in) {
            return new SettingItem(in);
        }

        @Override
        public SettingItem[] newArray(int size) {
            return new SettingItem[size];
        }
    };
    /**
     * The type's ordinal is what gets parceled, so writer and reader must share the same constant
     * order.
     */
    public enum SettingItemType {
        READ_ONLY,
        TEXT,
        URL,
        EMAIL,
        NUMBER,
        SWITCH,
        SINGLE_SELECTOR,
        MULTIPLE_SELECTOR,
        BUTTON
    }

    public String key;
    public SettingItemType type;
    public String title;
    public String desc;
    /**
     * Compared with Arrays.equals in equals, which relies on SettingServerItem.equals and so
     * ignores each option's checked flag.
     */
    public SettingServerItem[] options;

    public String value;

    public String[] selectedOptions;
    public boolean isOn;

    /**
     * Leaves every field null and isOn false.
     */
    public SettingItem() {

    }

    public String getDesc() {
        return desc;
    }

    public String getKey() {
        return key;
    }

    public SettingServerItem[] getOptions() {
        return options;
    }

    public String[] getSelectedOptions() {
        return selectedOptions;
    }

    public String getTitle() {
        return title;
    }

    public SettingItemType getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public boolean isOn() {
        return isOn;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setOn(boolean on) {
        isOn = on;
    }

    public void setOptions(SettingServerItem[] options) {
        this.options = options;
    }

    public void setSelectedOptions(String[] selectedOptions) {
        this.selectedOptions = selectedOptions;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(SettingItemType type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means a subclass instance never equals a SettingItem.
        if (o == null || getClass() != o.getClass()) return false;

        SettingItem that = (SettingItem) o;

        if (isOn != that.isOn) return false;
        if (key != null ? !key.equals(that.key) : that.key != null) return false;
        if (type != that.type) return false;
        if (title != null ? !title.equals(that.title) : that.title != null) return false;
        if (desc != null ? !desc.equals(that.desc) : that.desc != null) return false;
        // Two items whose options differ only in which option is checked still compare equal here.
        if (!Arrays.equals(options, that.options)) return false;
        if (value != null ? !value.equals(that.value) : that.value != null) return false;
        return Arrays.equals(selectedOptions, that.selectedOptions);

    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal items hash alike. With every field null or
        // false, each term adds 0 and the result is 0; with isOn true alone, it is 1.
        int result = key != null ? key.hashCode() : 0;
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (desc != null ? desc.hashCode() : 0);
        result = 31 * result + Arrays.hashCode(options);
        result = 31 * result + (value != null ? value.hashCode() : 0);
        result = 31 * result + Arrays.hashCode(selectedOptions);
        result = 31 * result + (isOn ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Arrays print their contents, and a null array prints as null.
        return "SettingItem{" +
                "key='" + key + '\'' +
                ", type=" + type +
                ", title='" + title + '\'' +
                ", desc='" + desc + '\'' +
                ", options=" + Arrays.toString(options) +
                ", value='" + value + '\'' +
                ", selectedOptions=" + Arrays.toString(selectedOptions) +
                ", isOn=" + isOn +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.key);
        // -1 stands for a null type; any other value is the ordinal, so SWITCH is written as 5.
        dest.writeInt(this.type == null ? -1 : this.type.ordinal());
        dest.writeString(this.title);
        dest.writeString(this.desc);
        // A null array is written as a marker, and createTypedArray reads it back as null.
        dest.writeTypedArray(this.options, flags);
        dest.writeString(this.value);
        dest.writeStringArray(this.selectedOptions);
        dest.writeByte(this.isOn ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads in exactly the writeToParcel order: key, type, title, desc, options, value,
     * selectedOptions, isOn.
     */
    public SettingItem(Parcel in) {
        this.key = in.readString();
        int tmpType = in.readInt();
        // An ordinal outside the enum's range throws ArrayIndexOutOfBoundsException.
        this.type = tmpType == -1 ? null : SettingItemType.values()[tmpType];
        this.title = in.readString();
        this.desc = in.readString();
        this.options = in.createTypedArray(SettingServerItem.CREATOR);
        this.value = in.readString();
        this.selectedOptions = in.createStringArray();
        // Any nonzero byte reads as true, matching the 1 or 0 written.
        this.isOn = in.readByte() != 0;
    }
}
