/*
 * Wraps the native organization timeline service. Both timeline methods fetch a reply, walk its
 * native array of course timelines, and wrap each element first as a CourseTimeline and then as a
 * CourseTimelineBean. The bean list is stored on the reply so callers can read Java beans.
 * changeOrganizationsVisibility works the other way: it converts course beans to native Course
 * objects, packs them into one native vector and sends them in a single call.
 */
package com.melnofen.mobile.shared.service;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.course.Course;
import com.melnofen.mobile.shared.model.course.CourseTimeline;
import com.melnofen.mobile.shared.model.course.CourseTimelineResponse;
import com.melnofen.mobile.shared.model.course.bean.CourseBean;
import com.melnofen.mobile.shared.model.course.bean.CourseTimelineBean;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import com.melnofen.mobile.shared.model.course.CoursesVisibilityResponse;

@Platform(include = "shared/service/OrganizationTimelineService.h", link="BlackboardMobile")
@Namespace("BBMobileSDK") @Name("OrganizationTimelineService")
public class BBOrganizationTimelineService extends Pointer {

    public BBOrganizationTimelineService() { allocate(); }
    public BBOrganizationTimelineService(Pointer p) { super(p); }
    public native void allocate();
    public CourseTimelineResponse getOrganizationTimeline(){
        CourseTimelineResponse CourseResponse = this.GetOrganizationTimeline();

        // Only a null reply is skipped. A reply whose timeline pointer is null still gets an empty
        // bean list set on it.
        if(CourseResponse != null){
            ArrayList<CourseTimelineBean> timelineBeans = new ArrayList<>();
            // populate Beans
            Pointer timelinePointer = CourseResponse.GetCourseTimelines();
            if(timelinePointer != null){
                // capacity() gives the element count, and position(i) points the same Pointer at
                // element i before it is wrapped. A capacity of 3, for example, yields beans for
                // elements 0, 1 and 2, in that order.
                for(int i=0; i< timelinePointer.capacity(); ++i){
                    CourseTimeline timeline = new CourseTimeline(timelinePointer.position(i));
                    timelineBeans.add(new CourseTimelineBean(timeline));
                }
            }
            CourseResponse.setCourseTimelineBeans(timelineBeans);
        }
        return CourseResponse;
    }

    public CourseTimelineResponse refreshOrganizationTimeline(boolean forceRefresh) {
        CourseTimelineResponse CourseResponse = this.RefreshOrganizationTimeline(forceRefresh);

        // Same bean-building steps as getOrganizationTimeline, applied to the reply of the refresh
        // call.
        if(CourseResponse != null){
            ArrayList<CourseTimelineBean> timelineBeans = new ArrayList<>();
            // populate Beans
            Pointer timelinePointer = CourseResponse.GetCourseTimelines();
            if(timelinePointer != null){
                for(int i=0; i< timelinePointer.capacity(); ++i){
                    CourseTimeline timeline = new CourseTimeline(timelinePointer.position(i));
                    timelineBeans.add(new CourseTimelineBean(timeline));
                }
            }
            CourseResponse.setCourseTimelineBeans(timelineBeans);
        }
        return CourseResponse;
    }

    /**
     * vector must be non-null because its size is read first. An empty list gives a Course built
     * with size 0 and an empty list added to it.
     */
    public CoursesVisibilityResponse changeOrganizationsVisibility(ArrayList<CourseBean> vector) {
        ArrayList<Course> list = new ArrayList<>();
        Course courses = new Course(vector.size());
        for(CourseBean course: vector){
            list.add(course.toNativeObject());
        }

        // All converted courses are added in one call, after the loop, keeping the order of the
        // input beans.
        courses.AddList(list);

        return this.ChangeOrganizationsVisibility(courses);
    }

    @SmartPtr (retType = "BBMobileSDK::CourseTimelineResponse")
    private native CourseTimelineResponse GetOrganizationTimeline();
    @SmartPtr (retType = "BBMobileSDK::CourseTimelineResponse")
    private native CourseTimelineResponse RefreshOrganizationTimeline(boolean forceRefresh);
    /**
     * The VectorAdapter annotation makes JavaCPP pass the Course array to native code as a C++
     * vector of BBMobileSDK::Course.
     */
    @SmartPtr (retType = "BBMobileSDK::CoursesVisibilityResponse")
    private native CoursesVisibilityResponse ChangeOrganizationsVisibility(@Adapter("VectorAdapter<BBMobileSDK::Course>") Course courses);
}
