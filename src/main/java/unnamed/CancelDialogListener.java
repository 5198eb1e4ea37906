package unnamed;

import com.melnofen.android.bblearnassessments.util.StartSubmissionHelper;
import com.melnofen.android.bblearnassessments.util.StartSubmissionHelper$UnSupportDialogCallback;
import com.melnofen.android.bblearnshared.view.BbCustomDialog;

/**
 * Cancel in the "not supported in the app" dialog: the dialog closes and the helper's callback,
 * if any, is told.
 */
public final class CancelDialogListener implements BbCustomDialog.NegativeButtonCallbacks {
    public final StartSubmissionHelper helper;
    public final BbCustomDialog dialog;

    public CancelDialogListener(StartSubmissionHelper helper, BbCustomDialog dialog) {
        this.helper = helper;
        this.dialog = dialog;
    }

    @Override
    public void onNegativeButtonClick() {
        dialog.dismiss();
        StartSubmissionHelper$UnSupportDialogCallback callback = StartSubmissionHelper.getCallback(helper);
        if (callback != null) {
            callback.onCancelUnSupportDialog();
        }
    }
}
