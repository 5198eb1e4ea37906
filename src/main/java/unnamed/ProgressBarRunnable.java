/*
 * Acts on a ContentLoadingProgressBar by writing its fields directly. mStartTime holds when the
 * bar became visible, or -1 when it does not count as shown. mPostedShow and mPostedHide record
 * that a delayed show or hide is already queued, and mDismissed records that hiding was requested.
 * Mode 2 and the default mode queue the bar's mDelayedShow and mDelayedHide runnables and keep
 * these flags in step.
 */
package unnamed;

import androidx.core.widget.ContentLoadingProgressBar;

/**
 * Runs one of the progress bar's delayed actions: 0 hides after a delay, 1 shows after a delay,
 * 2 requests showing, anything else requests hiding while keeping the minimum show time.
 */
public final class ProgressBarRunnable implements Runnable {
    public final int mode;
    public final ContentLoadingProgressBar progressBar;

    public ProgressBarRunnable(ContentLoadingProgressBar contentLoadingProgressBar, int i) {
        this.mode = i;
        this.progressBar = contentLoadingProgressBar;
    }

    @Override
    public final void run() {
        int i = this.mode;
        ContentLoadingProgressBar contentLoadingProgressBar = this.progressBar;
        switch (i) {
            case 0:
                // Clearing the flag first lets a later hide request post a new delayed hide.
                contentLoadingProgressBar.mPostedHide = false;
                contentLoadingProgressBar.mStartTime = -1L;
                // 8 is View.GONE and 0 is View.VISIBLE.
                contentLoadingProgressBar.setVisibility(8);
                return;
            case 1:
                contentLoadingProgressBar.mPostedShow = false;
                // A hide requested while the show was pending takes precedence, so the bar stays
                // hidden.
                if (contentLoadingProgressBar.mDismissed) {
                    return;
                }
                // Recording the show time lets a later hide keep the bar up for the minimum time.
                contentLoadingProgressBar.mStartTime = System.currentTimeMillis();
                contentLoadingProgressBar.setVisibility(0);
                return;
            case 2:
                contentLoadingProgressBar.mStartTime = -1L;
                contentLoadingProgressBar.mDismissed = false;
                // Cancels any pending delayed hide so it cannot hide the bar after this new show
                // request.
                contentLoadingProgressBar.removeCallbacks(contentLoadingProgressBar.mDelayedHide);
                contentLoadingProgressBar.mPostedHide = false;
                // A show that is already queued is not queued twice. The 500 ms delay keeps the
                // bar hidden during work that finishes quickly.
                if (contentLoadingProgressBar.mPostedShow) {
                    return;
                }
                contentLoadingProgressBar.postDelayed(contentLoadingProgressBar.mDelayedShow, 500L);
                contentLoadingProgressBar.mPostedShow = true;
                return;
            default:
                contentLoadingProgressBar.mDismissed = true;
                contentLoadingProgressBar.removeCallbacks(contentLoadingProgressBar.mDelayedShow);
                contentLoadingProgressBar.mPostedShow = false;
                long currentTimeMillis = System.currentTimeMillis();
                long startTime = contentLoadingProgressBar.mStartTime;
                long elapsed = currentTimeMillis - startTime;
                long minShowTime = 500;
                // Example: shown at time 1000 and hidden at 1200 gives elapsed 200, so the hide is
                // posted 300 ms later. A start time of -1 means the bar was never shown, and it is
                // hidden at once.
                if (elapsed < minShowTime && startTime != -1) {
                    // Only one delayed hide is queued at a time.
                    if (contentLoadingProgressBar.mPostedHide) {
                        return;
                    }
                    contentLoadingProgressBar.postDelayed(contentLoadingProgressBar.mDelayedHide, minShowTime - elapsed);
                    contentLoadingProgressBar.mPostedHide = true;
                    return;
                }
                contentLoadingProgressBar.setVisibility(8);
                return;
        }
    }
}
