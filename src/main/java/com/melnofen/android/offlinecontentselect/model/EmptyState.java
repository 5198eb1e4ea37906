/*
 * Lists two empty-state kinds, each with an int code; fromValue maps a code back to its constant
 * and returns null for unknown codes.
 */
package com.melnofen.android.offlinecontentselect.model;

public enum EmptyState {
    CONTENT_ALMOST_READY(0),
    STUDENT_READY_FOR_CONTENT(1);

    int mValue;

    EmptyState(int value) {
        mValue = value;
    }

    public static EmptyState fromValue( int value) {
        for (EmptyState item : EmptyState.values()) {
            if (value == item.mValue) {
                return item;
            }
        }
        return null;
    }
}
