/*
 * Starts and stops an Animatable for the AnimationControl contract. Mode 0 calls the Animatable
 * interface directly. Any other mode casts the same object to AnimatedVectorDrawableCompat first.
 */
package unnamed;

import android.graphics.drawable.Animatable;

import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

public final class AnimatableController extends AnimationControl {

    public final Animatable animatable;
    /**
     * A non-zero mode requires animatable to be an AnimatedVectorDrawableCompat, or startAnimation
     * and stopAnimation throw ClassCastException.
     */
    public final int mode;

    public AnimatableController(Animatable animatable, int i) {
        super();
        this.mode = i;
        this.animatable = animatable;
    }

    @Override
    public final void startAnimation() {
        switch (this.mode) {
            case 0:
                this.animatable.start();
                return;
            default:
                ((AnimatedVectorDrawableCompat) this.animatable).start();
                return;
        }
    }

    @Override
    public final void stopAnimation() {
        switch (this.mode) {
            case 0:
                this.animatable.stop();
                return;
            default:
                ((AnimatedVectorDrawableCompat) this.animatable).stop();
                return;
        }
    }
}
