package unnamed;

import android.content.DialogInterface;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.melnofen.mobile.android.bbkit.view.BbKitLandingBottomFilterDialog;

/**
 * Opens the landing filter bottom sheet at its full height as soon as it shows.
 */
public final class FilterDialogShowListener implements DialogInterface.OnShowListener {
    public final BbKitLandingBottomFilterDialog dialog;

    public FilterDialogShowListener(BbKitLandingBottomFilterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
