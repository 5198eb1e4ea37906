/*
 * Maps each AnimationType ordinal to a case number, 1 for TYPE_FADE_IN and 2 for TYPE_FADE_OUT;
 * any other ordinal reads 0.
 */
package unnamed;

import com.melnofen.mobile.android.bbkit.drawable.BbCustomAnimationDrawableBase;

public abstract class AnimationTypeMap {
    public static final int[] $SwitchMap$com$blackboard$mobile$android$bbkit$drawable$BbCustomAnimationDrawableBase$AnimationType = new int[BbCustomAnimationDrawableBase.AnimationType.values().length];

    static {
        // Separate try blocks let a constant that is missing at run time (NoSuchFieldError) leave
        // its slot at 0 without skipping the next assignment.
        try {
            $SwitchMap$com$blackboard$mobile$android$bbkit$drawable$BbCustomAnimationDrawableBase$AnimationType[BbCustomAnimationDrawableBase.AnimationType.TYPE_FADE_IN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbkit$drawable$BbCustomAnimationDrawableBase$AnimationType[BbCustomAnimationDrawableBase.AnimationType.TYPE_FADE_OUT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
