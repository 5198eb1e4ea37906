package com.melnofen.android.bbstudentshared.service;

/**
 * One tag per CollabService request kind.
 */
public enum CollabServiceCallbackActions {
    REFRESH_COLLAB_SESSION_BY_ID,
}
