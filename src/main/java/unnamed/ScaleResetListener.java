/*
 * Sets a view back to the scaleX and scaleY values captured at construction when an animation
 * ends. Android also calls onAnimationEnd after a cancel, so the scale is restored whether the
 * animation finishes or is cancelled.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class ScaleResetListener extends AnimatorListenerAdapter {

    public final int mode;
    public final float scaleX;
    public final View view;
    public final float scaleY;

    /**
     * Parameters come in the order view, scaleX, scaleY, mode, which differs from the order in
     * which the fields are declared.
     */
    public ScaleResetListener(View view, float scaleX, float scaleY, int mode) {
        this.mode = mode;
        this.view = view;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.mode) {
            default: {
                this.view.setScaleX(scaleX);
                this.view.setScaleY(scaleY);
                break;
            }
            case 0: {
                this.view.setScaleX(scaleX);
                this.view.setScaleY(scaleY);
            }
        }
    }
}
