package unnamed;

import com.google.gson.reflect.TypeToken;
import com.melnofen.android.bblearncourses.fragment.CourseListFragment;
import com.melnofen.android.bblearncourses.util.CourseArrangementUtil;

import java.util.ArrayList;

/**
 * The type of the arrangement rows a course list page reads back from its arguments.
 */
public final class CourseArrangementDisplayListType extends TypeToken<ArrayList<CourseArrangementUtil.CourseArrangementDisplayResults>> {
    public final CourseListFragment fragment;

    public CourseArrangementDisplayListType(CourseListFragment fragment) {
        this.fragment = fragment;
    }
}
