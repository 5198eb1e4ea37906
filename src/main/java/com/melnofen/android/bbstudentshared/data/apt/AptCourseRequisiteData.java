/*
 * Pairs a piece of requisite text with a status taken from three coded values, and declares
 * Parcelable support through a CREATOR and a Parcel constructor.
 */
package com.melnofen.android.bbstudentshared.data.apt;

import android.os.Parcel;
import android.os.Parcelable;

public class AptCourseRequisiteData implements Parcelable
{
    /**
     * Each status carries an explicit int code from 0 to 2, and getTypeFromValue matches on that
     * code rather than on the ordinal.
     */
    public enum AptRequisiteStatus {
        SATISFIED(0),
        UNSATISFIED(1),
        UNAVAILABLE(2);

        private final int value;

        public int value() {
            return value;
        }

        AptRequisiteStatus(int val) {
            this.value = val;
        }

        /**
         * Scans the constants for a matching code. Any unmatched int, for example 5 or -1, maps to
         * UNAVAILABLE, so the result is never null.
         */
        public static AptRequisiteStatus getTypeFromValue(int val) {
            for (AptRequisiteStatus action : AptRequisiteStatus.values()) {
                if (action.value() == val) {
                    return action;
                }
            }
            return AptRequisiteStatus.UNAVAILABLE;
        }
    }

    private String requisiteText;
    /**
     * This stays null until setAptRequisiteStatus is called, because the no-argument constructor
     * sets nothing.
     */
    private AptRequisiteStatus aptRequisiteStatus;

    public String getRequisiteText() {
        return requisiteText;
    }

    public void setRequisiteText(String requisiteText) {
        this.requisiteText = requisiteText;
    }

    public AptRequisiteStatus getAptRequisiteStatus() {
        return aptRequisiteStatus;
    }

    public void setAptRequisiteStatus(AptRequisiteStatus aptRequisiteStatus) {
        this.aptRequisiteStatus = aptRequisiteStatus;
    }

    public AptCourseRequisiteData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    public AptCourseRequisiteData(Parcel in) {
    }

    public static final Creator<AptCourseRequisiteData> CREATOR = new Creator<AptCourseRequisiteData>() {
        public AptCourseRequisiteData createFromParcel(Parcel source) {
            return new AptCourseRequisiteData(source);
        }

        public AptCourseRequisiteData[] newArray(int size) {
            return new AptCourseRequisiteData[size];
        }
    };
}
