/*
 * Wraps a native response object that carries one CourseWork, passed as a shared smart pointer. It
 * also holds a CourseWorkBean kept only on the Java side.
 */
package com.melnofen.mobile.models.student.outline;

import com.melnofen.mobile.models.student.BaseResponse;
import com.melnofen.mobile.models.student.outline.bean.CourseWorkBean;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Name("CourseWorkResponse")
@Platform(include = "deviceapis/models/student/outline/CourseWorkResponse.h", link = "BlackboardMobile")
@Namespace("BBMobileSDK")
public class CourseWorkResponse extends BaseResponse {
    public CourseWorkResponse() {
        allocate();
    }

    public CourseWorkResponse(Pointer p) {
        super(p);
    }

    /**
     * This field lives only on the Java object and is never sent to native code. A wrapper built
     * from a Pointer starts with it null.
     */
    private CourseWorkBean courseWorkBean;

    public void setCourseWorkBean(CourseWorkBean courseWorkBean) {
        this.courseWorkBean = courseWorkBean;
    }

    public CourseWorkBean getCourseWorkBean() {
        return courseWorkBean;
    }

    /**
     * The course work is passed to and returned from the native response as a shared smart
     * pointer.
     */
    @SmartPtr(paramType = "BBMobileSDK::CourseWork")
    public native void SetCourseWork(CourseWork courseWork);

    public native @SmartPtr(retType = "BBMobileSDK::CourseWork") CourseWork GetCourseWork();

    private native void allocate();

}
