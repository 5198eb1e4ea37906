/*
 * Cancel callback of the settings' help dialog. It dismisses the dialog it was built with and
 * leaves the settings fragment as it was.
 */
package unnamed;

import com.melnofen.android.bblearnshared.view.BbCustomDialog;
import com.melnofen.android.bblearnshared.collaborate.fragment.CollabSettingsFragment;

/** The settings' help dialog, cancel: closes the dialog. */
public class HelpDialogNegativeListener implements BbCustomDialog.NegativeButtonCallbacks {

    private final CollabSettingsFragment fragment;
    private final BbCustomDialog dialog;

    public HelpDialogNegativeListener(CollabSettingsFragment fragment, BbCustomDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onNegativeButtonClick() {
        // Nothing else happens on cancel, so no help page opens.
        dialog.dismiss();
    }
}
