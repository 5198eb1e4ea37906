/*
 * Relays the offline message bar's retry callback to the stored retry action.
 */
package unnamed;

import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.mobile.android.bbkit.view.BbKitOfflineMsgBar;

public final class OfflineRetryRelay implements BbKitOfflineMsgBar.OfflineRetryListener {
    public final OfflineMsgViewer.RetryAction retryAction;

    public OfflineRetryRelay(OfflineMsgViewer.RetryAction retryAction) {
        this.retryAction = retryAction;
    }

    @Override // com.melnofen.mobile.android.bbkit.view.BbKitOfflineMsgBar.OfflineRetryListener
    public final void onRetry() {
        // The retry action may be null, which turns the callback into a no-op.
        if (this.retryAction != null) {
            this.retryAction.retry();
        }
    }
}
