/*
 * Declares the navigation entry for the course collab sessions screen. It picks the tablet or
 * phone fragment class, asks to be opened modally, and builds its key parameters from the path
 * segment. The string constants name the route parameters, and also the filter and date picker
 * actions and header labels that the fragment and its adapter compare against.
 */
package com.melnofen.android.coursecollabsessions;

import androidx.annotation.NonNull;

import com.melnofen.android.appkit.navigation.BaseFragmentComponentImpl;
import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import java.util.HashMap;

public class CourseCollabSessionsComponent extends BaseFragmentComponentImpl {
    public static final String COMPONENT_NAME = "course_collab_sessions";
    public static final String REQUIRED_PARAM_COURSE_ID = "course_id";
    public static final String OPTIONAL_PARAM_IS_ORGANIZATION = "is_organization";

    public static final String SESSION_FILTER = "session_filter";
    public static final String START_DATE_PICKER = "start_date_picker";
    public static final String END_DATE_PICKER = "end_date_picker";

    public static final String SESSIONS_IN_RANGE =  "Sessions in Range";

    public static final String PREVIOUS_SESSIONS =  "Previous Sessions";

    public static final String UPCOMING_SESSIONS =  "Upcoming Sessions";


    @NonNull
    @Override
    public Class<? extends ComponentFragment> getFragmentClass() {
        if(isTablet()) {
            return CourseCollabSessionsTabletFragment.class;
        }

        return CourseCollabSessionsFragment.class;
    }

    @Override
    public Component.Mode getPreferredNavigateMode() {
        return Component.Mode.MODAL;
    }

    @Override
    public HashMap<String, String> getKeyParameters(){
        String courseId = getPathSegment().getParamsMap().get(REQUIRED_PARAM_COURSE_ID);
        String isUltra = getPathSegment().getParamsMap().get(OPTIONAL_PARAM_IS_ORGANIZATION);

        HashMap<String, String> params = new HashMap<>();
        params.put(REQUIRED_PARAM_COURSE_ID,courseId);
        // The course id is always put, even when it is missing from the path. is_organization is
        // added only when it parses as true, in any letter case, so a value such as "false" or
        // "yes" leaves it out.
        if(!StringUtil.isEmpty(isUltra) && Boolean.parseBoolean(isUltra))
            params.put(OPTIONAL_PARAM_IS_ORGANIZATION,isUltra);

        return params;
    }
}
