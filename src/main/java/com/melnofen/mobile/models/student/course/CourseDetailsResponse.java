/*
 * Extends the native base response with one course held by a native shared pointer. A Java-only
 * CourseBean sits beside it, and this class neither fills it from nor writes it to the native
 * course.
 */
package com.melnofen.mobile.models.student.course;

import com.melnofen.mobile.models.student.BaseResponse;
import com.melnofen.mobile.models.student.course.bean.CourseBean;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Name("CourseDetailsResponse")
@Namespace("BBMobileSDK")
@Platform(include = "deviceapis/models/student/course/CourseDetailsResponse.h",link = "BlackboardMobile")
public class CourseDetailsResponse extends BaseResponse {
    public CourseDetailsResponse() { allocate(); }
    private native void allocate();
    public CourseDetailsResponse(Pointer p) { super(p); }
    public CourseDetailsResponse(int size) { allocateArray(size); }
    private native void allocateArray(int size);


    /**
     * Returns a wrapper for the course the native shared pointer holds; SetCourseWithDetail
     * replaces that pointer with one for val.
     */
    public native @SmartPtr(retType = "BBMobileSDK::Course") Course GetCourseWithDetail();
    @SmartPtr(paramType = "BBMobileSDK::Course")
    public native void SetCourseWithDetail(Course val);


    private CourseBean courseBean;

    public CourseBean getCourseBean() {
        return courseBean;
    }

    public void setCourseBean(CourseBean courseBean) {
        this.courseBean = courseBean;
    }
}
