package unnamed;

import com.melnofen.android.bblearnassessments.fragment.AssessmentsSubmissionResultsBaseFragment;

/**
 * The one-second tick of the submission timer: the header update is posted to the fragment's UI
 * handler, since the timer runs on its own thread.
 */
public final class CountdownTimerTask extends java.util.TimerTask {
    public final AssessmentsSubmissionResultsBaseFragment fragment;

    public CountdownTimerTask(AssessmentsSubmissionResultsBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.mUiHandler != null) {
            fragment.mUiHandler.sendEmptyMessage(0);
        }
    }
}
