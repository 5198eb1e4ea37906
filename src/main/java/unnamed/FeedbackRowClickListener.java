package unnamed;

import android.view.View;

import com.melnofen.android.feedback.activity.FeedbackNewActivity;
import com.melnofen.mobile.android.bbkit.font.BbKitFontStyle;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

/**
 * Merged click listener of the feedback screen's rows, chosen by a case number.
 * 10: the category row opens the reason picker.
 * 13, 14, 15, 0, 1: experience rows one to five; 2 to 6: legibility rows one to five; 7, 8, 9, 11,
 * 12: speed rows one to five. A rating row is selected in its list, its group's labels are reset
 * and its own label turns semi-bold, and the group's rating becomes the row's number ("1" to
 * "5"); speed is stored as the app performance rating.
 */
public final class FeedbackRowClickListener implements View.OnClickListener {
    public final FeedbackNewActivity activity;
    public final int kind;

    public FeedbackRowClickListener(FeedbackNewActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        FeedbackNewActivity a = this.activity;
        switch (kind) {
            case 10:
                a.onClickReasonPicker();
                return;
            case 13: experience(view, a.experienceNumberOne, 1); return;
            case 14: experience(view, a.experienceNumberTwo, 2); return;
            case 15: experience(view, a.experienceNumberThree, 3); return;
            case 0: experience(view, a.experienceNumberFour, 4); return;
            case 1: experience(view, a.experienceNumberFive, 5); return;
            case 2: legibility(view, a.legibilityLabelOne, 1); return;
            case 3: legibility(view, a.legibilityLabelTwo, 2); return;
            case 4: legibility(view, a.legibilityLabelThree, 3); return;
            case 5: legibility(view, a.legibilityLabelFour, 4); return;
            case 6: legibility(view, a.legibilityLabelFive, 5); return;
            case 7: speed(view, a.speedNumberOne, 1); return;
            case 8: speed(view, a.speedNumberTwo, 2); return;
            case 9: speed(view, a.speedNumberThree, 3); return;
            case 11: speed(view, a.speedNumberFour, 4); return;
            default: speed(view, a.speedNumberFive, 5); return;
        }
    }

    private void experience(View row, BbKitTextView label, int rating) {
        FeedbackNewActivity.selectExperienceRow(activity, row);
        activity.updateExperienceRating();
        label.setFontStyle(BbKitFontStyle.SEMI_BOLD);
        activity.experienceRating = String.valueOf(rating);
    }

    private void legibility(View row, BbKitTextView label, int rating) {
        FeedbackNewActivity.selectLegibilityRow(activity, row);
        activity.updateLegibilityRating();
        label.setFontStyle(BbKitFontStyle.SEMI_BOLD);
        activity.legibilityRating = String.valueOf(rating);
    }

    private void speed(View row, BbKitTextView label, int rating) {
        FeedbackNewActivity.selectSpeedRow(activity, row);
        activity.updateSpeedRating();
        label.setFontStyle(BbKitFontStyle.SEMI_BOLD);
        activity.appPerformanceRating = String.valueOf(rating);
    }
}
