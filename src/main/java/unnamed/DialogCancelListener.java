/*
 * Attached to the debug settings dialog's click callback. It reads the fragment's progressDialog
 * field at click time rather than holding a dialog of its own.
 */
package unnamed;

import android.view.View;

import com.melnofen.android.bbdebugsetting.DebugSettingComponentFragment;
import com.melnofen.android.bbdebugsetting.view.DebugSettingDialog;

/**
 * The button of the debug settings' progress dialog closes that dialog.
 */
public final class DialogCancelListener implements DebugSettingDialog.OnDialogClickedListener {
    public final DebugSettingComponentFragment fragment;

    public DialogCancelListener(DebugSettingComponentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // When the fragment has no progress dialog set, the click does nothing.
        if (fragment.progressDialog != null) {
            fragment.progressDialog.dismiss();
        }
    }
}
