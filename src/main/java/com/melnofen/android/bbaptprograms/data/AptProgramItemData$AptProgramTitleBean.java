/*
 * Mutable holder pairing a display string with an integer id. The constructor sets both values,
 * and the setters can replace either one later without checking for null or range.
 */
package com.melnofen.android.bbaptprograms.data;

/**
 * Title of a program item: its text and its id.
 */
public class AptProgramItemData$AptProgramTitleBean {
    private String titleString;
    private int titleId;

    public AptProgramItemData$AptProgramTitleBean(String titleString, int titleId) {
        this.titleString = titleString;
        this.titleId = titleId;
    }

    public String getTitleString() {
        return titleString;
    }

    public void setTitleString(String titleString) {
        this.titleString = titleString;
    }

    public int getTitleId() {
        return titleId;
    }

    public void setTitleId(int titleId) {
        this.titleId = titleId;
    }
}
