package unnamed;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.melnofen.android.bblearnassessments.util.AssessmentsDetailsHelper;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * The live countdown of the last two hours before the due date, shown as h:mm:ss; at the end the
 * due date rows are drawn again (now overdue).
 */
public final class DueDateCountDownTimer extends CountDownTimer {
    public final AssessmentsDetailsHelper helper;
    public final TextView countdownTextView;

    public DueDateCountDownTimer(AssessmentsDetailsHelper helper, long millisInFuture, long countDownInterval, TextView countdownTextView) {
        super(millisInFuture, countDownInterval);
        this.helper = helper;
        this.countdownTextView = countdownTextView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(hours);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.HOURS.toSeconds(hours) - TimeUnit.MINUTES.toSeconds(minutes);
        countdownTextView.setText(String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, seconds));
    }

    @Override
    public void onFinish() {
        AssessmentsDetailsHelper.updateDueDate(helper);
    }
}
