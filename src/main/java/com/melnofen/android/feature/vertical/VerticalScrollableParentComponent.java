package com.melnofen.android.feature.vertical;

/**
 * A scrollable header that holds child pages (a view pager); it tells the children which one is
 * active and how high the header is.
 */
public interface VerticalScrollableParentComponent extends VerticalScrollableHeaderComponent {

    void dispatchScrollableState(boolean show);

    void dispatchScrollableHeaderHeightChanged(int height);

    void canPaginateViewpager(boolean enable);
}
