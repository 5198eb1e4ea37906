/*
 * Holds a single int position fixed at construction; getPosition just returns the public final
 * field.
 */
package com.melnofen.android.bbgrades.student.event;

public class GradesTermsClickEvent {
    public final int position;

    public GradesTermsClickEvent(int position) {
        this.position = position;
    }

    public int getPosition()
    {
        return position;
    }
}
