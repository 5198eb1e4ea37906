/*
 * Prepares the header title for a scale animation and forwards the animation's start and end to
 * the header's scale listener. On a forward scale of overflowing text it widens the title by
 * 1/fromScale and pins the pivot to the left edge. Otherwise a forward scale centers the pivot.
 * When fromScale is 1, the title width returns to match parent at the end.
 */
package com.melnofen.android.bblearnshared.view;

import android.animation.Animator;
import android.view.ViewGroup;

final public class ScaleAnimatorListener implements Animator.AnimatorListener {

    public final BbLayerHeader header;
    public final boolean reverse;
    public final float fromScale;
    public final float toScale;
    public final float startPivot;
    public final float endPivot;

    public ScaleAnimatorListener(BbLayerHeader header, boolean reverse, float fromScale, float toScale,
                                 float startPivot, float endPivot) {
        this.header = header;
        this.reverse = reverse;
        this.fromScale = fromScale;
        this.toScale = toScale;
        this.startPivot = startPivot;
        this.endPivot = endPivot;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        float overflow = header.mHeaderTitle.getPaint().measureText(header.mHeaderTitle.getText().toString())
                - header.mHeaderTitle.getWidth();
        if (!reverse) {
            if (overflow > 0) {
                int titleWidth = header.mHeaderTitle.getWidth();
                ViewGroup.LayoutParams layoutParams = header.mHeaderTitle.getLayoutParams();
                // A 300 px title with fromScale 0.75 becomes 400 px wide.
                layoutParams.width = (int) (titleWidth / fromScale);
                header.mHeaderTitle.requestLayout();
            }

            if (overflow > 0) {
                header.mHeaderTitle.setPivotX(0);
            } else {
                header.mHeaderTitle.setPivotX(header.mHeaderTitle.getWidth() / 2);
            }
        }
        // The vertical pivot sits at the top in both directions.
        header.mHeaderTitle.setPivotY(0);

        BbLayerHeader.LayerHeaderScaleListener scaleListener = header.scaleListener;
        if (scaleListener != null) {
            scaleListener.onScaleStart(toScale, fromScale, startPivot, endPivot, reverse);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (fromScale == 1.0f) {
            header.mHeaderTitle.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            header.mHeaderTitle.requestLayout();
        }
        BbLayerHeader.LayerHeaderScaleListener scaleListener = header.scaleListener;
        if (scaleListener != null) {
            // Passes fromScale in the slot onScaleEnd names originalScaleX, and reverse in its
            // continueAfterScale slot.
            scaleListener.onScaleEnd(toScale, fromScale, startPivot, endPivot, reverse);
        }
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }
}
