/*
 * When a bottom-sheet dialog is shown, looks up its sheet view and forces it fully expanded.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetShowListener2 implements DialogInterface.OnShowListener {

    public BottomSheetShowListener2() {
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        // The cast means this listener must only be attached to a BottomSheetDialog.
        FrameLayout bottomSheet = ((BottomSheetDialog)dialog).findViewById(R.id.design_bottom_sheet);
        // If the sheet view is not found, the dialog is left in its current state.
        if ( bottomSheet != null )
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
