/*
 * Registers the grading-criteria screen: it supplies the name and argument key other code uses to
 * open it, picks the tablet or phone fragment from the inherited isTablet flag, and gives the
 * title resource.
 */
package com.melnofen.android.gradingcriteria;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.melnofen.android.appkit.navigation.BaseFragmentComponentImpl;

public class GradingCriteriaComponent extends BaseFragmentComponentImpl {

    public static final String COMPONENT_NAME = "grading_criteria";
    public static final String PARAMS_CRITERIA_ID = "grading_criteria_id";

    @Override
    public @NonNull Class<? extends Fragment> getFragmentClass() {
        // The flag is read each time this is called, so the choice follows the device type known
        // at that moment.
        if (isTablet)
            return GradingCriteriaTabletFragment.class;
        else
            return GradingCriteriaPhoneFragment.class;
    }

    @Override
    public int getComponentTitleRes() {
        return R.string.grading_criteria_fragment_title;
    }

}
