/*
 * Represents one row of grading criteria: its name, percent, type and possible points, the levels
 * offered and the single level chosen, plus a total-grade string, a numeric selected grade and an
 * ultra flag. Instances come from the no-argument constructor plus setters, from the field-wise
 * constructor, or from a Parcel. writeToParcel and the Parcel constructor share one field order.
 * The type enum travels as its ordinal, with -1 for null.
 */
package com.melnofen.mobile.android.bbfoundation.data.criteria;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A single item of grading criteria with its levels and selection.
 */
public class GradingCriteriaItem implements Parcelable {

    public String itemId;
    public String name;
    public String percent;
    public GradingCriteriaType type;
    public String possiblePointsValue;
    public GradingCriteriaLevel selectedCriteriaLevel;
    public List<GradingCriteriaLevel> criteriaLevels;

    public String valueOfTotalGrade;
    public double selectedValueGrade;
    public boolean ultra;

    public GradingCriteriaItem() {
    }

    /**
     * Fills the fields used for display and grading but leaves itemId, percent and
     * selectedCriteriaLevel null until their setters are called. The level list is stored as
     * given, so later changes made through the caller's reference show up here.
     */
    public GradingCriteriaItem(GradingCriteriaType type, String name,
                                List<GradingCriteriaLevel> criteriaLevels,
                                String valueOfTotalGrade, double selectedValueGrade,
                                boolean ultra, String possiblePointsValue) {
        this.type = type;
        this.name = name;
        this.criteriaLevels = criteriaLevels;
        this.valueOfTotalGrade = valueOfTotalGrade;
        this.selectedValueGrade = selectedValueGrade;
        this.ultra = ultra;
        this.possiblePointsValue = possiblePointsValue;
    }

    /**
     * Reads fields in writeToParcel's order. selectedValueGrade comes back as a full double, and
     * ultra comes from one byte.
     */
    public GradingCriteriaItem(Parcel in) {
        itemId = in.readString();
        name = in.readString();
        percent = in.readString();
        int tmpType = in.readInt();
        type = tmpType == -1 ? null : GradingCriteriaType.values()[tmpType];
        // The selected level is read as a standalone Parcelable. After unparcelling it is
        // therefore its own object, separate from any equal entry in criteriaLevels.
        selectedCriteriaLevel = in.readParcelable(GradingCriteriaLevel.class.getClassLoader());
        criteriaLevels = in.createTypedArrayList(GradingCriteriaLevel.CREATOR);
        valueOfTotalGrade = in.readString();
        possiblePointsValue = in.readString();
        selectedValueGrade = in.readDouble();
        ultra = in.readByte() != 0;
    }

    public List<GradingCriteriaLevel> getCriteriaLevels() {
        return criteriaLevels;
    }

    public String getItemId() {
        return itemId;
    }

    public String getName() {
        return name;
    }

    public String getPercent() {
        return percent;
    }

    public String getPossiblePointsValue() {
        return possiblePointsValue;
    }

    /**
     * The selected GradingCriteriaLevel, or null if none has been set.
     */
    public GradingCriteriaLevel getSelectedCriteriaLevel() {
        return this.selectedCriteriaLevel;
    }

    public double getSelectedValueGrade() {
        return selectedValueGrade;
    }

    public GradingCriteriaType getType() {
        return type;
    }

    public String getValueOfTotalGrade() {
        return valueOfTotalGrade;
    }

    public boolean isUltra() {
        return ultra;
    }

    public void setCriteriaLevels(List<GradingCriteriaLevel> criteriaLevels) {
        this.criteriaLevels = criteriaLevels;
    }

    public void setItemId(String id) {
        this.itemId = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public void setPossiblePointsValue(String possiblePointsValue) {
        this.possiblePointsValue = possiblePointsValue;
    }

    /**
     * set the selection, note, only one selection is held.
     *
     * @param selectedCriteriaLevel the selected level
     */
    public void setSelectedCriteriaLevel(GradingCriteriaLevel selectedCriteriaLevel) {
        // Overwrites the previous selection, and the level is not looked up in criteriaLevels.
        this.selectedCriteriaLevel = selectedCriteriaLevel;
    }

    public void setSelectedValueGrade(double selectedValueGrade) {
        this.selectedValueGrade = selectedValueGrade;
    }

    public void setType(GradingCriteriaType type) {
        this.type = type;
    }

    public void setUltra(boolean ultra) {
        this.ultra = ultra;
    }

    public void setValueOfTotalGrade(String valueOfTotalGrade) {
        this.valueOfTotalGrade = valueOfTotalGrade;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(itemId);
        dest.writeString(name);
        dest.writeString(percent);
        dest.writeInt(type == null ? -1 : type.ordinal());
        // writeParcelable includes the class name and accepts null, matching the constructor's
        // readParcelable with GradingCriteriaLevel's class loader.
        dest.writeParcelable(selectedCriteriaLevel, flags);
        dest.writeTypedList(criteriaLevels);
        dest.writeString(valueOfTotalGrade);
        dest.writeString(possiblePointsValue);
        dest.writeDouble(selectedValueGrade);
        dest.writeByte((byte) (ultra ? 1 : 0));
    }

    public static final Creator<GradingCriteriaItem> CREATOR = new Creator<GradingCriteriaItem>() {
        @Override
        public GradingCriteriaItem createFromParcel(Parcel in) {
            return new GradingCriteriaItem(in);
        }

        @Override
        public GradingCriteriaItem[] newArray(int size) {
            return new GradingCriteriaItem[size];
        }
    };

}
