/*
 * Keeps the access code field's clear icon in step with its text, and drops any error state under
 * the field as soon as the user edits the code.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.melnofen.android.assessmentdetail.fragment.AssessmentDetailFragment;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.util.BbKitTextWatcher;

/**
 * TextWatcher for access code
 */
public final class AssessmentTextWatcher extends BbKitTextWatcher {
    public final AssessmentDetailFragment fragment;

    public AssessmentTextWatcher(AssessmentDetailFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // A resource id of 0 removes the drawable, so the clear icon appears only while the field
        // holds at least one character.
        int drawableResId = !StringUtil.isEmpty(charSequence.toString()) ? R.drawable.bbkit_clear_circle : 0;
        Context context = fragment.requireContext();
        // The icon goes in the left slot for right-to-left layouts and in the right slot
        // otherwise, so it always sits at the end of the text.
        if (DeviceUtil.isRtl(context)) {
            fragment.accessCodeEditText.setCompoundDrawablesWithIntrinsicBounds(drawableResId, 0, 0, 0);
        } else {
            fragment.accessCodeEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableResId, 0);
        }
        // Once in error, any keystroke hides the error icon and puts the instructor hint back as
        // the subtext.
        if (fragment.accessCodeSubtext.isError()) {
            fragment.errorIcon.setVisibility(View.GONE);
            fragment.accessCodeSubtext.setErrorState(false,
                    fragment.getString(com.melnofen.android.assessmentdetail.R.string.bbassessment_detail_code_provided_by_instructor));
        }
    }
}
