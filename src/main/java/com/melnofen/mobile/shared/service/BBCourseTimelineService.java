/*
 * Wraps a native course-timeline service that loads course timelines, changes course availability
 * and visibility, and updates course filters, search terms and term filters. The two timeline
 * loaders take the native response, walk the native array of timelines it holds, and attach a list
 * of CourseTimelineBean objects to the response before returning it. changeCoursesVisibility goes
 * the other way: it converts CourseBean objects to a native Course sequence and hands it to native
 * code through a vector adapter.
 */
package com.melnofen.mobile.shared.service;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.course.Course;
import com.melnofen.mobile.shared.model.course.CourseTimeline;
import com.melnofen.mobile.shared.model.course.CourseTimelineResponse;
import com.melnofen.mobile.shared.model.course.CoursesVisibilityResponse;
import com.melnofen.mobile.shared.model.course.bean.CourseBean;
import com.melnofen.mobile.shared.model.course.bean.CourseTimelineBean;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Namespace("BBMobileSDK")
@Name("CourseTimelineService")
@Platform(include = "shared/service/CourseTimelineService.h", link = "BlackboardMobile")
public class BBCourseTimelineService extends Pointer { 
    public BBCourseTimelineService() {
        allocate();
    }
    public BBCourseTimelineService(Pointer p) {
        super(p);
    }
    /**
     * Unlike in the sibling services this is private, so only the no-argument constructor can
     * allocate the native object.
     */
    private native void allocate();

    @SmartPtr(retType = "BBMobileSDK::CoursesVisibilityResponse")
    private native CoursesVisibilityResponse ChangeCourseAvailability(String courseId, int availability, boolean refresh, int size, int skip);

    @SmartPtr(retType = "BBMobileSDK::CourseTimelineResponse")
    private native CourseTimelineResponse RefreshAllCourseTimelines(int size, int skip, boolean refresh);

    @SmartPtr(retType = "BBMobileSDK::SharedBaseResponse")
    private native SharedBaseResponse UpdateCourseFilter(int filters, boolean notify);

    @SmartPtr(retType = "BBMobileSDK::SharedBaseResponse")
    private native SharedBaseResponse UpdateCourseSearch(String searchTerm, boolean notify);

    @SmartPtr(retType = "BBMobileSDK::SharedBaseResponse")
    private native SharedBaseResponse UpdateTermFilter(String terms, boolean notify);

    @SmartPtr(retType = "BBMobileSDK::CoursesVisibilityResponse")
    private native CoursesVisibilityResponse ChangeCoursesVisibility(@Adapter(value="VectorAdapter<BBMobileSDK::Course>") Course list);

    @SmartPtr(retType = "BBMobileSDK::CourseTimelineResponse")
    private native CourseTimelineResponse GetAllCourseTimelines();

    // Bean Methods
    public CoursesVisibilityResponse changeCourseAvailability(String courseId, int availability, boolean refresh, int size, int skip) {
        // size and skip are passed to native code unchanged, and the Java side does no paging of
        // its own.
        CoursesVisibilityResponse resp = ChangeCourseAvailability(courseId, availability, refresh, size, skip);
        return resp;
    }

    public CourseTimelineResponse refreshAllCoursesBean(int size, int skip, boolean refresh) {
        // Builds beans only when the native call returned a response, and a null response is
        // returned as null.
        CourseTimelineResponse resp = RefreshAllCourseTimelines(size, skip, refresh);
        if (resp != null) {
            ArrayList<CourseTimelineBean> courseTimelineBeans = new ArrayList<>();
            // Timelines come back as a raw Pointer whose capacity gives the element count.
            Pointer courseTimelines = resp.GetCourseTimelines();
            if (courseTimelines != null) {
                // With a capacity of 3 the loop runs for i = 0, 1 and 2 and adds three beans in
                // native order.
                for (int i = 0; i < courseTimelines.capacity(); i++) {
                    // position(i) sets the shared pointer's position to element i and returns that
                    // same pointer, and CourseTimeline is built from it.
                    CourseTimeline course = new CourseTimeline(courseTimelines.position(i));
                    courseTimelineBeans.add(new CourseTimelineBean(course));
                }
            }
            // The list is set even when it is empty, so a non-null response always carries a bean
            // list once this method returns.
            resp.setCourseTimelineBeans(courseTimelineBeans);
        }
        return resp;
    }

    public SharedBaseResponse updateCourseFilter(int filters, boolean notify) {
        SharedBaseResponse resp = UpdateCourseFilter(filters, notify);
        return resp;
    }

    public SharedBaseResponse updateCourseSearch(String searchTerm, boolean notify) {
        SharedBaseResponse resp = UpdateCourseSearch(searchTerm, notify);
        return resp;
    }

    public SharedBaseResponse updateTermFilter(String terms, boolean notify) {
        SharedBaseResponse resp = UpdateTermFilter(terms, notify);
        return resp;
    }

    public CoursesVisibilityResponse changeCoursesVisibility(ArrayList<CourseBean> courseBeans) {
        CoursesVisibilityResponse resp;
        ArrayList<Course> courses = new ArrayList<>();
        // The native Course is created with the bean count, and a null list throws
        // NullPointerException here because size() is called on it.
        Course course = new Course(courseBeans.size());
        for (CourseBean courseBean : courseBeans) {
            courses.add(courseBean.toNativeObject());
        }
        // AddList receives the converted native objects in bean order.
        course.AddList(courses);
        resp = ChangeCoursesVisibility(course);
        return resp;
    }

    public CourseTimelineResponse getAllCoursesBean() {
        // This is the same bean-building path as refreshAllCoursesBean, but it uses the
        // no-argument native loader.
        CourseTimelineResponse resp = GetAllCourseTimelines();
        if (resp != null) {
            ArrayList<CourseTimelineBean> courseTimelineBeans = new ArrayList<>();
            Pointer courseTimelines = resp.GetCourseTimelines();
            if (courseTimelines != null) {
                for (int i = 0; i < courseTimelines.capacity(); i++){
                    CourseTimeline course = new CourseTimeline(courseTimelines.position(i));
                    courseTimelineBeans.add(new CourseTimelineBean(course));
                }
            }
            resp.setCourseTimelineBeans(courseTimelineBeans);
        }
        return resp;
    }
}
