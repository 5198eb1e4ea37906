package unnamed;

import com.melnofen.android.appkit.navigation.tools.ComponentURI;

/**
 * Where the course detail screen's home button leads: the planner base component, opened anew.
 */
public final class CourseDetailNavigation {
    public static final String COMPONENT_NAME_PLANNER_BASE = "planner_base";

    private CourseDetailNavigation() {
    }

    public static String homeComponent() {
        return ComponentURI.obtain(true).append(ComponentURI
                .PathSegment.obtain(COMPONENT_NAME_PLANNER_BASE).build()).build();
    }
}
