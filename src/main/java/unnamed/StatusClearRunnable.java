package unnamed;

import com.melnofen.android.bblogin.R;
import com.melnofen.android.bblogin.biometricUtil.BiometricDialogView;

/**
 * Posted by BiometricDialogView.updateStatus: a second after an error it clears the status text
 * and puts back the plain sensor icon and colour.
 */
public final class StatusClearRunnable implements Runnable {
    public final BiometricDialogView view;

    public StatusClearRunnable(BiometricDialogView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.statusView.setText("");
        view.fingerprintImage.setImageResource(R.drawable.ic_touch_id);
        view.statusView.setTextColor(view.getContext().getResources().getColor(R.color.bblogin_touch_id_sensor));
    }
}
