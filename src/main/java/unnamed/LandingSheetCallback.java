/*
 * Registered on the landing dialog's sheet behavior, it dismisses the dialog as soon as the sheet
 * settles in the collapsed state, so a drag down closes it.
 */
package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.melnofen.android.bottomsheet.BbLandingTermsAndFiltersBottomSheetDialog;

/**
 * Closes the terms and filters sheet of a landing page once the sheet collapses.
 */
public final class LandingSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final BbLandingTermsAndFiltersBottomSheetDialog dialog;

    public LandingSheetCallback(BbLandingTermsAndFiltersBottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
            dialog.dismiss();
        }
    }

    /**
     * Slide progress is ignored; only settled states act.
     */
    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
    }
}
