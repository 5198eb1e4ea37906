/*
 * Closes the profile bottom sheet dialog when its sheet settles in the collapsed state, so a swipe
 * down dismisses it instead of leaving it collapsed.
 */
package unnamed;

import android.view.View;

import com.melnofen.android.bottomsheet.BbProfileBottomSheetFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetDismissCallback2 extends BottomSheetBehavior.BottomSheetCallback {
   public final BbProfileBottomSheetFragment dialog;


   public BottomSheetDismissCallback2(BbProfileBottomSheetFragment dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onSlide(View bottomSheet, float slideOffset) {
   }

   @Override
   public final void onStateChanged(View bottomSheet, int newState) {
      // 4 is BottomSheetBehavior.STATE_COLLAPSED; every other state, including dragging and
      // settling, is ignored.
      if(newState == 4) {
         BbProfileBottomSheetFragment dialog = this.dialog;
         dialog.dismiss();
      }
   }
}
