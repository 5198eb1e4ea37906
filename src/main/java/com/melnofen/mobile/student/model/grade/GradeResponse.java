/*
 * Wraps a native BBMobileSDK GradeResponse through JavaCPP, exposing its course list, grid-view
 * flag and instructor course count as native getters and setters. The no-argument constructor
 * allocates a new native object, and the Pointer constructor wraps an existing one. The course
 * vector crosses the boundary as one Course pointer, which getCourseList splits into per-element
 * wrappers; courseBeans is a Java-only field kept beside the native data.
 */
package com.melnofen.mobile.student.model.grade;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.course.Course;
import com.melnofen.mobile.shared.model.course.bean.CourseBean;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;

@Name("GradeResponse")
@Namespace("BBMobileSDK")
@Platform(include = {"student/model/grade/GradeResponse.h", "shared/model/course/Course.h"}, link = "BlackboardMobile")
public class GradeResponse extends SharedBaseResponse {

    public GradeResponse(){ allocate();}

    public GradeResponse(Pointer p) { super(p); }

    public native void SetCourseList(@Adapter("VectorAdapter<BBMobileSDK::Course>") Course course);

    @Adapter("VectorAdapter<BBMobileSDK::Course>")
    public native Course GetCourseList();

    public native boolean GetIsGridViewSupported();

    public native void SetIsGridViewSupported(boolean isGridViewSupported);

    public native int GetNumberOfInstructorCourse();

    public native void SetNumberOfInstructorCourse(int numOfInstrcutorCourse);

    private native void allocate();

    ArrayList<CourseBean> courseBeans;

    public ArrayList<CourseBean> getCourseBeans() {
        return courseBeans;
    }

    // Each element is reached by moving the returned pointer's position from 0 to capacity minus
    // one before wrapping it, so the loop relies on the adapter setting capacity to the vector
    // length; a null pointer yields an empty list rather than null.
    public ArrayList<Course> getCourseList() {
        Pointer p = GetCourseList();
        ArrayList<Course> courseList = new ArrayList<>();
        if (p != null) {
            for (int i = 0; i < p.capacity(); i++) {
                courseList.add(new Course(p.position(i)));
            }
        }
        return courseList;
    }

    public void setCourseBeans(ArrayList<CourseBean> courseBeans) {
        this.courseBeans = courseBeans;
    }
}
