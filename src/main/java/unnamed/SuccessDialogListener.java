package unnamed;

import com.melnofen.android.bblearnshared.view.BbCustomDialog;
import com.melnofen.android.bbstudentshared.fragment.BbDrawOnScreenshotFragment;

/**
 * OK of the "bug report sent" dialog: the dialog closes, the report fields are cleared and the bug
 * report layer closes.
 */
public final class SuccessDialogListener implements BbCustomDialog.PositiveButtonCallbacks {
    public final BbDrawOnScreenshotFragment fragment;
    public final BbCustomDialog dialog;

    public SuccessDialogListener(BbDrawOnScreenshotFragment fragment, BbCustomDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onPositiveButtonClick() {
        dialog.dismiss();
        BbDrawOnScreenshotFragment.clearInputs(fragment);
        fragment.finish();
    }
}
