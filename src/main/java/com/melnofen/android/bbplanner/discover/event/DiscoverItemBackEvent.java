package com.melnofen.android.bbplanner.discover.event;

/**
 * Define an event when item is back.
 */
public class DiscoverItemBackEvent {
    /**
     * Carries no data; receivers act on the event type alone.
     */
    public DiscoverItemBackEvent() {
    }
}
