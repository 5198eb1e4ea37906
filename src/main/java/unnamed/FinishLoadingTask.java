package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.view.BbKitSlideInLoadingBar;

/**
 * Ends the loading bar's spinner with the check mark (success) or the error mark, and says so to
 * accessibility services; the indicator's callback then slides the bar out.
 */
public final class FinishLoadingTask implements Runnable {
    public final BbKitSlideInLoadingBar bar;
    public final boolean success;
    public final View view;

    public FinishLoadingTask(BbKitSlideInLoadingBar bar, boolean success, View view) {
        this.bar = bar;
        this.success = success;
        this.view = view;
    }

    @Override
    public void run() {
        view.setContentDescription(view.getResources().getString(success
                ? R.string.bbkit_loading_bar_accessibility_okay : R.string.bbkit_loading_bar_accessibility_error));
        view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        if (bar.loadingIndicator == null) {
            bar.dismiss();
        } else if (success) {
            bar.loadingIndicator.setOk(true);
        } else {
            bar.loadingIndicator.setError();
        }
    }
}
