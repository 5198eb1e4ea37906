/*
 * Watches a bottom sheet's state and dismisses the owning BbBaseBottomSheetFragment once the sheet
 * collapses. Slide events are ignored.
 */
package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.creatediscussion.base.BbBaseBottomSheetFragment;

/**
 * Closes a bottom sheet fragment once its sheet collapses.
 */
public final class SheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final BbBaseBottomSheetFragment fragment;

    public SheetStateCallback(BbBaseBottomSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        // Only collapsing closes the fragment; any other new state leaves it open.
        if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
            fragment.dismiss();
        }
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
    }
}
