/*
 * Three-state flag; value() returns the ordinal: UNCHANGED 0, TRUE 1, FALSE 2.
 */
package com.melnofen.android.bbstudent.contentsettings.util;

public enum ContentDiscussionUpdateType {

    UNCHANGED,

    TRUE,

    FALSE;

    public int value(){

        return ordinal();

    }


}
