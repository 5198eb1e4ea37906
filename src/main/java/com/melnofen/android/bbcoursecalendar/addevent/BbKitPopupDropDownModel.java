/*
 * Holds one drop-down option: the text shown and whether it is selected, which the adapter turns
 * into the row's colors. Both values can be changed through setters.
 */
package com.melnofen.android.bbcoursecalendar.addevent;

public class BbKitPopupDropDownModel {
    public String title;
    public boolean selected;

    public BbKitPopupDropDownModel(String title, boolean selected) {
        this.title = title;
        this.selected = selected;
    }

    public String getmTitle() {
        return title;
    }

    public void setmTitle(String title) {
        this.title = title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

}
