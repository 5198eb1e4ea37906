/*
 * One constant per stream request: cached or refreshed, sections or unread count.
 */
package com.melnofen.android.bbstudentshared.service;

public enum StreamServiceCallbackActions {
    GET_CACHED_STREAM_SECTIONS, REFRESH_AND_GET_STREAM_SECTIONS, GET_CACHED_UNREAD_COUNT, REFRESH_AND_GET_UNREAD_COUNT
}
