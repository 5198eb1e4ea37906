package com.melnofen.android.coursemessages.library.eventbusmodel;

/**
 * Event bus event with the course's state as the message list learned it: closed, and available.
 */
public class CourseLevelCheck {
    public final Boolean closed;
    public final boolean available;

    public CourseLevelCheck(Boolean closed, boolean available) {
        this.closed = closed;
        this.available = available;
    }

    public Boolean isClosed() {
        return closed;
    }

    public boolean isAvailable() {
        return available;
    }
}
