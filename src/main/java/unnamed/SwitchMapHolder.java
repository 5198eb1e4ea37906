/*
 * Maps each HeaderTranslateDirection ordinal to a small case number for switching on the
 * direction: up maps to 1, down maps to 2, and every other constant stays at 0.
 */
package unnamed;

import com.melnofen.android.bbkit.animation.BbHeaderAnimationHelper;

public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$com$blackboard$android$bbkit$animation$BbHeaderAnimationHelper$HeaderTranslateDirection = new int[BbHeaderAnimationHelper.HeaderTranslateDirection.values().length];

    static {
        // A constant missing at run time raises NoSuchFieldError, which is ignored so the table
        // still loads with that entry left at 0.
        try {
            $SwitchMap$com$blackboard$android$bbkit$animation$BbHeaderAnimationHelper$HeaderTranslateDirection[BbHeaderAnimationHelper.HeaderTranslateDirection.up.ordinal()] = 1;
        } catch (NoSuchFieldError e) {

        }

        try {
            $SwitchMap$com$blackboard$android$bbkit$animation$BbHeaderAnimationHelper$HeaderTranslateDirection[BbHeaderAnimationHelper.HeaderTranslateDirection.down.ordinal()] = 2;
        } catch (NoSuchFieldError e) {

        }

    }
}
