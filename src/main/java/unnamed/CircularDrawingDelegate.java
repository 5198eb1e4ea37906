/*
 * Drives the looping animation of a circular progress indicator. startAnimators builds two
 * animators once: a 5400 ms repeating fraction animator and a 333 ms completion animator. It then
 * resets the segment index and color and starts the loop. hide lets the completion animator run
 * while the drawable is visible, and otherwise cancels the loop. start resets the same state
 * without starting anything.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.google.android.material.progressindicator.CircularProgressIndicatorSpec;
import com.google.android.material.progressindicator.DrawingDelegate$ActiveIndicator;

public final class CircularDrawingDelegate extends IndicatorSpecBase {
    public final CircularProgressIndicatorSpec spec;
    public final FastOutSlowInInterpolator interpolator;

    /**
     * Each row steps by 1350 ms, a quarter of the 5400 ms cycle, so the last start at 0 + 3 × 1350
     * = 4050 leaves 1350 ms before the loop restarts.
     */
    public static final int[] START_DELAYS_MS = {0, 1350, 2700, 4050};
    public static final int[] MID_DELAYS_MS = {667, 2017, 3367, 4717};
    public static final int[] END_DELAYS_MS = {1000, 2350, 3700, 5050};
    /**
     * The two animators built in startAnimators target this object through these two properties.
     */
    public static final PropertyCompat ANIMATION_FRACTION = new PropertyCompat(Float.class, "animationFraction", 8);
    public static final PropertyCompat COMPLETE_END_FRACTION = new PropertyCompat(Float.class, "completeEndFraction", 9);
    public ObjectAnimator animator;
    public ObjectAnimator completeEndAnimator;
    public float animationFraction;
    public float completeEndFraction;
    public int segmentIndex = 0;

    public Animatable2Compat.AnimationCallback animationCallback = null;

    public CircularDrawingDelegate(CircularProgressIndicatorSpec circularProgressIndicatorSpec) {
        super(1);
        this.spec = circularProgressIndicatorSpec;
        this.interpolator = new FastOutSlowInInterpolator();
    }

    @Override
    public final void startAnimators() {
        // Built only on the first call and reused afterwards. A null interpolator gives linear
        // timing, and a repeat count of -1 repeats the animation forever.
        if (this.animator == null) {
            ObjectAnimator ofFloat = ObjectAnimator.ofFloat(this, ANIMATION_FRACTION, 0.0f, 1.0f);
            this.animator = ofFloat;
            ofFloat.setDuration(5400L);
            this.animator.setInterpolator(null);
            this.animator.setRepeatCount(-1);
            this.animator.addListener(new AnimatorCallbackListener(4, this));
        }
        if (this.completeEndAnimator == null) {
            ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(this, COMPLETE_END_FRACTION, 0.0f, 1.0f);
            this.completeEndAnimator = ofFloat2;
            ofFloat2.setDuration(333L);
            this.completeEndAnimator.setInterpolator(this.interpolator);
            this.completeEndAnimator.addListener(new CompleteEndListener(this));
        }
        this.segmentIndex = 0;
        ((DrawingDelegate$ActiveIndicator) this.activeIndicators.get(0)).c = this.spec.indicatorColors[0];
        this.completeEndFraction = 0.0f;
        this.animator.start();
    }

    @Override
    public final void attachDelegate(IndicatorAnimationCallback indicatorAnimationCallback) {
        this.animationCallback = indicatorAnimationCallback;
    }

    @Override
    public final void hide() {
        // Returns early while the completion animation is already running, so a second hide does
        // not restart it. It also returns early before startAnimators has run.
        Animator objectAnimator = this.completeEndAnimator;
        if (objectAnimator == null || objectAnimator.isRunning()) {
            return;
        }
        if (this.indicatorDrawable.isVisible()) {
            this.completeEndAnimator.start();
        } else {
            // The drawable is not visible, so the loop is cancelled at once instead of animating
            // to completion.
            reset();
        }
    }

    @Override
    public final void reset() {
        Animator objectAnimator = this.animator;
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }
    }

    @Override
    public final void start() {
        this.segmentIndex = 0;
        ((DrawingDelegate$ActiveIndicator) this.activeIndicators.get(0)).c = this.spec.indicatorColors[0];
        this.completeEndFraction = 0.0f;
    }

    @Override
    public final void stop() {
        // Only drops the callback; neither animator is cancelled here.
        this.animationCallback = null;
    }
}
