/*
 * The dialog passed at creation is the one this callback dismisses, so each dialog instance needs
 * its own listener; nothing else on the profile screen changes.
 */
package unnamed;

import com.melnofen.android.bblearnprofile.fragment.ProfileDetailFragment;
import com.melnofen.android.bblearnshared.view.BbCustomDialog;

/**
 * Negative button of the "cannot change profile photo" dialog: closes the dialog.
 */
public class CannotChangePhotoDialogListener implements BbCustomDialog.NegativeButtonCallbacks {
    public final ProfileDetailFragment fragment;
    public final BbCustomDialog dialog;

    public CannotChangePhotoDialogListener(ProfileDetailFragment fragment, BbCustomDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onNegativeButtonClick() {
        // Only the dialog closes; this button leads to no photo action.
        dialog.dismiss();
    }
}
