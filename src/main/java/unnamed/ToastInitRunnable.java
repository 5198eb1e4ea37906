package unnamed;

import android.view.View;

import com.melnofen.android.BbFoundation.util.StringUtil;
import com.melnofen.android.BbKit.view.BbSlideWaveView;
import com.melnofen.android.bbstudentshared.activity.ToastActivity;
import com.melnofen.android.bbstudentshared.util.CollabToastUtil;

/**
 * Runs once the toast view is laid out: the toast is moved below its own height and shown, and it
 * slides in at once when a collab session is ongoing.
 */
public final class ToastInitRunnable implements Runnable {
    public final ToastActivity activity;

    public ToastInitRunnable(ToastActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        BbSlideWaveView slideWaveView = activity.slideWaveView;
        slideWaveView.setTranslationY(slideWaveView.getHeight());
        slideWaveView.setVisibility(View.VISIBLE);
        if (!StringUtil.isEmpty(CollabToastUtil.getOngoingSession())) {
            activity.slideInToast();
        }
    }
}
