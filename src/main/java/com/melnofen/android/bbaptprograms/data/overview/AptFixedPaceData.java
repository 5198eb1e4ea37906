package com.melnofen.android.bbaptprograms.data.overview;

/**
 * Timeline of a fixed-pace program: the program's estimated number of years to graduation.
 */
public class AptFixedPaceData {
    private final int yearToGraduation;

    public AptFixedPaceData(int yearToGraduation) {
        this.yearToGraduation = yearToGraduation;
    }

    public int getYearToGraduation() {
        return yearToGraduation;
    }
}
