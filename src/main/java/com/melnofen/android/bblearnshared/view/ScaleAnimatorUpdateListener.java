/*
 * On each frame of one scale animator, reports that animator's value and the paired animator's
 * current value to the header's scale listener. They fill the toScale and fromScale slots of
 * onScaleChanged, and useScaleX is passed as its reverse flag.
 */
package com.melnofen.android.bblearnshared.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;

final public class ScaleAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final BbLayerHeader header;
    public final ObjectAnimator otherAnimator;
    public final boolean useScaleX;

    public ScaleAnimatorUpdateListener(BbLayerHeader header, ObjectAnimator otherAnimator, boolean useScaleX) {
        this.header = header;
        this.otherAnimator = otherAnimator;
        this.useScaleX = useScaleX;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        BbLayerHeader.LayerHeaderScaleListener scaleListener = header.scaleListener;
        if (scaleListener != null) {
            scaleListener.onScaleChanged((float) animation.getAnimatedValue(), (float) otherAnimator.getAnimatedValue(),
                    useScaleX);
        }
    }
}
