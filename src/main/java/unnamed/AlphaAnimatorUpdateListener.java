/*
 * Drives a view's alpha from a ValueAnimator. On each frame it reads the animated Float, passes it
 * with the stored alpha and fraction bounds to a lerpWithBounds helper, and sets the view's alpha
 * to the result.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class AlphaAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Selects the helper: 0 means TransitionMath, and any other value means
     * PlatformTransitionMath.
     */
    public final int kind;
    public final View view;
    public final float startAlpha;
    public final float endAlpha;
    public final float startFraction;
    public final float endFraction;

    public AlphaAnimatorUpdateListener(View view, float startAlpha, float endAlpha, float startFraction, float endFraction, int kind) {
        this.kind = kind;
        this.view = view;
        this.startAlpha = startAlpha;
        this.endAlpha = endAlpha;
        this.startFraction = startFraction;
        this.endFraction = endFraction;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Both branches pass the same arguments in the same order, with false as the last flag, so
        // the two differ only in which helper class does the work.
        switch (this.kind) {
            case 0:
                // Assumes a float animator; an animated value of another type throws
                // ClassCastException.
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                float alpha = TransitionMath.lerpWithBounds(this.startAlpha, this.endAlpha, this.startFraction, this.endFraction, floatValue, false);
                this.view.setAlpha(alpha);
                return;
            default:
                float animatedValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                this.view.setAlpha(PlatformTransitionMath.lerpWithBounds(this.startAlpha, this.endAlpha, this.startFraction, this.endFraction, animatedValue, false));
                return;
        }
    }
}
