/*
 * Animation callback that, when the indicator's drawable animation ends, sets the progress
 * indicator's visibility from a stored value unless a flag on the indicator returns early.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.google.android.material.progressindicator.BaseProgressIndicator;

public final class ProgressIndicatorAnimationCallback extends Animatable2Compat.AnimationCallback {
    public final BaseProgressIndicator indicator;

    public ProgressIndicatorAnimationCallback(BaseProgressIndicator baseProgressIndicator) {
        this.indicator = baseProgressIndicator;
    }

    @Override // androidx.vectordrawable.graphics.drawable.Animatable2Compat.AnimationCallback
    public final void onAnimationEnd(Drawable drawable) {
        // The superclass hook runs before the indicator's state is read.
        super.onAnimationEnd(drawable);
        BaseProgressIndicator baseProgressIndicator = this.indicator;
        // When n is true, visibility is left unchanged.
        if (baseProgressIndicator.n) {
            return;
        }
        baseProgressIndicator.setVisibility(baseProgressIndicator.o);
    }
}
