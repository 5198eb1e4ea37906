package unnamed;

import com.google.gson.reflect.TypeToken;
import com.melnofen.android.bblearncourses.fragment.CourseListViewPagerFragmentWithLoading;
import com.melnofen.android.bblearncourses.util.CourseArrangementUtil;

import java.util.List;

/**
 * The type of one page's arrangement rows, as the course list pager stores them in a page's
 * arguments.
 */
public final class CourseArrangementTypeToken extends TypeToken<List<CourseArrangementUtil.CourseArrangementDisplayResults>> {
    public final CourseListViewPagerFragmentWithLoading.CourseListPagerAdapter adapter;

    public CourseArrangementTypeToken(CourseListViewPagerFragmentWithLoading.CourseListPagerAdapter adapter) {
        this.adapter = adapter;
    }
}
