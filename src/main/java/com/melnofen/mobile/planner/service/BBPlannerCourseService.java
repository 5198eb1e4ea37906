/*
 * Wraps the native planner course service through JavaCPP. Both public methods return null for a
 * null course id. Otherwise they fetch a course detail response and let
 * ConstructCourseDetailResponse attach a PepCourseBean built from the native course.
 */
package com.melnofen.mobile.planner.service;

import com.melnofen.mobile.planner.model.course.CourseDetailResponse;
import com.melnofen.mobile.planner.model.course.PepCourse;
import com.melnofen.mobile.planner.model.course.bean.PepCourseBean;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Platform(include = "planner/service/PlannerCourseService.h",link = "BlackboardMobile")
@Name("PlannerCourseService")
@Namespace("BBMobileSDK")
public class BBPlannerCourseService extends Pointer {
    /**
     * Allocates a new native service; the Pointer overload wraps an existing one.
     */
    public BBPlannerCourseService() {
        super();
        allocate();
    }

    public BBPlannerCourseService(Pointer p) {
        super(p);
    }

    public native void allocate();

    public CourseDetailResponse getCourseDetailById(String courseId) {
        if(courseId==null) return null;
        CourseDetailResponse detailResponse = GetCourseDetailById(courseId);
        ConstructCourseDetailResponse(detailResponse);
        return detailResponse;
    }

    /**
     * getFromServer is handed to the native refresh unchanged.
     */
    public CourseDetailResponse refreshCourseDetailById(
        String courseId, boolean getFromServer) {
        if(courseId==null) return null;
        CourseDetailResponse detailResponse = RefreshCourseDetailById(courseId, getFromServer);
        ConstructCourseDetailResponse(detailResponse);
        return detailResponse;
    }

    /**
     * The bean is set only when the response is non-null, not isNull(), and holds a non-null
     * course; otherwise the response is returned without one.
     */
    private void ConstructCourseDetailResponse(CourseDetailResponse response){
        if ((response!=null) && (!response.isNull())){
            PepCourse course = response.GetPepCourse();
            if (course!=null) response.setCourseBean(new PepCourseBean(course));
        }
    }

    /**
     * Responses arrive as smart pointers of the named C++ type.
     */
    @SmartPtr(retType = "BBMobileSDK::CourseDetailResponse")
    private native  CourseDetailResponse GetCourseDetailById(String courseId);

    @SmartPtr(retType = "BBMobileSDK::CourseDetailResponse")
    private native  CourseDetailResponse RefreshCourseDetailById(
        String courseId, boolean refreshFromServer);
}
