package unnamed;

import com.melnofen.android.BbKit.view.BbSlideWaveOnlyView;
import com.melnofen.android.bbstudentshared.activity.ToastActivity;

/**
 * The user slid the toast away: it leaves the screen, sliding left.
 */
public final class ToastSlideFinishListener implements BbSlideWaveOnlyView.IOnSlideFinishListener {
    public final ToastActivity activity;

    public ToastSlideFinishListener(ToastActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSlideFinished() {
        activity.slideOutToast(true);
    }
}
