package com.melnofen.mobile.android.bbkit.view.refreshview.indicator;

/**
 * Where the content of a SmoothRefreshLayout stands while it is pulled: positions are pixels
 * below the start position (0).
 */
public interface IIndicator {

    /** The position now. */
    int getCurrentPos();

    /** The position before the last move. */
    int getLastPos();

    /** How far the content must be pulled for a refresh: the header's height. */
    int getOffsetToRefresh();

    /** Whether the last move took the content off the start position. */
    boolean hasJustLeftStartPosition();
}
