/*
 * Records a programmatic jump's start and target item positions, together with the selector view
 * that stored it.
 */
package com.melnofen.android.bbstudentshared.view;

public class BbSwipeSelectorView$ItemChange {
    int fromPosition = 0;
    int toPosition = 0;
    final BbSwipeSelectorView view;
    public BbSwipeSelectorView$ItemChange(BbSwipeSelectorView view, int fromPosition, int toPosition) {
        this.view = view;
        this.fromPosition = fromPosition;
        this.toPosition = toPosition;
    }
}
