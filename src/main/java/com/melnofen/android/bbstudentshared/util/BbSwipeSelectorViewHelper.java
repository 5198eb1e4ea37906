package com.melnofen.android.bbstudentshared.util;

import com.melnofen.android.bbstudentshared.view.BbSwipeSelectorView;
import com.melnofen.android.bbstudentshared.view.BbSwipeSelectorView$TransitionType;

/**
 * Helper methods for BbSwipeSelectorView
 */

public class BbSwipeSelectorViewHelper {

    /**
     * To get transition type when current fragment shown  changed from index x to index y
     *
     * @param x
     * @param y
     * @param count, count of fragments who need to be shown.
     * @param isCircular, flag if need to be displayed circularly, if TRUE, show fragments from index 0 to index (count-1) then from
     * index 0 to index (count-1).., if false: only show from index 0 to index (count-1)
     * @return the transition type
     */
    public static BbSwipeSelectorView$TransitionType getTransitionType(int x, int y, int count, boolean isCircular) {
        if (isCircular) {
            if (y - x <= 1 && y - x >= -1) {
                return BbSwipeSelectorView$TransitionType.NONE;
            }
            if (y == 0) {
                return BbSwipeSelectorView$TransitionType.RIGHT;
            } else if (y == count - 1) {
                return BbSwipeSelectorView$TransitionType.LEFT;
            }
            if (y - x <= -(count + 1)/2) {
                return BbSwipeSelectorView$TransitionType.LEFT;
            }
            else if (y - x < -1){
                return BbSwipeSelectorView$TransitionType.RIGHT;
            }
            else if (y - x <= (count +1)/2) {
                return BbSwipeSelectorView$TransitionType.LEFT;
            }
            return BbSwipeSelectorView$TransitionType.RIGHT;
        }
        if (y - x <= 1 && y - x >= -1) {
            return BbSwipeSelectorView$TransitionType.NONE;
        }
        if (y < x) {
            return BbSwipeSelectorView$TransitionType.RIGHT;
        }
        return BbSwipeSelectorView$TransitionType.LEFT;
    }
}
