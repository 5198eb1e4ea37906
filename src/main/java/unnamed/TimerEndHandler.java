package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.melnofen.android.bblearnassessments.fragment.AssessmentsSubmissionResultsBaseFragment;
import com.melnofen.mobile.models.student.Constants;

/**
 * Time is up: the out-of-time dialog closes and the submission is submitted, once, unless it was
 * already committed or the fragment is gone.
 */
public final class TimerEndHandler extends Handler {
    public final AssessmentsSubmissionResultsBaseFragment fragment;

    public TimerEndHandler(AssessmentsSubmissionResultsBaseFragment fragment) {
        super(Looper.getMainLooper());
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        if (fragment.mOutOfTimeDialog != null && fragment.mOutOfTimeDialog.isShowing()) {
            fragment.mOutOfTimeDialog.dismiss();
        }
        if (!fragment.isCanceled(msg) && !fragment.mIsCommitted) {
            fragment.uploadSubmissionInBackground(Constants.CourseWorkOperation.SUBMIT);
        }
    }
}
