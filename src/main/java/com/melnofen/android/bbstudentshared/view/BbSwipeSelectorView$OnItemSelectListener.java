/*
 * Callbacks for selected-item changes and scroll start/end; userSwipe tells whether the user
 * caused them.
 */
package com.melnofen.android.bbstudentshared.view;

public interface BbSwipeSelectorView$OnItemSelectListener {
    public void onItemSelectChange(int fromPosition, int toPosition, boolean userSwipe);

    public void onItemScrollEnd(boolean userSwipe);

    public void onItemScrollStart(boolean userSwipe);
}
