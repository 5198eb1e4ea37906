/*
 * Binds the native CourseDetailResponse, a SharedBaseResponse whose payload is a PepCourse held by
 * a smart pointer, and carries a Java-side PepCourseBean alongside it.
 */
package com.melnofen.mobile.planner.model.course;

import com.melnofen.mobile.planner.model.course.bean.PepCourseBean;
import com.melnofen.mobile.models.shared.SharedBaseResponse;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Name("CourseDetailResponse")
@Namespace("BBMobileSDK")
@Platform(include="planner/model/course/CourseDetailResponse.h", link="BlackboardMobile")
public class CourseDetailResponse extends SharedBaseResponse {
    /**
     * Plain Java field with no link to the native course: nothing here fills it from GetPepCourse,
     * so it stays null until setCourseBean is called.
     */
    private PepCourseBean courseBean;

    public CourseDetailResponse() { allocate(); }
    public CourseDetailResponse(int size) { allocateArray(size); }
    public CourseDetailResponse(Pointer p) { super(p); }

    private native void allocate();
    private native void allocateArray(int size);
    
    @SmartPtr(retType="BBMobileSDK::PepCourse") public native PepCourse GetPepCourse();
    @SmartPtr(paramType="BBMobileSDK::PepCourse") public native void SetPepCourse(PepCourse e);

    public PepCourseBean getCourseBean() {
        return courseBean;
    }

    public void setCourseBean(PepCourseBean courseBean) {
        this.courseBean = courseBean;
    }
}
