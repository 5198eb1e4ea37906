/*
 * Handles a click on the terrible smiley on the feedback screen. It animates that icon, stores the
 * localized terrible label as the overall rating, enables sending, refreshes the rating display
 * and sets the label to semi-bold.
 */
package unnamed;

import android.view.View;

import com.melnofen.android.feedback.R;
import com.melnofen.android.feedback.activity.FeedbackNewActivity;
import com.melnofen.mobile.android.bbkit.font.BbKitFontStyle;

public final class FeedbackSmileyClickListener implements View.OnClickListener {
    public final FeedbackNewActivity activity;

    public FeedbackSmileyClickListener(FeedbackNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.animateSmiley(this.activity.terribleIcon);
        this.activity.overallRating = this.activity.getString(R.string.bbfeedback_terrible);
        this.activity.setSendButtonEnabled(true);
        this.activity.updateFeelRating();
        this.activity.terribleLabel.setFontStyle(BbKitFontStyle.SEMI_BOLD);
    }
}
