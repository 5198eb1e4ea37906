/*
 * When the indicator's animation ends, this callback switches the indicator out of indeterminate
 * mode. It then applies the progress value stored on the indicator, using the stored flag to
 * decide whether that change is animated.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.google.android.material.progressindicator.BaseProgressIndicator;

public final class IndicatorAnimationCallback extends Animatable2Compat.AnimationCallback {
    public final BaseProgressIndicator indicator;

    public IndicatorAnimationCallback(BaseProgressIndicator baseProgressIndicator) {
        this.indicator = baseProgressIndicator;
    }

    @Override // androidx.vectordrawable.graphics.drawable.Animatable2Compat.AnimationCallback
    public final void onAnimationEnd(Drawable drawable) {
        BaseProgressIndicator baseProgressIndicator = this.indicator;
        baseProgressIndicator.setIndeterminate(false);
        baseProgressIndicator.setProgressCompat(baseProgressIndicator.storedProgress, baseProgressIndicator.storedProgressAnimated);
    }
}
