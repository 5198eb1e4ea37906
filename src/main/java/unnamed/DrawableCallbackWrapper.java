/*
 * Drawable.Callback whose target depends on mode, which is fixed by the constructor that ran; in
 * mode 0 the drawable arguments are ignored because the animated drawable acts on itself.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

/**
 * Forwards drawable callbacks either to an animated vector drawable (mode 0)
 * or to a wrapped callback, if one is set (mode 1).
 */
public final class DrawableCallbackWrapper implements Drawable.Callback {
    public final int mode;
    /**
     * Holds the AnimatedVectorDrawableCompat in mode 0. In mode 1 it holds an optional
     * Drawable.Callback that is cast on each use, so anything else stored there fails with
     * ClassCastException.
     */
    public Object delegate;

	/**
	 * Mode 1 starts with no delegate, so schedule and unschedule do nothing until delegate is
	 * assigned.
	 */
	public DrawableCallbackWrapper() {
        super();
		this.mode = 1;
    }

	public DrawableCallbackWrapper(AnimatedVectorDrawableCompat animatedVectorDrawableCompat) {
		super();
		this.mode = 0;
        delegate = animatedVectorDrawableCompat;
	}

	private final void ignoreDrawable(Drawable drawable) {
    }

	@Override
    public final void invalidateDrawable(Drawable drawable) {
        switch (mode) {
            // Invalidation is dropped in mode 1 even when delegate is set; only mode 0 forwards
            // it, as invalidateSelf.
            default: {
                return;
            }
            case 0: {
                ((AnimatedVectorDrawableCompat) delegate).invalidateSelf();
                return;
            }
        }
    }

	@Override
    public final void scheduleDrawable(Drawable drawable, Runnable runnable, long when) {
        switch (mode) {
            default: {
            	Drawable.Callback result = (Drawable.Callback) delegate;
                if (result == null) {
                    return;
                }
                result.scheduleDrawable(drawable, runnable, when);
                return;
            }
            // The drawable argument is not passed on; the animated drawable schedules runnable at
            // when for itself.
            case 0: {
                ((AnimatedVectorDrawableCompat) delegate).scheduleSelf(runnable, when);
                return;
            }
        }
    }

	@Override
    public final void unscheduleDrawable(Drawable drawable, Runnable runnable) {
        switch (mode) {
            default: {
            	Drawable.Callback result = (Drawable.Callback) delegate;
                if (result == null) {
                    return;
                }
                result.unscheduleDrawable(drawable, runnable);
                return;
            }
            case 0: {
                ((AnimatedVectorDrawableCompat) delegate).unscheduleSelf(runnable);
                return;
            }
        }
    }
}
