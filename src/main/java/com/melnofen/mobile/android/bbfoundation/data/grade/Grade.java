/*
 * Holds one grade for an item: a grade type, numeric and raw scores, a total, display color and
 * text, context labels and two GradeFormatter instances, plus override, landing-page and role
 * fields. Instances travel between Android components as Parcelables: writeToParcel flattens the
 * fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in
 * that same order. The nested GradeType enum is written as its ordinal and rebuilt by
 * GradeTypeCreator. clone gives a shallow copy, so the copy shares the formatter objects with the
 * original.
 */
package com.melnofen.mobile.android.bbfoundation.data.grade;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.melnofen.mobile.android.bbfoundation.data.coursecontent.RoleMembershipType;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

/**
 * Contains the data for a single grade for an item
 */
public class Grade implements Parcelable, Cloneable{
    /**
     * Parceled as its ordinal and read back by indexing values(), so reordering or inserting
     * constants changes what an existing parcel decodes to; for example POINTS is written as 2.
     */
    public enum GradeType implements Parcelable {
        LETTER,
        TEXT,
        POINTS,
        PERCENTAGE,
        COMPLETION
        ;

        public static final Creator<GradeType> CREATOR = new GradeTypeCreator();

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.ordinal());
        }
    }

    public GradeType gradeType;

    /**
     * Boxed so that a missing score can be null; writeValue and readValue carry that null through
     * a parcel.
     */
    public Double score;

    public String rawScore;

    public boolean overallGrade;

    public Double totalScore;

    public String color;

    public String text;

    public String maxScoreText;

    public String contextTitle;

    public String contextSubtitle;

    public GradeFormatter mDisplayFormatter;

    public GradeFormatter mInputFormatter;

    public boolean override;

    public boolean fromGradeLandPage;

    public RoleMembershipType roleMembershipType;

    public static final Creator<Grade> CREATOR = new Creator<Grade>() {
        @Override
        public Grade createFromParcel(Parcel in) {
            return new Grade(in);
        }

        @Override
        public Grade[] newArray(int size) {
            return new Grade[size];
        }
    };

    /**
     * Leaves rawScore, the context labels, both formatters, the flags and roleMembershipType at
     * their defaults (null or false); callers fill them in through the setters.
     */
    public Grade(GradeType gradeType, Double score, Double totalScore, String color, String text){
        this.gradeType = gradeType;
        this.score = score;
        this.totalScore = totalScore;
        this.color = color;
        this.text = text;
    }

    /**
     * Must read fields in exactly the order writeToParcel writes them. A field added on one side
     * needs the same position on the other, or every later value is read from the wrong bytes.
     */
    public Grade(Parcel in) {
        int tmpGradeType = in.readInt();
        // -1 marks a null type, as written by writeToParcel; any other value indexes values(), so
        // 4 gives COMPLETION.
        gradeType = tmpGradeType == -1 ? null : GradeType.values()[tmpGradeType];
        score = (Double) in.readValue(Double.class.getClassLoader());
        rawScore = in.readString();
        totalScore = (Double) in.readValue(Double.class.getClassLoader());
        color = in.readString();
        text = in.readString();
        contextTitle = in.readString();
        contextSubtitle = in.readString();
        maxScoreText = in.readString();
        // writeParcelable records the formatter's class, so readParcelable needs a class loader
        // that can find GradeFormatter; a formatter written as null comes back as null.
        mDisplayFormatter = in.readParcelable(GradeFormatter.class.getClassLoader());
        mInputFormatter = in.readParcelable(GradeFormatter.class.getClassLoader());
        // Booleans travel as one byte each: 1 for true, 0 for false.
        override = (in.readByte() != 0);
        fromGradeLandPage = (in.readByte() != 0);
        int tmpRoleMembershipType = in.readInt();
        roleMembershipType = tmpRoleMembershipType == -1 ? null : RoleMembershipType.fromValue(tmpRoleMembershipType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getColor() {
        return color;
    }

    @Nullable
    public String getContextSubtitle() {
        return contextSubtitle;
    }

    @Nullable
    public String getContextTitle() {
        return contextTitle;
    }

    public GradeFormatter getDisplayFormatter() {
        return mDisplayFormatter;
    }

    public GradeType getGradeType() {
        return gradeType;
    }

    public GradeFormatter getInputFormatter() {
        return mInputFormatter;
    }

    public String getMaxScoreText() {
        return maxScoreText;
    }

    public String getRawScore() {
        return rawScore;
    }

    public RoleMembershipType getRoleMembershipType() {
        return roleMembershipType;
    }

    public Double getScore() {
        return score;
    }

    public String getText() {
        return text;
    }

    public Double getTotalScore() {
        return totalScore;
    }

    public boolean isFromGradeLandPage() {
        return fromGradeLandPage;
    }

    public boolean isOverallGrade() {
        return overallGrade;
    }

    public boolean isOverride() {
        return override;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setContextSubtitle(@Nullable String contextSubtitle) {
        this.contextSubtitle = contextSubtitle;
    }

    public void setContextTitle(@Nullable String contextTitle) {
        this.contextTitle = contextTitle;
    }

    public void setDisplayFormatter(GradeFormatter displayFormatter) {
        mDisplayFormatter = displayFormatter;
    }

    public void setFromGradeLandPage(boolean fromGradeLandPage) {
        this.fromGradeLandPage = fromGradeLandPage;
    }

    public void setGradeType(GradeType gradeType) {
        this.gradeType = gradeType;
    }

    public void setInputFormatter(GradeFormatter inputFormatter) {
        mInputFormatter = inputFormatter;
    }

    public void setMaxScoreText(String maxScoreText) {
        this.maxScoreText = maxScoreText;
    }

    public void setOverallGrade(boolean overallGrade) {
        this.overallGrade = overallGrade;
    }

    public void setOverride(boolean override) {
        this.override = override;
    }

    public void setRawScore(String rawScore) {
        this.rawScore = rawScore;
    }

    public void setRoleMembershipType(RoleMembershipType roleMembershipType) {
        this.roleMembershipType = roleMembershipType;
    }

    public void setScore(Double score) {
        this.score = score;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTotalScore(Double totalScore) {
        this.totalScore = totalScore;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null type becomes -1 so that the reading constructor can restore null instead of
        // indexing values().
        dest.writeInt(gradeType == null ? -1 : gradeType.ordinal());
        dest.writeValue(score);
        dest.writeString(rawScore);
        dest.writeValue(totalScore);
        dest.writeString(color);
        dest.writeString(text);
        dest.writeString(contextTitle);
        dest.writeString(contextSubtitle);
        dest.writeString(maxScoreText);
        dest.writeParcelable(mDisplayFormatter, flags);
        dest.writeParcelable(mInputFormatter, flags);
        dest.writeByte((byte) (override ? 1 : 0));
        dest.writeByte((byte) (fromGradeLandPage ? 1 : 0));
        // -1 marks a null role, matching the -1 check in the Parcel constructor.
        dest.writeInt(roleMembershipType == null ? -1 : roleMembershipType.ordinal());
    }

    /**
     * Object.clone copies each field as it is, so the String, Double, formatter and role
     * references are shared with the original; changing a shared GradeFormatter through one grade
     * also changes it for the other. If super.clone throws, the exception is logged and null is
     * returned.
     */
    @Override
    public Grade clone() {
        Grade grade = null;

        try {
            grade = (Grade) super.clone();
        } catch (Exception e) {
            Logr.error("Grade", "Exception caught", e);
        }

        return grade;
    }
}
