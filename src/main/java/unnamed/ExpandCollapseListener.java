/*
 * Animator listener that sets the visibility of the helper's b member around an animation, chosen
 * by variant: 0 sets it visible when the animation starts, and 1 sets it gone when the animation
 * ends.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.internal.ExpandCollapseAnimationHelper;

public final class ExpandCollapseListener extends AnimatorListenerAdapter {

    public final ExpandCollapseAnimationHelper helper;

    public ExpandCollapseListener(ExpandCollapseAnimationHelper helper, int variant) {
        this.variant = variant;
        this.helper = helper;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (variant) {
            case 1:
                // 8 equals View.GONE; the other variants fall through to the adapter's empty
                // default.
                this.helper.b.setVisibility(8);
                break;
            default:
                super.onAnimationEnd(animation);
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        switch (variant) {
            case 0:
                // 0 equals View.VISIBLE, set at start so it shows from the first frame.
                this.helper.b.setVisibility(0);
                break;
            default:
                super.onAnimationStart(animation);
        }
    }

    public final int variant;
}
