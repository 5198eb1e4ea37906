package unnamed;

import android.view.View;

import com.melnofen.android.bblearnassessments.fragment.AssessmentsSubmissionResultsBaseFragment;

/**
 * A tap on the password field after a wrong password clears the field and the error mark.
 */
public final class PasswordClickListener implements View.OnClickListener {
    public final AssessmentsSubmissionResultsBaseFragment fragment;

    public PasswordClickListener(AssessmentsSubmissionResultsBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.mTagPasswordIncorrect.equals(fragment.mPasswordEditText.getTag())) {
            fragment.mPasswordEditText.setText("");
            fragment.mPasswordEditText.setTag(null);
            fragment.mPasswordLoadingView.reset();
        }
    }
}
