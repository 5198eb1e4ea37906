/*
 * Cancels the queued message 0 on the handler and sends it again with no delay. Removing it first
 * keeps the queued copy from running a second time.
 */
package unnamed;

import android.os.Handler;

import com.melnofen.android.bblearnassessments.fragment.AssessmentsSubmissionResultsBaseFragment;
import com.melnofen.android.bblearnshared.view.BbCustomDialog;

/**
 * OK in the out-of-time dialog submits at once instead of after the delay.
 */
public final class TimerEndOkListener implements BbCustomDialog.PositiveButtonCallbacks {
    public final AssessmentsSubmissionResultsBaseFragment fragment;
    public final Handler handler;

    public TimerEndOkListener(AssessmentsSubmissionResultsBaseFragment fragment, Handler handler) {
        this.fragment = fragment;
        this.handler = handler;
    }

    @Override
    public void onPositiveButtonClick() {
        // Without this, a message already queued would still fire later and repeat the work.
        handler.removeMessages(0);
        handler.sendEmptyMessage(0);
    }
}
