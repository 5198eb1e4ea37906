package com.melnofen.android.feature.vertical;

/**
 * A page of a {@link VerticalScrollableParentComponent}; it may send its scroll events to the
 * parent's header instead of its own.
 */
public interface VerticalScrollableChildComponent {

    void attachScrollableParentComponent(VerticalScrollableParentComponent parentComponent);

    void attachScrollableParentComponentHeight(int parentHeaderHeight);

    int getScrollableBarHeight();

    void onScrollableActive(boolean active);

    void onScrollableHeaderHideOrShowChanged(boolean hide);

    boolean isScrollableActive();

    void onParentHeaderHeightChanged(int height);

    /**
     * Whether the page is added to its host, as Fragment.isAdded.
     */
    boolean isAdded();
}
