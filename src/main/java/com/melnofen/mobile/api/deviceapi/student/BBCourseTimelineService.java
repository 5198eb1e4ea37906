/*
 * Binds a native course-timeline service through JavaCPP and adapts its results for Java. The two
 * timeline methods fetch a response, walk its native timeline array by index and attach a list
 * with one CourseTimelineBean per element. The visibility method goes the other way, turning
 * CourseBean objects into a native Course array that is sent to native code.
 */
package com.melnofen.mobile.api.deviceapi.student;

import com.melnofen.mobile.models.student.BaseResponse;
import com.melnofen.mobile.models.student.course.Course;
import com.melnofen.mobile.models.student.course.CourseTimeline;
import com.melnofen.mobile.models.student.course.CourseTimelineResponse;
import com.melnofen.mobile.models.student.course.bean.CourseBean;
import com.melnofen.mobile.models.student.course.bean.CourseTimelineBean;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

/**
 * Binds this class to the C++ class in the given namespace, header and library; allocate is
 * private here, so instances come only from the two constructors.
 */
@Name("CourseTimelineService")
@Namespace("BBMobileSDK")
@Platform(include="deviceapis/services/student/CourseTimelineService.h", link="BlackboardMobile" )
public class BBCourseTimelineService extends Pointer {
    public BBCourseTimelineService() { allocate(); }
    public BBCourseTimelineService(Pointer p) { super(p); }
    private native void allocate();

    @SmartPtr(retType="BBMobileSDK::CourseTimelineResponse")
    private native CourseTimelineResponse GetAllCourseTimelines();

    /**
     * The bean list is set on every non-null response, and it is empty when GetCourseTimelines
     * returns null; a null response is returned as null.
     */
    public CourseTimelineResponse getAllCoursesBean() {
        CourseTimelineResponse courseTimelineResponse = this.GetAllCourseTimelines();
        if(courseTimelineResponse != null) {
            ArrayList<CourseTimelineBean> courseTimelineBeans = new ArrayList<CourseTimelineBean>();
            CourseTimeline courseTimeline = courseTimelineResponse.GetCourseTimelines();
            if(courseTimeline != null) {
                // capacity() gives the element count of the native array, and position(i) moves
                // that same pointer to element i before the new CourseTimeline wraps it there. A
                // capacity of 3 therefore yields beans for indices 0, 1 and 2 and leaves the
                // shared pointer at index 2.
                for(int i = 0; i < courseTimeline.capacity(); i++) {
                    CourseTimeline courseTimelineItem = new CourseTimeline(courseTimeline.position(i));
                    CourseTimelineBean courseTimelineBean = new CourseTimelineBean(courseTimelineItem);
                    courseTimelineBeans.add(courseTimelineBean);
                }
            }
            courseTimelineResponse.setCourseTimelineBeans(courseTimelineBeans);
        }
        return courseTimelineResponse;
    }

    @SmartPtr(retType="BBMobileSDK::CourseTimelineResponse")
    private native CourseTimelineResponse RefreshAllCourseTimelines(boolean fetchAll);

    /**
     * Same conversion as getAllCoursesBean, applied to the refreshed response with fetchAll
     * forwarded.
     */
    public CourseTimelineResponse refreshAllCoursesBean(boolean fetchAll) {
        CourseTimelineResponse courseTimelineResponse = this.RefreshAllCourseTimelines(fetchAll);
        if(courseTimelineResponse != null) {
            ArrayList<CourseTimelineBean> courseTimelineBeans = new ArrayList<CourseTimelineBean>();
            CourseTimeline courseTimeline = courseTimelineResponse.GetCourseTimelines();
            if(courseTimeline != null) {
                for(int i = 0; i < courseTimeline.capacity(); i++) {
                    CourseTimeline courseTimelineItem = new CourseTimeline(courseTimeline.position(i));
                    CourseTimelineBean courseTimelineBean = new CourseTimelineBean(courseTimelineItem);
                    courseTimelineBeans.add(courseTimelineBean);
                }
            }
            courseTimelineResponse.setCourseTimelineBeans(courseTimelineBeans);
        }
        return courseTimelineResponse;
    }

    /**
     * The VectorAdapter presents the Course pointer to C++ as a vector of Course objects.
     */
    @SmartPtr(retType="BBMobileSDK::BaseResponse")
    private native BaseResponse ChangeCoursesVisibility(@Adapter("VectorAdapter<BBMobileSDK::Course>") Course courses);

    /**
     * Sizes the native array to courseBeans.size() before filling it, so a null list throws here
     * and an empty one sends an empty array. Each bean is converted with toNativeObject and the
     * whole list is handed to AddList before the native call.
     */
    public BaseResponse changeCoursesVisibility(ArrayList<CourseBean> courseBeans) {
        ArrayList courses = new ArrayList<>();
        Course courseNativeObjList = new Course(courseBeans.size());
        for(CourseBean item: courseBeans) {
            courses.add(item.toNativeObject());
        }
        courseNativeObjList.AddList(courses);
        return this.ChangeCoursesVisibility(courseNativeObjList);
    }
}
