/*
 * Binds a native response object that carries one course with its details, and hands that course
 * to Java code as a CourseBean. Native access goes through JavaCPP: the no-argument constructor
 * allocates a new native instance, the Pointer constructor wraps an existing one, and the int
 * constructor allocates an array.
 */
package com.melnofen.mobile.shared.model.course;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.course.bean.CourseBean;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Name("CourseDetailsResponse")
@Namespace("BBMobileSDK")
@Platform(include = "shared/model/course/CourseDetailsResponse.h", link = "BlackboardMobile")
public class CourseDetailsResponse extends SharedBaseResponse {

    public CourseDetailsResponse() {
        this.allocate();
    }
    public CourseDetailsResponse(Pointer p) {
        super(p);
     }
    public CourseDetailsResponse(int size) {this.allocateArray(size);}

    private native void allocate();
    private native void allocateArray(int size);

    @SmartPtr(retType = "BBMobileSDK::Course")
    private native Course GetCourseWithDetail();

    @SmartPtr(paramType = "BBMobileSDK::Course")
    private native void SetCourseWithDetail(Course course);

    /**
     * Builds a fresh CourseBean from the native course on every call; nothing is cached on the
     * Java side.
     */
    public CourseBean getCourseBean(){
        return new CourseBean(this.GetCourseWithDetail());

    }

}
