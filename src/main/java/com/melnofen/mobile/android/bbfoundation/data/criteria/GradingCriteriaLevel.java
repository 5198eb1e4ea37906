/*
 * Holds one rubric level's texts, colour, scoring values and selection state, and passes it
 * between components as a Parcelable. Every score is kept as a string. The Parcel constructor must
 * read fields in exactly the order writeToParcel writes them: eleven strings and two booleans
 * encoded as bytes. The selected byte sits between endPercent and gradedValue, and ultra comes
 * last. Adding a field means placing it at the same point in both methods, or every later value
 * shifts.
 */
package com.melnofen.mobile.android.bbfoundation.data.criteria;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelCreator;

/**
 * One level of a grading criterion: its name and description, the colour it shows in, the value
 * or range (points or percent) it scores, and whether it is the one selected in a graded attempt.
 */
public class GradingCriteriaLevel implements Parcelable {

    /**
     * Null after the long constructor; it is set only by setLevelId or read from a parcel.
     */
    public String levelId;
    public String name;
    public String description;
    public String color;
    /**
     * A single score value, while startValue and endValue hold a range; the three percent fields
     * hold the same kind of data as percents.
     */
    public String value;
    public String startValue;
    public String endValue;
    public String percent;
    public String startPercent;
    public String endPercent;
    public boolean selected;
    public String gradedValue;
    public boolean ultra;

    /**
     * Every field starts as null or false until a setter fills it.
     */
    public GradingCriteriaLevel() {
    }

    /**
     * Builds a level without levelId or color, which stay null until set.
     */
    public GradingCriteriaLevel(String name, String description, String value, String startValue,
                                String endValue, String percent, String startPercent,
                                String endPercent, boolean selected, String gradedValue,
                                boolean ultra) {
        this.name = name;
        this.description = description;
        this.value = value;
        this.startValue = startValue;
        this.endValue = endValue;
        this.percent = percent;
        this.startPercent = startPercent;
        this.endPercent = endPercent;
        this.selected = selected;
        this.gradedValue = gradedValue;
        this.ultra = ultra;
    }

    /**
     * Must read in the same order writeToParcel writes.
     */
    public GradingCriteriaLevel(Parcel in) {
        // levelId comes first here because writeToParcel writes it first, even though the long
        // constructor leaves it unset.
        levelId = in.readString();
        name = in.readString();
        description = in.readString();
        color = in.readString();
        value = in.readString();
        startValue = in.readString();
        endValue = in.readString();
        percent = in.readString();
        startPercent = in.readString();
        endPercent = in.readString();
        // Any non-zero byte reads as true. The byte sits before gradedValue because that is where
        // writeToParcel puts it.
        selected = in.readByte() != 0;
        gradedValue = in.readString();
        ultra = in.readByte() != 0;
    }

    public String getLevelId() {
        return levelId;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getColor() {
        return color;
    }

    public String getValue() {
        return value;
    }

    public String getStartValue() {
        return startValue;
    }

    public String getEndValue() {
        return endValue;
    }

    public String getPercent() {
        return percent;
    }

    public String getStartPercent() {
        return startPercent;
    }

    public String getEndPercent() {
        return endPercent;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getGradedValue() {
        return gradedValue;
    }

    public boolean isUltra() {
        return ultra;
    }

    public void setLevelId(String levelId) {
        this.levelId = levelId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setStartValue(String startValue) {
        this.startValue = startValue;
    }

    public void setEndValue(String endValue) {
        this.endValue = endValue;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public void setStartPercent(String startPercent) {
        this.startPercent = startPercent;
    }

    public void setEndPercent(String endPercent) {
        this.endPercent = endPercent;
    }

    @Override
    public int describeContents() {
        // 0, because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract with the Parcel constructor. A field inserted here must be
        // read at the same position there, or later strings, such as gradedValue, would be read
        // into the wrong fields.
        dest.writeString(levelId);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(color);
        dest.writeString(value);
        dest.writeString(startValue);
        dest.writeString(endValue);
        dest.writeString(percent);
        dest.writeString(startPercent);
        dest.writeString(endPercent);
        // Both booleans are written as one byte each, 1 or 0.
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeString(gradedValue);
        dest.writeByte((byte) (ultra ? 1 : 0));
    }

    /**
     * Because it is static, declaring it after the methods changes nothing; Android finds it by
     * the field name CREATOR when it rebuilds a level from a parcel.
     */
    public static final Creator<GradingCriteriaLevel> CREATOR = new ParcelCreator(7);
}
