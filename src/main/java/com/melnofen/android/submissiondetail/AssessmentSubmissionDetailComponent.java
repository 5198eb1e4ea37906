package com.melnofen.android.submissiondetail;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.melnofen.android.appkit.navigation.BaseFragmentComponentImpl;
import com.melnofen.android.submissiondetail.fragment.AssessmentSubmissionFragment;

/**
 * Navigation entry for one attempt of an assessment ("submission_detail"): writing it, saving a
 * draft, submitting it, or reviewing it.
 */
public class AssessmentSubmissionDetailComponent extends BaseFragmentComponentImpl {

    public static final String COMPONENT_NAME = "submission_detail";

    @NonNull
    @Override
    public Class<? extends Fragment> getFragmentClass() {
        return AssessmentSubmissionFragment.class;
    }
}
