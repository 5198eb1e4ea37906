/*
 * Selection states for a content item, each with an int ID; fromId returns the first constant
 * whose ID matches and falls back to NOT_CHECKED when none does.
 */
package com.melnofen.android.offlinecontentselect.model;

public enum  SelectStatus {
    NOT_CHECKED(0),
    PARTIAL_CHECKED(1),
    CHECKED(2),
    DISABLED(3);

     int mId;
     SelectStatus(int id) {
        mId = id;
    }

    public void setId(int id) {
        mId = id;
    }

    public SelectStatus fromId(int id) {
        for (int i = 0; i < SelectStatus.values().length; i++) {
            if (SelectStatus.values()[i].mId == id) {
                return SelectStatus.values()[i];
            }
        }
        return NOT_CHECKED;
    }
}
