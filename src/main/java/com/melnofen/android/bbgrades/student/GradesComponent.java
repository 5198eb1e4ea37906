/*
 * Registers the grades feature as a fragment component. getFragmentClass hands GradesFragment to
 * the base implementation, and the constants hold component names and a key for loading in the
 * global web view.
 */
package com.melnofen.android.bbgrades.student;

import androidx.annotation.NonNull;

import com.melnofen.android.appkit.navigation.BaseFragmentComponentImpl;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;

public class GradesComponent extends BaseFragmentComponentImpl  {
    public static final String COMPONENT_NAME = "grades";
    public static final String COMPONENT_NAME_COURSE_ASSESSMENTS = "course_assessments";
    public static final String COMPONENT_NAME_FEEDBACK = "feedback";
    public static final String KEY_LOAD_IN_GLOBAL_WEB_VIEW = "load_in_global_web_view";

    @Override
    @NonNull
    public Class<? extends ComponentFragment> getFragmentClass() {
        return GradesFragment.class;
    }
}
