package unnamed;

import com.melnofen.android.bblearnshared.view.BbCustomDialog;
import com.melnofen.android.bbstudentshared.activity.LaunchActivityStudent;

/**
 * "OK" on the expired-build notice of a debug build: the notice closes and the app goes no
 * further.
 */
public final class BuildExpiredOkClickListener implements BbCustomDialog.PositiveButtonCallbacks {
    public final LaunchActivityStudent activity;
    public final BbCustomDialog dialog;

    public BuildExpiredOkClickListener(LaunchActivityStudent activity, BbCustomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onPositiveButtonClick() {
        dialog.dismiss();
        activity.finish();
    }
}
