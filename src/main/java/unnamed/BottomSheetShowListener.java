/*
 * When a bottom sheet dialog is shown, this listener clears the sheet container's background, sets
 * its height to the fragment's getMaxHeightExpanded value and forces the sheet fully open. Each of
 * the five fragment classes it serves has its own bottomSheetBehavior and getMaxHeightExpanded, so
 * type only selects which class the fragment is cast to. The listener has to run after the dialog
 * has built its views, because it looks up the Material sheet container by id.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.melnofen.android.bottomsheet.BbProfileBottomSheetFragment;
import com.melnofen.android.coursecontent.views.BbBaseBottomSheetFragment;
import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    /**
     * 0 to 3 choose one of four base bottom-sheet fragment classes; any other value means the
     * profile bottom sheet fragment.
     */
    public final int type;
    public final BottomSheetDialogFragment fragment;

    /**
     * type must match the fragment's actual class, or the cast in onShow throws
     * ClassCastException.
     */
    public BottomSheetShowListener(BottomSheetDialogFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // Every case runs the same steps in the same order: find the container, clear its
        // background, set its height, apply the layout params, expand. The cases differ only in
        // the cast, and in how case 2 resolves the colour.
        switch (type) {
            case 0:
                {
                    BottomSheetDialog dialog = (BottomSheetDialog) dialogInterface;
                    BbBaseBottomSheetFragment sheetFragment = (BbBaseBottomSheetFragment) this.fragment;
                    // design_bottom_sheet is the Material dialog's own container that holds the
                    // fragment's content view.
                    FrameLayout bottomSheet = (FrameLayout) dialog.findViewById(R.id.design_bottom_sheet);
                    ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
                    // A transparent container leaves only the fragment's content visible, without
                    // the dialog's default sheet background.
                    bottomSheet.setBackgroundColor(sheetFragment.getResources().getColor(android.R.color.transparent));
                    if (layoutParams != null) {
                        // The height comes from the fragment, so each fragment sets its own
                        // expanded height.
                        layoutParams.height = sheetFragment.getMaxHeightExpanded();
                    }
                    // Setting the params again triggers a new layout; changing the height field
                    // alone would not resize the view.
                    bottomSheet.setLayoutParams(layoutParams);
                    // Expanding here opens the sheet at full height at once instead of at its
                    // collapsed peek height.
                    sheetFragment.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    return;
                }
            case 1:
                {
                    BottomSheetDialog dialog = (BottomSheetDialog) dialogInterface;
                    com.melnofen.android.coursediscussionresponsethread.discussiondetail.creatediscussion.base.BbBaseBottomSheetFragment sheetFragment = (com.melnofen.android.coursediscussionresponsethread.discussiondetail.creatediscussion.base.BbBaseBottomSheetFragment) this.fragment;
                    FrameLayout bottomSheet = (FrameLayout) dialog.findViewById(R.id.design_bottom_sheet);
                    ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
                    bottomSheet.setBackgroundColor(sheetFragment.getResources().getColor(android.R.color.transparent));
                    if (layoutParams != null) {
                        layoutParams.height = sheetFragment.getMaxHeightExpanded();
                    }
                    bottomSheet.setLayoutParams(layoutParams);
                    sheetFragment.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    return;
                }
            case 2:
                {
                    BottomSheetDialog dialog = (BottomSheetDialog) dialogInterface;
                    com.melnofen.android.coursemessages.library.composemessage.base.BbBaseBottomSheetFragment sheetFragment = (com.melnofen.android.coursemessages.library.composemessage.base.BbBaseBottomSheetFragment) this.fragment;
                    FrameLayout bottomSheet = (FrameLayout) dialog.findViewById(R.id.design_bottom_sheet);
                    ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
                    // This case resolves the colour through the fragment's Context. If the
                    // fragment has no Context at that moment, the background is left as it is and
                    // the other steps still run.
                    if (sheetFragment.getContext() != null) {
                        bottomSheet.setBackgroundColor(ContextCompat.getColor(sheetFragment.getContext(), android.R.color.transparent));
                    }
                    if (layoutParams != null) {
                        layoutParams.height = sheetFragment.getMaxHeightExpanded();
                    }
                    bottomSheet.setLayoutParams(layoutParams);
                    sheetFragment.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    return;
                }
            case 3:
                {
                    BottomSheetDialog dialog = (BottomSheetDialog) dialogInterface;
                    com.melnofen.android.bottomsheet.BbBaseBottomSheetFragment sheetFragment = (com.melnofen.android.bottomsheet.BbBaseBottomSheetFragment) this.fragment;
                    FrameLayout bottomSheet = (FrameLayout) dialog.findViewById(R.id.design_bottom_sheet);
                    ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
                    bottomSheet.setBackgroundColor(sheetFragment.getResources().getColor(android.R.color.transparent));
                    if (layoutParams != null) {
                        layoutParams.height = sheetFragment.getMaxHeightExpanded();
                    }
                    bottomSheet.setLayoutParams(layoutParams);
                    sheetFragment.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    return;
                }
            // Reached for any type other than 0 to 3.
            default:
                {
                    BottomSheetDialog dialog = (BottomSheetDialog) dialogInterface;
                    BbProfileBottomSheetFragment sheetFragment = (BbProfileBottomSheetFragment) this.fragment;
                    FrameLayout bottomSheet = (FrameLayout) dialog.findViewById(R.id.design_bottom_sheet);
                    ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
                    bottomSheet.setBackgroundColor(sheetFragment.getResources().getColor(android.R.color.transparent));
                    if (layoutParams != null) {
                        layoutParams.height = sheetFragment.getMaxHeightExpanded();
                    }
                    bottomSheet.setLayoutParams(layoutParams);
                    sheetFragment.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    return;
                }
        }
    }
}
