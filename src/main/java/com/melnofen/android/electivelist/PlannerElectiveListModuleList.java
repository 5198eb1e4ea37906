/*
 * Holds the names and parameter keys of other components this screen opens, and builds the URI for
 * the planner base component.
 */
package com.melnofen.android.electivelist;

import android.support.annotation.NonNull;
import android.support.annotation.RestrictTo;

import com.melnofen.android.appkit.navigation.tools.ComponentURI;

public class PlannerElectiveListModuleList {

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public static final String COMPONENT_NAME_PLANNER_BASE = "planner_base";

    public static final String COMPONENT_NAME_PLANNER_COURSE_DETAIL = "planner_course_detail";

    /**
     * Parameter keys that startCourseDetail attaches to the course detail segment.
     */
    public static final String PARAMETER_COURSE_ID = "course_id";
    public static final String PARAMETER_COURSE_NAME = "course_name";

    @NonNull
    static String getPlannerBaseUri() {
        // A single segment with no parameters.
        ComponentURI.PathSegment segment = ComponentURI.PathSegment.obtain(COMPONENT_NAME_PLANNER_BASE).build();
        return ComponentURI.obtain(true).append(segment).build();
    }
}
