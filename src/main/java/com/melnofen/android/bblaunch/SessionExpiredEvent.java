/*
 * Immutable carrier for the reason string sent through the session-expired pipeline.
 */
package com.melnofen.android.bblaunch;

public final class SessionExpiredEvent {

    public final String reason;

    public SessionExpiredEvent(String reason) {
        this.reason = reason;
    }
}
