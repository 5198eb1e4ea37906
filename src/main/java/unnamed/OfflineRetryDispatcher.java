/*
 * Forwards a retry from the offline message bar to the stored retry action.
 */
package unnamed;

import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.mobile.android.bbkit.view.BbKitOfflineMsgBar;

public final class OfflineRetryDispatcher implements BbKitOfflineMsgBar.OfflineRetryListener {
    public final OfflineMsgViewer.RetryAction retryAction;

    public OfflineRetryDispatcher(OfflineMsgViewer.RetryAction retryAction) {
        this.retryAction = retryAction;
    }

    @Override // com.melnofen.mobile.android.bbkit.view.BbKitOfflineMsgBar.OfflineRetryListener
    public final void onRetry() {
        // The constructor accepts null, and in that case a retry tap does nothing.
        if (this.retryAction != null) {
            this.retryAction.retry();
        }
    }
}
