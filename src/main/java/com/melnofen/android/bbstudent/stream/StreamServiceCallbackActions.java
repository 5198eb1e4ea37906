/*
 * Action keys for registering result handlers with the stream service, one per cached or refreshed
 * sections and unread-count call.
 */
package com.melnofen.android.bbstudent.stream;

public enum StreamServiceCallbackActions {

    GET_CACHED_STREAM_SECTIONS,
    REFRESH_AND_GET_STREAM_SECTIONS,
    GET_CACHED_UNREAD_COUNT,
    REFRESH_AND_GET_UNREAD_COUNT,

}
