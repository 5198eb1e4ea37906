package com.melnofen.android.bblearnshared.collaborate.util;

/**
 * CollabZsdkApiHelper replaces the passed type with ROOM_FULL when the reason reads SESSION_FULL.
 */
public enum CollabZsdkApiHelper$ErrorType {
    /**
     * No error has been encountered
     */
    NONE,
    /**
     * Unrecoverable error caught
     */
    FAILED,
    /**
     * The presenter and/or student ended call
     */
    TERMINATED,
    /**
     * Room is full
     */
    ROOM_FULL,
    /**
     * User has been kicked out
     */
    KICKED,
    /**
     * Redial requested
     */
    REDIAL,
}
