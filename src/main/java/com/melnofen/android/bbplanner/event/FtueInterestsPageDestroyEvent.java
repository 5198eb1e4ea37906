/*
 * Marker event with no fields; receivers can act only on its type.
 */
package com.melnofen.android.bbplanner.event;

public class FtueInterestsPageDestroyEvent {

    public FtueInterestsPageDestroyEvent() {
    }
}
