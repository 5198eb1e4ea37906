/*
 * Handles the toolbar's navigation click for the grading criteria screen by running the fragment's
 * back handling and then finishing it.
 */
package unnamed;

import com.melnofen.android.appkit.navigation.controls.BbToolbar;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.gradingcriteria.GradingCriteriaFragment;

public final class GradingCriteriaNavListener extends BbToolbar.ToolbarInteractionListenerAdapter {
   public final GradingCriteriaFragment fragment;


   public GradingCriteriaNavListener(GradingCriteriaFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final boolean onNavigationClick() {
      ComponentFragment fragment = this.fragment;
      fragment.onBackEvent();
      fragment.finish();
      // Returning true reports the click as consumed.
      return true;
   }
}
