package unnamed;

import android.view.View;

import com.melnofen.android.feedback.R;
import com.melnofen.android.feedback.activity.FeedbackNewActivity;
import com.melnofen.mobile.android.bbkit.font.BbKitFontStyle;

/**
 * The "bad" smiley of the feedback screen: the smiley moves over it, the overall rating becomes
 * its text, sending is enabled and its label turns semi-bold.
 */
public final class FeedbackBadClickListener implements View.OnClickListener {
    public final FeedbackNewActivity activity;

    public FeedbackBadClickListener(FeedbackNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.animateSmiley(this.activity.badIcon);
        this.activity.overallRating = this.activity.getString(R.string.bbfeedback_bad);
        this.activity.setSendButtonEnabled(true);
        this.activity.updateFeelRating();
        this.activity.badLabel.setFontStyle(BbKitFontStyle.SEMI_BOLD);
    }
}
