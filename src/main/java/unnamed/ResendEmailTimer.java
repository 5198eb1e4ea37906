/*
 * Countdown that updates an info view's action button every second to show the remaining seconds.
 * When time runs out, it re-enables the button and restores the plain resend label.
 */
package unnamed;

import android.content.res.Resources;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.view.BBKitInfoViewWithButton;

public final class ResendEmailTimer extends CountDownTimer {
    public final BBKitInfoViewWithButton infoView;

    public ResendEmailTimer(BBKitInfoViewWithButton bBKitInfoViewWithButton, long j) {
        // j is the total duration in milliseconds, and 1000 ms is the tick interval.
        super(j, 1000L);
        this.infoView = bBKitInfoViewWithButton;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        this.infoView.enableActionButton();
        BBKitInfoViewWithButton bBKitInfoViewWithButton = this.infoView;
        bBKitInfoViewWithButton.actionButton.setText(bBKitInfoViewWithButton.getResources().getString(R.string.bbkit_component_resend_email));
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long j) {
        TextView textView = this.infoView.actionButton;
        Resources resources = this.infoView.getResources();
        // Integer division rounds down; for example, 4999 ms remaining shows 4.
        textView.setText(resources.getString(R.string.bbkit_component_resend_email_with_time, Integer.valueOf((int) (j / 1000))));
    }
}
