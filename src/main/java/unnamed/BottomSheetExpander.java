/*
 * Opens a bottom sheet dialog fully expanded as soon as it is shown, by switching the sheet's
 * behavior to the expanded state.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetExpander implements DialogInterface.OnShowListener
{
	@Override
	public final void onShow(DialogInterface dialogInterface)
	{
		// The cast throws ClassCastException if this listener is attached to any dialog other than
		// a BottomSheetDialog.
		BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
		FrameLayout bottomSheet = (FrameLayout) d.findViewById(R.id.design_bottom_sheet);
		// If the layout has no design_bottom_sheet view, the dialog keeps its default state.
		if(bottomSheet != null)
		{
			BottomSheetBehavior<View> bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
			bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
		}
	}
}
