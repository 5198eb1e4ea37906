package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.melnofen.android.bblearnassessments.fragment.AssessmentsSubmissionResultsBaseFragment;

/**
 * On the main thread, each timer tick counts the header down by one second while the fragment is
 * still added.
 */
public final class TimerUiHandler extends Handler {
    public final AssessmentsSubmissionResultsBaseFragment fragment;

    public TimerUiHandler(AssessmentsSubmissionResultsBaseFragment fragment) {
        super(Looper.getMainLooper());
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        if (!fragment.isCanceled(msg)) {
            fragment.setTimerHeaderOn(false, true);
        }
    }
}
