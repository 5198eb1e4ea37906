/*
 * Click handler for the good smiley. It animates the good icon, records the localized good string
 * as the overall rating, enables sending, refreshes the rating display and makes the good label
 * semi-bold.
 */
package unnamed;

import android.view.View;

import com.melnofen.android.feedback.R;
import com.melnofen.android.feedback.activity.FeedbackNewActivity;
import com.melnofen.mobile.android.bbkit.font.BbKitFontStyle;

/**
 * OnClickListener for feedback smiley.
 */
public final class FeedbackSmileyClickListener2 implements View.OnClickListener{
    public final FeedbackNewActivity activity;

    public FeedbackSmileyClickListener2(FeedbackNewActivity _activity) {
        activity = _activity;
    }

    @Override
    public void onClick(View v) {
        activity.animateSmiley(activity.goodIcon);
        // The rating is stored as the localized resource string, so its text follows the device
        // language.
        activity.overallRating = activity.getString(R.string.bbfeedback_good);
        // Picking this rating is what lets the user send the feedback.
        activity.setSendButtonEnabled(true);
        activity.updateFeelRating();
        activity.goodLabel.setFontStyle(BbKitFontStyle.SEMI_BOLD);
    }
}
