package unnamed;

import com.melnofen.android.assessmentdetail.fragment.AssessmentDetailFragment;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

/**
 * Warns that a draft of an attempt already exists: the primary button dismisses the warning and
 * goes on with the attempt's address, as the bottom button's tag says.
 */
public final class AlreadyStartAttemptListener implements BbKitAlertDialog.AlertDialogListener {
    public final AssessmentDetailFragment fragment;
    public final String rwdUrl;
    public final boolean allowStartingTimer;
    public final BbKitAlertDialog dialog;

    public AlreadyStartAttemptListener(AssessmentDetailFragment fragment, String rwdUrl, boolean allowStartingTimer,
            BbKitAlertDialog dialog) {
        this.fragment = fragment;
        this.rwdUrl = rwdUrl;
        this.allowStartingTimer = allowStartingTimer;
        this.dialog = dialog;
    }

    @Override
    public final void onTapPrimaryButton() {
        this.dialog.dismiss();
        this.fragment.startByTag(this.fragment.bottomButton, this.rwdUrl, this.allowStartingTimer);
    }

    @Override
    public final void onTapSecondaryButton() {
        this.dialog.dismiss();
    }
}
