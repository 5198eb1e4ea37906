/*
 * Handles taps on a delete-confirmation dialog for course settings: tapping outside or tapping the
 * secondary button only closes the dialog, while the primary button starts the delete. Each
 * handler calls the adapter's own implementation before dismissing.
 */
package unnamed;

import android.view.View;

import com.melnofen.android.bbcoursecontentsettings.data.CourseContentSettingsConstants;
import com.melnofen.android.bbcoursecontentsettings.fragment.CourseSettingsFragment;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;
import com.melnofen.mobile.android.bbkit.view.BbKitSwitch;

public final class FilterDeleteDialogListener extends BbKitAlertDialog.AlertDialogListenerAdapter {
    public final CourseSettingsFragment fragment;
    public final boolean hasCustomView;

    public FilterDeleteDialogListener(CourseSettingsFragment fragment, boolean hasCustomView) {
        this.fragment = fragment;
        this.hasCustomView = hasCustomView;
    }

    @Override
    public final void onTapOutsideToDismiss(BbKitAlertDialog dialog) {
        super.onTapOutsideToDismiss(dialog);
        dialog.dismiss();
    }

    @Override
    public final void onTapPrimaryButton(BbKitAlertDialog dialog) {
        super.onTapPrimaryButton(dialog);
        dialog.dismiss();
        fragment.presenter.showProcessingDialog(CourseContentSettingsConstants.ContentSettingsOperation.DELETE);
        View v;
        // True only when the dialog was built with a custom view and that view is a checked
        // BbKitSwitch; a dialog without a custom view, or with an unchecked switch, leaves
        // deleteGradeData false. The flag is set before deleteSettings() is called.
        fragment.deleteGradeData = hasCustomView && (v = dialog.getCustomView()) instanceof BbKitSwitch && ((BbKitSwitch)v).isChecked();
        fragment.deleteSettings();
    }

    @Override
    public final void onTapSecondaryButton(BbKitAlertDialog dialog) {
        super.onTapSecondaryButton(dialog);
        dialog.dismiss();
    }
}
