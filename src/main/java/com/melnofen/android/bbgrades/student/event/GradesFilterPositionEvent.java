/*
 * Immutable carrier of one int position; the public final field and getPosition always return the
 * same value.
 */
package com.melnofen.android.bbgrades.student.event;

public class GradesFilterPositionEvent {
    public final int position;

    public GradesFilterPositionEvent(int position) {
        this.position = position;
    }

    public int getPosition()
    {
        return position;
    }
}
