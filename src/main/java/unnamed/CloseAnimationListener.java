/*
 * Relays the end of an Animator to the dialog it holds by calling its close-end handler; the
 * start, cancel and repeat callbacks keep the adapter's empty defaults.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.melnofen.android.bbstudentshared.view.apt.animated_dialog.AptBaseAnimatedDialog;

/**
 * Hides AptBaseAnimatedDialog's parent root once its close animation ends.
 */
public final class CloseAnimationListener extends AnimatorListenerAdapter {
    public final AptBaseAnimatedDialog dialog;

    public CloseAnimationListener(AptBaseAnimatedDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        dialog.onCloseAnimationEnd();
    }
}
