/*
 * Dismisses the owning bottom sheet fragment when its behavior reports state 4, which is
 * BottomSheetBehavior.STATE_COLLAPSED; slide progress is ignored.
 */
package unnamed;

import android.view.View;

import com.melnofen.android.coursecontent.views.BbBaseBottomSheetFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetDismissCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final BbBaseBottomSheetFragment fragment;

    public BottomSheetDismissCallback(BbBaseBottomSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onStateChanged(View bottomSheet, int newState) {
        // All other states, such as dragging, settling or expanded, leave the fragment showing.
        if (newState == 4) {
            fragment.dismiss();
        }
    }

    @Override
    public final void onSlide(View bottomSheet, float slideOffset) {
    }
}
