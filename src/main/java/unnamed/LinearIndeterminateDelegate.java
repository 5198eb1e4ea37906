/*
 * Drives an indeterminate linear progress animation. show creates a repeating ObjectAnimator on
 * first use that sweeps the animationFraction property from 0 to 1 every 333 ms, then reapplies
 * the spec and starts the animator; reset cancels it. applySpec marks the state for reset, sets
 * displayIndex back to 1, and gives every active indicator the first configured colour and half
 * the track gap.
 */
package unnamed;

import android.animation.ObjectAnimator;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.google.android.material.progressindicator.BaseProgressIndicatorSpec;
import com.google.android.material.progressindicator.DrawingDelegate$ActiveIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicatorSpec;

import java.util.ArrayList;

public final class LinearIndeterminateDelegate extends IndicatorSpecBase {
    /**
     * The property the animator drives, named animationFraction.
     */
    public static final PropertyCompat FRACTION_PROPERTY = new PropertyCompat(Float.class, "animationFraction", 15);
    public boolean needsReset;
    public float animationFraction;
    public int displayIndex = 1;
    public final FastOutSlowInInterpolator interpolator = new FastOutSlowInInterpolator();
    public ObjectAnimator animator;
    public final LinearProgressIndicatorSpec spec;

    public LinearIndeterminateDelegate(LinearProgressIndicatorSpec linearProgressIndicatorSpec) {
        super(3);
        this.spec = linearProgressIndicatorSpec;
    }

    @Override
    public final void attachDelegate(IndicatorAnimationCallback indicatorAnimationCallback) {
    }

    @Override
    public final void hide() {
    }

    @Override
    public final void reset() {
        ObjectAnimator objectAnimator = this.animator;
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }
    }

    @Override
    public final void show() {
        if (this.animator == null) {
            // Created only on the first show, so later calls reuse the same animator and its
            // listener.
            this.animator = ObjectAnimator.ofFloat(this, FRACTION_PROPERTY, 0.0f, 1.0f);
            this.animator.setDuration(333L);
            // A null interpolator makes the animator use linear timing.
            this.animator.setInterpolator(null);
            // -1 is ValueAnimator.INFINITE, so the sweep repeats until reset cancels it.
            this.animator.setRepeatCount(-1);
            this.animator.addListener(new AnimatorCallbackListener(9, this));
        }
        applySpec();
        this.animator.start();
    }

    @Override
    public final void stop() {
    }

    public final void applySpec() {
        this.needsReset = true;
        this.displayIndex = 1;
        for (DrawingDelegate$ActiveIndicator activeIndicator : (ArrayList<DrawingDelegate$ActiveIndicator>) this.activeIndicators) {
            BaseProgressIndicatorSpec baseProgressIndicatorSpec = this.spec;
            activeIndicator.color = baseProgressIndicatorSpec.indicatorColors[0];
            // Integer division halves the gap and rounds down for odd sizes; a track gap of 5
            // gives 2.
            activeIndicator.gapSize = baseProgressIndicatorSpec.indicatorTrackGapSize / 2;
        }
    }

    @Override
    public final void start() {
        // start only reapplies the spec; the animator itself is started in show.
        applySpec();
    }
}
