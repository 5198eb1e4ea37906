/*
 * Adapts an Easing curve to a DifferentialInterpolator. getInterpolation evaluates the curve and
 * remembers its input. getVelocity then returns the curve's derivative at that same input.
 */
package unnamed;

import androidx.constraintlayout.core.motion.utils.DifferentialInterpolator;
import androidx.constraintlayout.core.motion.utils.Easing;

public final class EasingInterpolator implements DifferentialInterpolator {
    public final Easing easing;
    /**
     * Defaults to 0, so getVelocity before any getInterpolation gives the slope at 0.
     */
    public float lastInput;

    public EasingInterpolator(Easing easing) {
        this.easing = easing;
    }

    @Override
    public float getInterpolation(float v) {
        this.lastInput = v;
        return (float) this.easing.get((double) v);
    }

    @Override
    public float getVelocity() {
        return (float) this.easing.getDiff(this.lastInput);
    }
}
