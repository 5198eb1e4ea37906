/*
 * Lists the four row kinds of the collab sessions list. Each kind carries a fixed integer code, so
 * a row kind can be turned into a plain int and back.
 */
package com.melnofen.android.coursecollabsessions.viewdata;

public enum  ItemViewType {
    COURSE_ROOM_ITEM(0),
    OTHER_SESSION_ITEM(1),
    SECTION_HEADER_ITEM(2),
    ROOM_ACCESS_ITEM(3);

    int mValue;

    ItemViewType(int mValue) {
        this.mValue = mValue;
    }

    /**
     * Scans the values in declaration order and returns null for any code that matches no
     * constant, for example 4 or -1.
     */
    public static ItemViewType fromValue(int value) {
        for (int i = 0; i < ItemViewType.values().length; i++) {
            if (ItemViewType.values()[i].getValue() == value) {
                return ItemViewType.values()[i];
            }
        }
        return null;
    }

    public int getValue() {
        return mValue;
    }
}
