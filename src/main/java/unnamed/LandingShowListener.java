/*
 * Runs once the dialog is shown and its views exist. It finds the material design_bottom_sheet
 * container, clears its background, gives it the dialog's sheetHeight and expands the dialog's
 * landingSheetBehavior.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.melnofen.android.bottomsheet.BbLandingTermsAndFiltersBottomSheetDialog;

/**
 * When the terms and filters sheet of a landing page shows, its container turns transparent,
 * takes the sheet's height and opens fully.
 */
public final class LandingShowListener implements DialogInterface.OnShowListener {
    public final BbLandingTermsAndFiltersBottomSheetDialog dialog;

    public LandingShowListener(BbLandingTermsAndFiltersBottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        FrameLayout bottomSheet = ((BottomSheetDialog) dialogInterface).findViewById(R.id.design_bottom_sheet);
        // If the container is not found, nothing changes, not even the expanded state.
        if (bottomSheet == null) {
            return;
        }
        bottomSheet.setBackgroundColor(dialog.getResources().getColor(android.R.color.transparent));
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
        // The height is written only when layout params exist, and setting them again makes the
        // view measure itself with the new height.
        if (layoutParams != null) {
            layoutParams.height = dialog.sheetHeight;
            bottomSheet.setLayoutParams(layoutParams);
        }
        dialog.landingSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
