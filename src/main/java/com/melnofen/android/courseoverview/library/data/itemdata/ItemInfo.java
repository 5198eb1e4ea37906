package com.melnofen.android.courseoverview.library.data.itemdata;

/**
 * One text of an overview row: the string shown and the string read out for accessibility. A
 * null or empty ax string means the shown string is read out.
 */
public class ItemInfo {
    public String showingString;
    public String axString;

    public ItemInfo(String showingString, String axString) {
        this.showingString = showingString;
        this.axString = axString;
    }

    public String getShowingString() {
        return showingString;
    }

    public void setShowingString(String showingString) {
        this.showingString = showingString;
    }

    public String getAxString() {
        return axString;
    }

    public void setAxString(String axString) {
        this.axString = axString;
    }
}
