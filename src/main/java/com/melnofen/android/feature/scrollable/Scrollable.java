package com.melnofen.android.feature.scrollable;

import android.view.ViewGroup;

/**
 * A scrolling view that reports its scroll position and touch events to callbacks, and can hand
 * touch events to an ancestor view group.
 */
public interface Scrollable {

    void addScrollViewCallbacks(ObservableScrollViewCallbacks callbacks);

    void removeScrollViewCallbacks(ObservableScrollViewCallbacks callbacks);

    void clearScrollViewCallbacks();

    void scrollVerticallyTo(int y);

    void scrollVerticallyBy(int dy);

    int getCurrentScrollY();

    int getPrevScrollY();

    void setTouchInterceptionViewGroup(ViewGroup viewGroup);
}
