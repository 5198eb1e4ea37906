/*
 * Arc animation view that switches an arc drawable to PEAK_MOVE animation once the base class has
 * built it; the only constructor takes an attribute set, as used when the view is inflated.
 */
package com.melnofen.android.bblearncourses.view.apt.slideview;

import android.content.Context;
import android.util.AttributeSet;

import com.melnofen.android.bbkit.drawable.BbCustomAnimationDrawableArc;
import com.melnofen.android.bbkit.drawable.BbCustomAnimationDrawableBase;
import com.melnofen.android.BbKit.view.BbCustomAnimation.view.BbCustomAnimationViewArc;

public class AptSlideViewLineArcView
        extends BbCustomAnimationViewArc {
    public AptSlideViewLineArcView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initDrawable(Context context, AttributeSet attrs) {
        super.initDrawable(context, attrs);
        BbCustomAnimationDrawableBase drawable = getDrawable();
        // A drawable of any other type keeps its own settings and is not cast.
        if ((drawable instanceof BbCustomAnimationDrawableArc)) {
            ((BbCustomAnimationDrawableArc) drawable).setArcAnimationType(BbCustomAnimationDrawableArc.ArcAnimationType.PEAK_MOVE);
        }
    }
}
