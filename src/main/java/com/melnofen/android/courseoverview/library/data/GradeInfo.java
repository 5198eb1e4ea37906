/*
 * Holds a course grade: a nested GradeImpl with score, total, format type and display color and
 * text, plus a submission count and a GradeKind. GradeInfo.writeToParcel writes the GradeImpl as a
 * nested parcelable, then the count, then the kind's int value, and clone reads them back in that
 * order. GradeImpl parcels its own five fields the same way.
 */
package com.melnofen.android.courseoverview.library.data;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.EditSubmitParamsCreator;

public class GradeInfo implements Parcelable {
    public static Creator<GradeInfo> CREATOR = new EditSubmitParamsCreator(27);
    public GradeImpl mGrade;
    public int mSubmissionCount;
    public GradeKind mType;

    /**
     * Each constant carries an explicit int, and that int is what the parcel stores, so reordering
     * the constants keeps the encoding as long as the numbers stay the same.
     */
    public enum GradeKind {
        AVERAGE(0),
        MEDIAN(1),
        PASSING(2),
        CURRENT(3);
        
        int value;

        private GradeKind(int value) {
            this.value = value;
        }

        /**
         * Returns the constant with that value and falls back to AVERAGE for any unknown one: 3
         * gives CURRENT, while 4 or -1 give AVERAGE.
         */
        public static GradeKind getTypeFromValue(int value) {
            for (GradeKind state : values()) {
                if (state.value() == value) {
                    return state;
                }
            }
            return AVERAGE;
        }

        public int value() {
            return this.value;
        }
    }

    public static class GradeImpl implements Parcelable {
        public static Creator<GradeImpl> CREATOR = new GradeImplCreator();
        public String displayColor;
        public String displayText;
        public int gradeFormatType;
        public double score;
        public double totalScore;

        /**
         * Reads color, format type, score, total and text in writeToParcel's order; the int and
         * the two doubles sit between the strings, so a swapped read would misalign the stream.
         */
        public GradeImpl clone(Parcel in) {
            GradeImpl mGrade = new GradeImpl();
            mGrade.setDisplayColor(in.readString());
            mGrade.setGradeFormatType(in.readInt());
            mGrade.setScore(in.readDouble());
            mGrade.setTotalScore(in.readDouble());
            mGrade.setDisplayText(in.readString());
            return mGrade;
        }

        public String getDisplayColor() {
            return this.displayColor;
        }

        public void setDisplayColor(String displayColor) {
            this.displayColor = displayColor;
        }

        public int getGradeFormatType() {
            return this.gradeFormatType;
        }

        public void setGradeFormatType(int gradeFormatType) {
            this.gradeFormatType = gradeFormatType;
        }

        public double getScore() {
            return this.score;
        }

        public void setScore(double score) {
            this.score = score;
        }

        public double getTotalScore() {
            return this.totalScore;
        }

        public void setTotalScore(double totalScore) {
            this.totalScore = totalScore;
        }

        public String getDisplayText() {
            return this.displayText;
        }

        public void setDisplayText(String displayText) {
            this.displayText = displayText;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(getDisplayColor());
            dest.writeInt(getGradeFormatType());
            dest.writeDouble(getScore());
            dest.writeDouble(getTotalScore());
            dest.writeString(getDisplayText());
        }
    }

    public GradeInfo clone(Parcel in) {
        GradeInfo mGradeInfo = new GradeInfo();
        // readParcelable yields null where a null grade was written, so a GradeInfo without a
        // grade survives the round trip.
        mGradeInfo.setGrade((GradeImpl) in.readParcelable(GradeImpl.class.getClassLoader()));
        mGradeInfo.setSubmissionCount(in.readInt());
        mGradeInfo.setType(GradeKind.getTypeFromValue(in.readInt()));
        return mGradeInfo;
    }

    public GradeImpl getGrade() {
        return this.mGrade;
    }

    public GradeKind getGradeKind() {
        return this.mType;
    }

    public void setGrade(GradeImpl grade) {
        this.mGrade = grade;
    }

    public void setType(GradeKind type) {
        this.mType = type;
    }

    public int getSubmissionCount() {
        return this.mSubmissionCount;
    }

    public void setSubmissionCount(int count) {
        this.mSubmissionCount = count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * getGradeKind().value() needs mType set before writing; clone always sets it, falling back to
     * AVERAGE.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(getGrade(), flags);
        dest.writeInt(getSubmissionCount());
        dest.writeInt(getGradeKind().value());
    }
}
