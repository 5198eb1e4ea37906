/*
 * OK callback of the settings' help dialog. It dismisses the dialog, then asks the system to view
 * the fragment's help URI through an ACTION_VIEW intent.
 */
package unnamed;

import android.content.Intent;

import com.melnofen.android.bblearnshared.view.BbCustomDialog;
import com.melnofen.android.bblearnshared.collaborate.fragment.CollabSettingsFragment;

/** The settings' help dialog, OK: closes the dialog and opens the help page. */
public class HelpDialogPositiveListener implements BbCustomDialog.PositiveButtonCallbacks {

    private final CollabSettingsFragment fragment;
    private final BbCustomDialog dialog;

    public HelpDialogPositiveListener(CollabSettingsFragment fragment, BbCustomDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onPositiveButtonClick() {
        // The dismissal comes first, so the dialog is already closed when the help page is opened.
        dialog.dismiss();
        fragment.startActivity(new Intent(Intent.ACTION_VIEW, fragment.helpUri));
    }
}
