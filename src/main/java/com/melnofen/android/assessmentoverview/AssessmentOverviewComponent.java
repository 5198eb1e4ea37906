/*
 * Registers a fragment component named "assessment_overview" and chooses its fragment class by
 * device type. getFragmentClass returns the tablet fragment when isTablet() is true and the mobile
 * fragment otherwise, so the class a caller gets depends only on that check.
 */
package com.melnofen.android.assessmentoverview;

import androidx.annotation.NonNull;

import com.melnofen.android.appkit.navigation.BaseFragmentComponentImpl;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.assessmentoverview.mobile.AssessmentOverviewFragment;
import com.melnofen.android.assessmentoverview.tablet.AssessmentOverviewInstFragment;

public class AssessmentOverviewComponent extends BaseFragmentComponentImpl {
    public static final String COMPONENT_NAME = "assessment_overview";

    @Override
    @NonNull
    public Class<? extends ComponentFragment> getFragmentClass() {
        if(isTablet()) {
            return AssessmentOverviewInstFragment.class;
        }
        else{
            return AssessmentOverviewFragment.class;
        }
    }
}
