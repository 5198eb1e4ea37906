package com.melnofen.mobile.android.bbfoundation.data.collab;

/**
 * This file defines all UI session Item types
 */
public enum CourseCollabSessionItemType {
    /**
     * CourseCollabSessionItem parcels these by ordinal, so keep the constant order stable.
     */
    CLASS_ROOM,
    OTHER_SESSION,
    VIEW_RECORDINGS,
    ROOM_ACCESS
}
