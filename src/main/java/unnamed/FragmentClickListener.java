/*
 * Click listener shared by several views of the assessment feedback fragment. The action number
 * chosen at construction decides what a click does on the same fragment.
 */
package unnamed;

import android.view.View;

import com.melnofen.android.assessmentfeedback.AssessmentFeedbackFragment;

/**
 * Clicks of the feedback screen: 0 closes the warning (keeping the "don't show again" choice), 1
 * cancels and leaves, 2 saves the feedback.
 */
public final class FragmentClickListener implements View.OnClickListener {
    public final AssessmentFeedbackFragment fragment;
    public final int action;

    public FragmentClickListener(AssessmentFeedbackFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        // Any action value other than 0 or 1 falls to the default branch and submits the feedback.
        switch (this.action) {
            case 0:
                // The "don't show again" choice is saved before the warning layout is hidden.
                this.fragment.saveDontShowAgain();
                this.fragment.warningLayout.setVisibility(View.GONE);
                return;
            case 1:
                // The keyboard is hidden before the fragment finishes.
                this.fragment.hideKeyboard();
                this.fragment.finish();
                return;
            default:
                // The keyboard is hidden before submitFeedback runs.
                this.fragment.hideKeyboard();
                AssessmentFeedbackFragment.submitFeedback(this.fragment);
        }
    }
}
