package unnamed;

import com.melnofen.android.BbKit.view.BbSlideWaveView;
import com.melnofen.android.bbstudentshared.activity.ToastActivity;

/**
 * Slides the toast up into view: the wave and the text colour are reset first, then the toast
 * moves back to its resting position.
 */
public final class ToastSlideInRunnable implements Runnable {
    public final ToastActivity activity;

    public ToastSlideInRunnable(ToastActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        BbSlideWaveView slideWaveView = activity.slideWaveView;
        slideWaveView.reset();
        if (activity.rightTextView != null) {
            activity.rightTextView.setTextColor(activity.originalTextColor);
        }
        slideWaveView.animate()
                     .translationY(0f)
                     .setStartDelay(0)
                     .setListener(null);
    }
}
