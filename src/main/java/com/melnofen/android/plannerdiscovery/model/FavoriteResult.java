package com.melnofen.android.plannerdiscovery.model;

/**
 * Outcome of adding or removing a favorite facet.
 */
public enum FavoriteResult {
    SUCCESS,
    FAILURE,
    /**
     * The favorite list is full, so nothing was added.
     */
    MAX_LIMIT_REACHED
}
