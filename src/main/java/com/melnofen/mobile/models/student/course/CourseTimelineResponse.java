/*
 * Binds a native course timeline response. It exposes the error, HTTP status and cache fields
 * through overrides of BaseResponse, plus a timeline vector and an instructor course count. A
 * Java-only list of timeline beans sits beside these and is read and written only through its own
 * getter and setter, apart from the native state.
 */
package com.melnofen.mobile.models.student.course;

import com.melnofen.mobile.models.student.BaseResponse;
import com.melnofen.mobile.models.student.course.bean.CourseTimelineBean;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Name("CourseTimelineResponse")
@Namespace("BBMobileSDK")
@Platform(include = "deviceapis/models/student/course/CourseTimelineResponse.h", link = "BlackboardMobile")
public class CourseTimelineResponse extends BaseResponse {
    /**
     * Wraps native memory already allocated elsewhere, while the no-argument constructor creates a
     * new native object through allocate().
     */
    public CourseTimelineResponse(Pointer p) {super(p);}

    private native void allocate();
    public CourseTimelineResponse() { allocate(); }

    /**
     * Stays null until setCourseTimelineBeans is called; nothing in this class fills it from
     * GetCourseTimelines.
     */
    ArrayList<CourseTimelineBean> courseTimelineBeans;

    public ArrayList<CourseTimelineBean> getCourseTimelineBeans() { return courseTimelineBeans; }

    public void setCourseTimelineBeans(ArrayList<CourseTimelineBean> courseTimelineBeans) { this.courseTimelineBeans = courseTimelineBeans; }

    @Override
    @StdString
    public native String GetErrorMessage();

    @Override
    public native void SetErrorMessage(@StdString String errorMessage);

    @Override
    public native long GetCacheUpdateTime();

    @Override
    public native void SetCacheUpdateTime(long cacheUpdateTime);

    @Override
    public native int GetOriginalHttpStatusCode();

    @Override
    public native void SetOriginalHttpStatusCode(int statusCode);

    @Override
    public native int GetErrorCode();

    @Override
    public native void SetErrorCode(int errorCode);

    @Override
    public native boolean GetIsCacheExpired();

    @Override
    public native void SetIsCacheExpired(boolean shouldForceRefresh);

    public native boolean GetIsCacheUpToDateForForcedRefresh();

    public native void SetIsCacheUpToDateForForcedRefresh(boolean shouldBypassServer);

    /**
     * The vector adapter turns the native vector of timelines into one CourseTimeline pointer
     * whose elements can be reached by position, as CourseTimeline.getCourses does for courses.
     */
    @Adapter("VectorAdapter<BBMobileSDK::CourseTimeline>")
    public native CourseTimeline GetCourseTimelines();
    public native void SetCourseTimelines(@Adapter("VectorAdapter<BBMobileSDK::CourseTimeline>") CourseTimeline timelines);

    public native int GetNumberOfInstructorCourse();
    public native void SetNumberOfInstructorCourse(int numberOfInstructorCourse);
}
