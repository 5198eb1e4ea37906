package com.melnofen.android.bbstudentshared.data.apt.class_preference;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.AptPreferenceValueCreator;

/**
 * The value of a preference entry: a number (the SDK's code for it) and the text shown for it.
 * Two values are equal when they are of the same class with the same number and text.
 */
public class AptPreferenceValue implements Parcelable {

    private int value;
    private String text;

    public AptPreferenceValue(int value, String text) {
        this.value = value;
        this.text = text;
    }

    public AptPreferenceValue() {
    }

    /**
     * Reads the number, then the text, in writeToParcel order.
     */
    public AptPreferenceValue(Parcel in) {
        value = in.readInt();
        text = in.readString();
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AptPreferenceValue other = (AptPreferenceValue) o;
        return value == other.value && (text == null ? other.text == null : text.equals(other.text));
    }

    @Override
    public int hashCode() {
        return 31 * value + (text == null ? 0 : text.hashCode());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(value);
        dest.writeString(text);
    }

    public static final Parcelable.Creator<AptPreferenceValue> CREATOR = new AptPreferenceValueCreator();
}
