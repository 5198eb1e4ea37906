/*
 * Runnable that starts the pull-to-refresh loading animation on a progress view and schedules a
 * cycle completion task for three animation lengths later.
 */
package unnamed;

import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.view.refreshview.loaders.BbKitPullToRefreshProgressView;
import com.melnofen.mobile.android.bbkit.view.refreshview.loaders.CycleCompletionRunnable;

public final class PullToRefreshAnimationRunnable implements Runnable {
    public final BbKitPullToRefreshProgressView progressView;

    public PullToRefreshAnimationRunnable(BbKitPullToRefreshProgressView bbKitPullToRefreshProgressView) {
        this.progressView = bbKitPullToRefreshProgressView;
    }

    @Override
    public final void run() {
        BbKitPullToRefreshProgressView.animatePullToRefresh(this.progressView, R.drawable.bbkit_loading_indicator);
        // The delay is the animation speed integer resource times three, in milliseconds; for
        // example, a resource value of 400 gives 1200 ms.
        this.progressView.postDelayed(new CycleCompletionRunnable(this), this.progressView.getResources().getInteger(R.integer.bbkit_pull_to_refresh_animation_speed) * 3);
    }
}
