/*
 * Drives one time-based animation step by step. Each advance call measures the milliseconds since
 * the previous call, moves progress toward 1 (toward 0 once reversed) by that time multiplied by
 * rate, passes the optionally interpolated value to motionController.f, and invalidates
 * transitionController.a while more frames are needed. The constructor registers the instance in
 * transitionController.e and runs the first frame; on reaching its end the instance adds itself to
 * transitionController.f.
 */
package unnamed;

import android.graphics.Rect;
import android.view.animation.Interpolator;

import androidx.constraintlayout.core.motion.utils.KeyCache;
import androidx.constraintlayout.motion.widget.MotionController;
import androidx.constraintlayout.motion.widget.ViewTransitionController;

import java.util.ArrayList;

public final class ViewTransitionAnimation {
    public final ViewTransitionController transitionController;
    public final MotionController motionController;
    public final KeyCache mKeyCache = new KeyCache();
    public final Interpolator interpolator;
    public final int startTag;
    public final int endTag;
    public final int duration;
    /**
     * Held between 0 and 1 by the clamps in advance.
     */
    public float progress;
    /**
     * Progress gained per elapsed millisecond: 1/300 completes a forward run in 300 ms, so 150 ms
     * in gives 0.5.
     */
    public float rate;
    public boolean reversed = false;
    public final Rect bounds = new Rect();
    public long lastNanoTime;
    /**
     * Set only when flags is 3; it keeps a finished forward run out of transitionController.f, but
     * a finished reversed run is added regardless.
     */
    public boolean keepAlive = false;

    public ViewTransitionAnimation(final ViewTransitionController viewTransitionController,
                                   final MotionController controller, final int stateForward,
                                   final int duration, int flags,
                                   final Interpolator interpolatorIn, final int startTag,
                                   final int endTag) {
        this.transitionController = viewTransitionController;
        this.motionController = controller;
        this.duration = duration;
        // Seeds the clock before advance runs, so the first frame measures only the time spent in
        // the constructor.
        lastNanoTime = System.nanoTime();
        if (viewTransitionController.e == null) {
            viewTransitionController.e = new ArrayList<>();
        }
        viewTransitionController.e.add(this);
        this.interpolator = interpolatorIn;
        this.startTag = startTag;
        this.endTag = endTag;
        if (flags == 3) {
            keepAlive = true;
        }
        // A value of 0 gives Float.MAX_VALUE, so any positive elapsed time drives progress
        // straight to the clamp.
        rate = stateForward == 0 ? Float.MAX_VALUE : (1.0f / (float) stateForward);
        advance(); // call first frame..
    }

    public final void advance() {
        long nanoTime;
        float step;
        float period;
        boolean isDone;
        if (reversed) {
            nanoTime = System.nanoTime();
            // Multiplying nanoseconds by 1E-6 gives milliseconds, the unit that rate is expressed
            // in.
            step = (float) ((nanoTime - lastNanoTime) * 1E-6); // in ms
            lastNanoTime = nanoTime;
            progress -= step * rate;
            if (progress < 0) {
                progress = 0;
            }
            period = (interpolator == null) ? progress : interpolator
                    .getInterpolation(progress);
            isDone = motionController.f(motionController.b, period,
                    nanoTime, mKeyCache);
            // At the start point, startTag (unless -1) is stamped with the current nanoTime and
            // endTag (unless -1) is cleared on the controller's view.
            if (progress <= 0.0) {
                if (startTag != -1) {
                    motionController.getView().setTag(startTag, System.nanoTime());
                }
                if (endTag != -1) {
                    motionController.getView().setTag(endTag, null);
                }
                transitionController.f.add(this);
            }
            // Keeps asking for frames while progress remains or motionController.f returned true.
            if (progress > 0 || isDone) {
                transitionController.a.invalidate();
            }
        } else {
            nanoTime = System.nanoTime();
            step = (float) ((nanoTime - lastNanoTime) * 1E-6); // in ms
            lastNanoTime = nanoTime;
            progress += step * rate;
            if (progress >= 1) {
                progress = 1;
            }
            period = (interpolator == null) ? progress : interpolator
                    .getInterpolation(progress);
            isDone = motionController.f(motionController.b, period,
                    nanoTime, mKeyCache);
            if (progress >= 1) {
                if (startTag != -1) {
                    motionController.getView().setTag(startTag, System.nanoTime());
                }
                if (endTag != -1) {
                    motionController.getView().setTag(endTag, null);
                }
                if (!keepAlive) {
                    transitionController.f.add(this);
                }
            }
            if (progress < 1 || isDone) {
                transitionController.a.invalidate();
            }
        }
    }

    public final void reverse() {
        reversed = true;
        // A duration of -1 keeps the forward rate; 0 gives Float.MAX_VALUE, so the reversed run
        // finishes on the next frame with any elapsed time.
        if (duration != -1) {
            rate = duration == 0 ? Float.MAX_VALUE : (1.0f / (float) duration);
        }
        transitionController.a.invalidate();
        // Resetting the clock stops time that passed before reverse was called from being
        // subtracted in the first reversed step.
        lastNanoTime = System.nanoTime();
    }
}
