/*
 * Drives the two-phase splash on BbLoginSplashAnimationView and reports its progress to the view's
 * splashAnimationListener. The first-phase listener shows the view when its animator starts. When
 * that animator ends, it starts the second phase on the mask view with a new listener in the
 * second mode. The second-phase listener hides the view when it ends. Each callback null-checks
 * splashAnimationListener, so the animations run the same whether or not one is set.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.melnofen.android.bblogin.view.BbLoginSplashAnimationView;

public final class SplashAnimatorListener extends AnimatorListenerAdapter {
    // 0 stands for the translationX animator
    // 1 stands for the translationY animator
    public final int mode;
    public final BbLoginSplashAnimationView view;

    public SplashAnimatorListener(BbLoginSplashAnimationView view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        BbLoginSplashAnimationView target;
        SplashAnimationListener listener;
        switch (mode) {
            case 0: // translationX Animation End
                target = view;
                target.translationXAnimator = null;
                listener = target.splashAnimationListener;
                if (listener != null) {
                    listener.onTranslationXEnd(target);
                }
                // Resets the mask's Y offset to 0, so the second phase always slides from 0 to
                // pendingTranslationY, wherever an earlier run left the mask.
                target.maskView.setTranslationY(0.0f);
                target.translationYAnimator = target.maskView.animate();
                // Waits 67 ms, then runs for 250 ms with an ease-in curve of factor 2. The mode-1
                // listener attached here handles this phase's start and end.
                target.translationYAnimator.translationY(target.pendingTranslationY).setInterpolator(new AccelerateInterpolator(2.0f)).setListener(new SplashAnimatorListener(target, 1)).setStartDelay(67).setDuration(250).start();
                break;
            default: // translationY Animation End
                target = view;
                target.translationYAnimator = null;
                // GONE takes the view out of layout before the end callback fires, so the listener
                // sees it already hidden.
                target.setVisibility(View.GONE);
                listener = target.splashAnimationListener;
                if (listener != null) {
                    listener.onSplashAnimationEnd(target);
                }
                break;
        }
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        BbLoginSplashAnimationView target;
        SplashAnimationListener listener;
        switch (mode) {
            case 0: // translationX Animation Start
                target = view;
                target.setVisibility(View.VISIBLE);
                listener = target.splashAnimationListener;
                if (listener != null) {
                    listener.onSplashAnimationStart(target);
                }
                break;
            default: // translationY Animation Start
                target = view;
                listener = target.splashAnimationListener;
                if (listener != null) {
                    // Passes 250, the duration set on the second-phase animator where it is built;
                    // change both together.
                    listener.onTranslationYStart(target, 250);
                }
                break;
        }
    }
}
