/*
 * MotionLayout interpolator that moves from startPosition under constant deceleration until the
 * velocity reaches zero, then holds that position. initialVelocity, deceleration and startPosition
 * are public and are set by callers. Each call stores the current velocity in the layout's z
 * field, which getVelocity returns.
 */
package unnamed;

import androidx.constraintlayout.motion.widget.MotionInterpolator;
import androidx.constraintlayout.motion.widget.MotionLayout;

public final class MotionStopInterpolator extends MotionInterpolator {
    public float deceleration;
    public final MotionLayout layout;
    public float initialVelocity = 0.0f;
    public float startPosition = 0.0f;

    public MotionStopInterpolator(MotionLayout layout) {
        this.layout = layout;
    }

    // Decelerates uniformly until the velocity reaches zero, then holds the position.
    @Override
    public final float getInterpolation(float progress) {
        float v = this.initialVelocity;
        MotionLayout motionLayout = this.layout;
        if (v > 0.0f) {
            float decel = this.deceleration;
            // Example: v = 2 and decel = 4 give a stopTime of 0.5. At progress 1 the clamp leaves
            // progress at 0.5, so the velocity is 0 and the position is 2·0.5 − 4·0.25/2 = 0.5
            // beyond startPosition.
            float stopTime = v / decel;
            if (stopTime < progress) {
                progress = stopTime;
            }
            motionLayout.z = v - (decel * progress);
            return (v * progress) - (((decel * progress) * progress) / 2.0f) + this.startPosition;
        }
        float decel = this.deceleration;
        // A negative velocity mirrors the positive case: the velocity rises toward zero while the
        // position moves backward.
        float stopTime = (-v) / decel;
        if (stopTime < progress) {
            progress = stopTime;
        }
        motionLayout.z = (decel * progress) + v;
        return ((decel * progress) * progress) / 2.0f + v * progress + this.startPosition;
    }

    @Override
    public final float getVelocity() {
        return this.layout.z;
    }
}
