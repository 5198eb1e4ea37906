package unnamed;

import com.melnofen.mobile.android.bbkit.view.pulltorefresh.BbKitRefreshableRecyclerViewLayout;

/**
 * Hides the new-content bar once the attention icon has been shown for its time.
 */
public final class NewContentBarTimeoutRunnable implements Runnable {
    public final BbKitRefreshableRecyclerViewLayout layout;

    public NewContentBarTimeoutRunnable(BbKitRefreshableRecyclerViewLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.hideNewContentBar();
    }
}
