/*
 * Keeps the password dialog's positive button in step with the input field: every edit ends in
 * afterTextChanged, which enables the button when the field has text and disables it when it is
 * empty.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.melnofen.android.bblearnassessments.fragment.AssessmentsSubmissionResultsBaseFragment;

/**
 * OK in the password dialog is enabled only while the field holds text.
 */
public final class PasswordTextWatcher implements TextWatcher {
    public final AssessmentsSubmissionResultsBaseFragment fragment;

    public PasswordTextWatcher(AssessmentsSubmissionResultsBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // A null Editable counts as empty, so the button is disabled; for example, deleting the
        // last character gives length 0 and turns it off.
        fragment.mTakePasswordDialog.enablePositiveButton(s != null && s.length() > 0);
    }
}
