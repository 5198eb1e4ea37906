package unnamed;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Listens for the dialog being shown and puts its bottom sheet in {@link
 * BottomSheetBehavior#STATE_EXPANDED STATE_EXPANDED}.
 */
public final class BottomSheetExpandListener implements DialogInterface.OnShowListener {

  @Override
  public final void onShow(DialogInterface dialog) {
    // The cast assumes this listener is attached only to a BottomSheetDialog.
    FrameLayout bottomSheet =
        ((BottomSheetDialog) dialog).findViewById(R.id.design_bottom_sheet);
    // If the sheet view is absent, nothing changes.
    if (bottomSheet != null) {
      BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
    }
  }
}
