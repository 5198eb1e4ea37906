package com.melnofen.android.feature.scrollable;

/**
 * The direction of the last scroll: UP when the content moved up (the scroll offset grew), DOWN
 * when it moved down.
 */
public enum ScrollState {
    UP,
    DOWN
}
