package com.melnofen.mobile.android.bbfoundation.data.grade;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Information to render a grade for an item
 */
public class GradeRule implements Parcelable {

    /**
     * minScore and maxScore give the score range the rule covers. No ordering between them is
     * enforced here.
     */
    public double minScore;

    public double maxScore;

    /**
     * Stays 0.0 unless set through the six-argument constructor, the setter or a parcel.
     */
    public double defaultScore;

    /**
     * No constructor takes this; only setDefaultRawScore or a parcel fills it.
     */
    public String defaultRawScore;
    public String color;
    public String text;
    public Grade.GradeType gradeType;

    public static final Creator<GradeRule> CREATOR = new Creator<GradeRule>() {
        @Override
        public GradeRule createFromParcel(Parcel in) {
            return new GradeRule(in);
        }

        @Override
        public GradeRule[] newArray(int size) {
            return new GradeRule[size];
        }
    };

    /**
     * Empty rule: numeric fields are 0.0, while strings and gradeType are null until set.
     */
    public GradeRule() {
    }

    /**
     * Constructor that can set score range and the color to render the grade with
     *
     * @param minScore min score of the range
     * @param maxScore max score of the range
     * @param color color to render the grade with
     */
    public GradeRule(double minScore, double maxScore, String color) {
        this.minScore = minScore;
        this.maxScore = maxScore;
        this.color = color;
    }

    /**
     * Constructor that can set score range, the color to render the grade, the text to render, and
     * the type of the grade
     *
     * @param minScore  min score of the range
     * @param maxScore  max score of the range
     * @param color color to render the grade with
     * @param text text to render the grade
     * @param gradeType type of the grade
     */
    public GradeRule(double minScore, double maxScore, String color, String text, Grade.GradeType gradeType) {
        this.minScore = minScore;
        this.maxScore = maxScore;
        this.color = color;
        this.text = text;
        this.gradeType = gradeType;
    }

    /**
     * Constructor that can set score range, the default score, the color to render the grade,
     * the text to render, and the type of the grade
     *
     * @param minScore min score of the range
     * @param maxScore max score of the range
     * @param defaultScore default score
     * @param color color to render the grade with
     * @param text text to render the grade
     * @param gradeType type of the grade
     */
    public GradeRule(double minScore, double maxScore, double defaultScore, String color, String text,
                     Grade.GradeType gradeType) {
        this.minScore = minScore;
        this.maxScore = maxScore;
        this.defaultScore = defaultScore;
        this.color = color;
        this.text = text;
        this.gradeType = gradeType;
    }

    public GradeRule(Parcel in) {
        // Read order must match writeToParcel: three doubles, then three strings, then the
        // gradeType ordinal with -1 for null.
        minScore = in.readDouble();
        maxScore = in.readDouble();
        defaultScore = in.readDouble();
        defaultRawScore = in.readString();
        color = in.readString();
        text = in.readString();
        int tmpGradeType = in.readInt();
        gradeType = tmpGradeType == -1 ? null : Grade.GradeType.values()[tmpGradeType];
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getColor() {
        return color;
    }

    public String getDefaultRawScore() {
        return defaultRawScore;
    }

    public double getDefaultScore() {
        return defaultScore;
    }

    public Grade.GradeType getGradeType() {
        return gradeType;
    }

    public double getMaxScore() {
        return maxScore;
    }

    public double getMinScore() {
        return minScore;
    }

    public String getText() {
        return text;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setDefaultRawScore(String defaultRawScore) {
        this.defaultRawScore = defaultRawScore;
    }

    public void setDefaultScore(double defaultScore) {
        this.defaultScore = defaultScore;
    }

    public void setGradeType(Grade.GradeType gradeType) {
        this.gradeType = gradeType;
    }

    public void setMaxScore(double maxScore) {
        this.maxScore = maxScore;
    }

    public void setMinScore(double minScore) {
        this.minScore = minScore;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(minScore);
        dest.writeDouble(maxScore);
        dest.writeDouble(defaultScore);
        dest.writeString(defaultRawScore);
        dest.writeString(color);
        dest.writeString(text);
        // Grade type goes by ordinal, so GradeType constants must keep their order for old parcels
        // to read correctly.
        dest.writeInt(gradeType == null ? -1 : gradeType.ordinal());
    }
}
