/*
 * Dismisses the dialog it was built with when that dialog's positive button is pressed; each
 * instance is tied to one dialog through the field set at construction.
 */
package unnamed;

import com.melnofen.android.bblearnprofile.fragment.ProfileDetailFragment;
import com.melnofen.android.bblearnshared.view.BbCustomDialog;

/**
 * Positive button of the "unsupported file format" dialog: closes the dialog.
 */
public class UnsupportedFormatDialogListener implements BbCustomDialog.PositiveButtonCallbacks {
    public final ProfileDetailFragment fragment;
    public final BbCustomDialog dialog;

    public UnsupportedFormatDialogListener(ProfileDetailFragment fragment, BbCustomDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onPositiveButtonClick() {
        dialog.dismiss();
    }
}
