package com.melnofen.android.bbstudentshared.content.view;

/**
 * Represents a listener listening to vertical scroll changes on arbitrary scrollable view.
 */
public interface IVerticalScrollListener
{

    /**
     * We use this to notify the current vertical scroll offset in pixels.
     */
    public abstract void onVerticalScrollChangedTo(int currentPosition);

    /**
     * We use this to notify a view scrolled by a change in vertical scroll distance in pixels.
     */
    public abstract void onVerticalScrollChangedBy(int scrolledDistance);
}
