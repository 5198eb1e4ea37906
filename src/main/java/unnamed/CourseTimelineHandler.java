package unnamed;

import com.melnofen.android.bblearncourses.fragment.CourseListViewPagerFragmentWithLoading;
import com.melnofen.android.bblearncourses.util.CourseArrangementUtil;
import com.melnofen.android.bblearncourses.util.CourseConstantEnum;
import com.melnofen.android.bblearnshared.adapter.ServiceCallbackSimpleAdapter;
import com.melnofen.android.bbstudentshared.service.CoursesServiceSdk$CourseTimelineResult;
import com.melnofen.mobile.models.student.course.bean.CourseBean;
import com.melnofen.mobile.models.student.course.bean.CourseTimelineBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives all course timelines (get and refresh) for the course list pager: the result and the
 * arrangement rows of each page's courses are stored, the pager opens on the current term, and
 * the loading view and the touch lock follow the outcome.
 */
public final class CourseTimelineHandler extends ServiceCallbackSimpleAdapter<CourseListViewPagerFragmentWithLoading, CoursesServiceSdk$CourseTimelineResult> {

    public CourseTimelineHandler(CourseListViewPagerFragmentWithLoading fragment, Object unused) {
        addContext(fragment);
    }

    @Override
    public final void onHandleResponseSuccess(CourseListViewPagerFragmentWithLoading fragment, CoursesServiceSdk$CourseTimelineResult result, boolean isFromCache, long requestCode) {
        if (result == null) {
            result = new CoursesServiceSdk$CourseTimelineResult(0, new ArrayList<CourseTimelineBean>());
        }
        fragment.mCourseTimelineResult = result;

        // One list of arrangement rows per page, one entry per course of that page.
        List arrangementLists = CourseListViewPagerFragmentWithLoading.getArrangementLists(fragment);
        arrangementLists.clear();
        int currentTerm = 0;
        List<CourseTimelineBean> timelines = result.getCourseTimelineBeans();
        for (int i = 0; i < timelines.size(); i++) {
            CourseTimelineBean timeline = timelines.get(i);
            List<CourseArrangementUtil.CourseArrangementDisplayResults> pageResults = new ArrayList<>();
            if (timeline.getCourses() != null) {
                for (CourseBean course : timeline.getCourses()) {
                    CourseArrangementUtil.CourseArrangementDisplayResults results = new CourseArrangementUtil.CourseArrangementDisplayResults();
                    results.setDisplayResult(CourseArrangementUtil.getCourseArrangementsDisplay(course.getCourseArrangements(), true, fragment.getActivity().getApplicationContext()));
                    pageResults.add(results);
                }
            }
            arrangementLists.add(pageResults);
            if (CourseConstantEnum.CourseLocalPeriod.getTypeFromValue(timeline.getLocalPeriod()) == CourseConstantEnum.CourseLocalPeriod.CURRENT_TERM_MOST_RECENT) {
                currentTerm = i;
            }
        }
        fragment.mPositionCurrentTerm = currentTerm;
        // Only a server answer makes the timelines current; a cached one may still be replaced.
        if (!isFromCache) {
            fragment.mDataIsStale = false;
        }

        CourseListViewPagerFragmentWithLoading.changeListMode(fragment, CourseConstantEnum.CourseListMode.DEFAULT);
        CourseListViewPagerFragmentWithLoading.notifyPagerDataChanged(fragment);
        // Stale timelines read from the cache are followed by the server's, which come back here.
        if (isFromCache && fragment.mDataIsStale) {
            CourseListViewPagerFragmentWithLoading.getCourseService(fragment).refreshAllCourseTimelines(getId());
        }
        if (!isFromCache || !fragment.mDataIsStale) {
            CourseListViewPagerFragmentWithLoading.setInterceptEnabled(fragment, false);
            fragment.hideLoadingView(true);
            fragment.onLoadingFinish(!timelines.isEmpty());
        }
    }

    @Override
    public final void onHandleResponseError(CourseListViewPagerFragmentWithLoading fragment, CoursesServiceSdk$CourseTimelineResult result, int errorCode, String errorMessage, boolean isFromCache, long requestCode) {
        CourseListViewPagerFragmentWithLoading.setInterceptEnabled(fragment, false);
        fragment.onResponseError(errorCode, errorMessage);
        fragment.onLoadingFinish(!fragment.isWithoutCacheData());
    }
}
