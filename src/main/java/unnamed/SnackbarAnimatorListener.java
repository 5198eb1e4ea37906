/*
 * Listens to an animation on a Material transient bottom bar; mode 0 also starts the content-in
 * animation when the animation starts.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.ContentViewCallback;

public final class SnackbarAnimatorListener extends AnimatorListenerAdapter {
    public final int mode;
    public final BaseTransientBottomBar bar;

    public SnackbarAnimatorListener(BaseTransientBottomBar bar, int mode) {
        this.mode = mode;
        this.bar = bar;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Both modes make the same call on the bar when the animation ends.
        switch (this.mode) {
            case 0:
                bar.b();
                return;
            default:
                bar.b();
                return;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (this.mode) {
            case 0:
                {
                    ContentViewCallback callback = this.bar.i;
                    // Passes c minus a as the first argument and a as the second; example: with c
                    // at 250 and a at 180, the call is animateContentIn(70, 180).
                    callback.animateContentIn(this.bar.c - this.bar.a, this.bar.a);
                    return;
                }
            default:
                // Other modes keep the adapter's default, which does nothing.
                super.onAnimationStart(animator);
                return;
        }
    }
}
