package com.melnofen.android.feature.scrollable;

/**
 * Receives the scroll and touch events of a {@link Scrollable} view.
 */
public interface ObservableScrollViewCallbacks {

    /**
     * @param scrollY     the current vertical scroll offset
     * @param firstScroll true for the first scroll after a touch went down
     * @param dragging    true while the user's finger drags the view
     */
    void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging);

    void onDownMotionEvent();

    void onUpOrCancelMotionEvent(ScrollState scrollState);
}
