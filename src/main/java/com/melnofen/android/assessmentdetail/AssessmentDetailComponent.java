/*
 * A fragment component for the assessment detail screen. getFragmentClass hands
 * BaseFragmentComponentImpl the AssessmentDetailFragment class, and COMPONENT_NAME is a name it
 * can be registered under with a ComponentFactory.
 */
package com.melnofen.android.assessmentdetail;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.melnofen.android.appkit.navigation.BaseFragmentComponentImpl;
import com.melnofen.android.assessmentdetail.fragment.AssessmentDetailFragment;

/**
 * Navigation entry for an assessment's detail screen ("assessment_detail").
 */
public class AssessmentDetailComponent extends BaseFragmentComponentImpl {

    public static final String COMPONENT_NAME = "assessment_detail";

    @NonNull
    @Override
    public Class<? extends Fragment> getFragmentClass() {
        return AssessmentDetailFragment.class;
    }
}
