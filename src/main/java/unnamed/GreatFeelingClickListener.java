/*
 * Handles a tap on the "great" rating choice of the feedback screen. It animates that icon, stores
 * the matching localized label as the overall rating, enables the send button, refreshes the
 * rating display and makes the label semi-bold.
 */
package unnamed;

import android.view.View;

import com.melnofen.android.feedback.R;
import com.melnofen.android.feedback.activity.FeedbackNewActivity;
import com.melnofen.mobile.android.bbkit.font.BbKitFontStyle;

public final class GreatFeelingClickListener implements View.OnClickListener {
   public final FeedbackNewActivity activity;

   public GreatFeelingClickListener(FeedbackNewActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View v) {
      this.activity.animateSmiley(this.activity.greatIcon);
      // The rating is stored as the localized string, so the stored value depends on the device
      // language.
      this.activity.overallRating = this.activity.getString(R.string.bbfeedback_great);
      this.activity.setSendButtonEnabled(true);
      this.activity.updateFeelRating();
      this.activity.greatLabel.setFontStyle(BbKitFontStyle.SEMI_BOLD);
   }
}
