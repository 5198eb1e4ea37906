/*
 * A Runnable that shows the fragment's offline message, with the given retry action, inside the
 * fragment's offline root view. A positive last-updated time in epoch milliseconds fills the
 * message with a relative past-time string; otherwise null text is passed to showOfflineMsg.
 */
package unnamed;

import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.android.bbfileview.FileViewComponentFragment;
import com.melnofen.mobile.android.bbfoundation.util.DateFormatUtil;
import com.melnofen.mobile.android.bbkit.R;

import java.util.Date;

public final class ShowOfflineMessageTask implements Runnable{
    public final OfflineMsgViewer.RetryAction retryAction;
    public final FileViewComponentFragment fragment;
    public final long lastUpdated;

    public ShowOfflineMessageTask(FileViewComponentFragment fragment, long lastUpdated, OfflineMsgViewer.RetryAction retryAction) {
        this.fragment = fragment;
        this.lastUpdated = lastUpdated;
        this.retryAction = retryAction;
    }

    @Override
    public final void run() {
        FileViewComponentFragment fragment = this.fragment;
        long lastUpdated = this.lastUpdated;
        String message = null;
        if(lastUpdated > 0L) {
            int messageRes = R.string.bbkit_offline_mode_last_updated;
            Object[] formatArgs = new Object[1];
            Date date = new Date(lastUpdated);
            // requireContext throws IllegalStateException if the fragment is no longer attached
            // when this runs.
            formatArgs[0] = DateFormatUtil.pastDateTimeRelativeStringFromDate(date, fragment.requireContext());
            message = fragment.getString(messageRes, formatArgs);
        }

        fragment.showOfflineMsg(message, this.retryAction, fragment.getOfflineRootView());
    }
}
