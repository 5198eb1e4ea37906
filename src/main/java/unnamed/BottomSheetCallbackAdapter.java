/*
 * Registered as a BottomSheetBehavior callback, it turns a collapse of the sheet into dismiss() of
 * the coursemessages library's BbBaseBottomSheetFragment it was built with; slide offsets are
 * ignored.
 */
package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.melnofen.android.coursemessages.library.composemessage.base.BbBaseBottomSheetFragment;

/**
 * Closes a bottom sheet fragment once its sheet collapses.
 */
public final class BottomSheetCallbackAdapter extends BottomSheetBehavior.BottomSheetCallback {
    public final BbBaseBottomSheetFragment fragment;

    public BottomSheetCallbackAdapter(BbBaseBottomSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        // Only COLLAPSED ends the fragment; every other state, HIDDEN included, passes through
        // without a dismiss.
        if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
            fragment.dismiss();
        }
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
    }
}
