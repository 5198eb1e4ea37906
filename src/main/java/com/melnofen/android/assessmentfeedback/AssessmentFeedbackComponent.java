/*
 * Registers the feedback editor as a navigation component that opens modally and shows
 * AssessmentFeedbackFragment under the feedback title. It also holds the preference key and dialog
 * tag the fragment uses, and FileView, which builds the URI that pushes the "file_view" component
 * for a link.
 */
package com.melnofen.android.assessmentfeedback;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.melnofen.android.appkit.navigation.BaseFragmentComponentImpl;
import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;

import java.util.HashMap;

import unnamed.MapUtil;

public class AssessmentFeedbackComponent extends BaseFragmentComponentImpl {

    public static final String COMPONENT_NAME = "assessment_feedback";
    public static final String FEEDBACK_DIALOG_SUBMIT = "FEEDBACK_DIALOG_SUBMIT";
    /**
     * Preference key under which the fragment saves and reads the checkbox state that hides the
     * edit warning.
     */
    public static final String IS_DONT_SHOW_AGAIN = "is_don't_show_again";

    @NonNull
    @Override
    public Class<? extends Fragment> getFragmentClass() {
        return AssessmentFeedbackFragment.class;
    }

    @Override
    public int getComponentTitleRes() {
        return R.string.bbassessment_feedback_navigation_title;
    }

    public static class FileView {
        /**
         * Course and outline ids go into the map first, then the view URL and the organization
         * flag, and all four are passed to buildUri in PUSHED mode.
         */
        public static String componentUri(String courseId, String outlineId, @NonNull String viewUrl, String organization) {
            HashMap params = MapUtil.hashMapOf("course_id", courseId, "content_id", outlineId);
            params.put("view_url", viewUrl);
            params.put("is_organization", organization);
            return ComponentURI.buildUri("file_view", Component.Mode.PUSHED, params);
        }
    }

    @Override
    public Component.Mode getPreferredNavigateMode() {
        return Component.Mode.MODAL;
    }
}
