/*
 * Runnable that refreshes every course timeline, counts the courses marked not visible and hands
 * the result with a status to the SDK's callback for the request id.
 */
package unnamed;

import com.melnofen.android.bblearnshared.response.Response;
import com.melnofen.android.bblearnshared.response.ResponseStatus;
import com.melnofen.android.bblearnshared.response.ResponseStatusEnum;
import com.melnofen.android.bbstudentshared.service.CoursesServiceCallbackActions;
import com.melnofen.android.bbstudentshared.service.CoursesServiceSdk;
import com.melnofen.android.bbstudentshared.service.CoursesServiceSdk$CourseTimelineResult;
import com.melnofen.mobile.models.student.course.CourseTimelineResponse;
import com.melnofen.mobile.models.student.course.bean.CourseBean;
import com.melnofen.mobile.models.student.course.bean.CourseTimelineBean;
import java.util.ArrayList;

/**
 * Fetches all course timelines from the server and answers REFRESH_ALL_COURSE_TIMELINES with a
 * CourseTimelineResult: the timelines and the count of hidden courses. No answer from the core is an
 * unknown error.
 */
public final class RefreshAllCourseTimelinesTask implements Runnable {
    public final CoursesServiceSdk sdk;
    public final int requestId;

    public RefreshAllCourseTimelinesTask(CoursesServiceSdk sdk, int requestId) {
        this.sdk = sdk;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        CourseTimelineResponse response = CoursesServiceSdk.getTimelineService(sdk).refreshAllCoursesBean(true);
        // A null or isNull response gets SC_UNKNOWN_ERROR with no message; any other response
        // supplies its own code and message.
        ResponseStatus status = (response == null || response.isNull())
                ? new ResponseStatus(ResponseStatusEnum.SC_UNKNOWN_ERROR.value(), null)
                : new ResponseStatus(response.GetErrorCode(), response.GetErrorMessage());
        // Stays null when the core gave no usable response, so the callback then gets a null
        // result next to the error status.
        CoursesServiceSdk$CourseTimelineResult result = null;
        if (response != null && !response.isNull()) {
            // A null timeline list becomes empty, which gives a hidden count of 0.
            ArrayList<CourseTimelineBean> timelines = response.getCourseTimelineBeans() == null
                    ? new ArrayList<CourseTimelineBean>() : response.getCourseTimelineBeans();
            // The hidden count is the number of courses the user has hidden, over all timelines.
            int hiddenCount = 0;
            // E.g. timelines holding [visible, hidden] and [hidden] give 2. A timeline with null
            // courses adds nothing, and a course listed in two timelines counts twice.
            for (CourseTimelineBean timeline : timelines) {
                if (timeline.getCourses() != null) {
                    for (CourseBean course : timeline.getCourses()) {
                        if (!course.isVisible()) {
                            hiddenCount++;
                        }
                    }
                }
            }
            // The count is passed first, then the possibly empty list.
            result = new CoursesServiceSdk$CourseTimelineResult(hiddenCount, timelines);
        }
        sdk.handleCallBack(CoursesServiceCallbackActions.REFRESH_ALL_COURSE_TIMELINES, new Response<>(result, status), requestId, false);
    }
}
