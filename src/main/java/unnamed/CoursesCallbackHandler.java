package unnamed;

import com.melnofen.android.bblearnshared.adapter.ServiceCallbackSimpleAdapter;
import com.melnofen.android.bblearncourses.fragment.documentpicker.CoursePickerFragment;
import com.melnofen.android.bbstudentshared.service.CoursesServiceSdk$CourseTimelineResult;
import com.melnofen.mobile.models.student.Constants;
import com.melnofen.mobile.models.student.course.bean.CourseTimelineBean;

/**
 * Receives all course timelines (get and refresh) for the course picker: the courses of every
 * term fill the list. Stale timelines from the cache are followed by a refresh, whose answer comes
 * back here; the loading view slides out on the server's answer or an error.
 */
public final class CoursesCallbackHandler extends ServiceCallbackSimpleAdapter<CoursePickerFragment, CoursesServiceSdk$CourseTimelineResult> {

    public CoursesCallbackHandler(CoursePickerFragment fragment) {
        addContext(fragment);
    }

    @Override
    public final void onHandleResponseSuccess(CoursePickerFragment fragment, CoursesServiceSdk$CourseTimelineResult result, boolean isFromCache, long requestCode) {
        fragment.courses.clear();
        if (result != null && result.getCourseTimelineBeans() != null) {
            for (CourseTimelineBean timeline : result.getCourseTimelineBeans()) {
                if (timeline.getCourses() != null) {
                    fragment.courses.addAll(timeline.getCourses());
                }
            }
        }
        fragment.adapter.notifyDataSetChanged();
        if (!isFromCache) {
            fragment.courseTimelineStale = false;
        }
        if (isFromCache && fragment.courseTimelineStale) {
            fragment.coursesService.refreshAllCourseTimelines(getId());
        } else {
            fragment.responseStatus = Constants.SDKResponseStatusEnum.SC_OK;
            fragment.loadingView.slideOut(true);
        }
    }

    @Override
    public final void onHandleResponseError(CoursePickerFragment fragment, CoursesServiceSdk$CourseTimelineResult result, int errorCode, String errorMessage, boolean isFromCache, long requestCode) {
        fragment.responseStatus = Constants.SDKResponseStatusEnum.getTypeFromValue(errorCode);
        fragment.loadingView.slideOut(false);
    }
}
