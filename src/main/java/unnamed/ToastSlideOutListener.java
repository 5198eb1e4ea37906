package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.melnofen.android.bbstudentshared.activity.ToastActivity;

/**
 * Ends the slide-out of the toast. The text gets its colour back; a toast closed by its button
 * (no slide to the left) has its wave reset here, a slid one keeps it until the next slide-in.
 */
public final class ToastSlideOutListener extends AnimatorListenerAdapter {
    public final ToastActivity activity;
    public final boolean allowSlideLeft;

    public ToastSlideOutListener(ToastActivity activity, boolean allowSlideLeft) {
        this.activity = activity;
        this.allowSlideLeft = allowSlideLeft;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (activity.rightTextView != null) {
            activity.rightTextView.setTextColor(activity.originalTextColor);
        }
        if (!allowSlideLeft && activity.slideWaveView != null) {
            activity.slideWaveView.reset();
        }
    }
}
