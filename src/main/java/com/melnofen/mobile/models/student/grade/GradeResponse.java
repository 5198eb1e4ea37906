/*
 * Wraps a native GradeResponse, built on BaseResponse, that holds a vector of Course objects, a
 * count of instructor courses and a cache flag. getCourseList converts the native vector into one
 * Course wrapper per index. The courseBeans list lives only on the Java side: nothing here fills
 * it from the native course list, so callers set it themselves.
 */
package com.melnofen.mobile.models.student.grade;

import com.melnofen.mobile.models.student.BaseResponse;
import com.melnofen.mobile.models.student.course.Course;
import com.melnofen.mobile.models.student.course.bean.CourseBean;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;

@Platform(include={"deviceapis/models/student/grade/GradeResponse.h"}, link={"BlackboardMobile"})
@Name({"GradeResponse"})
@Namespace("BBMobileSDK")
public class GradeResponse
        extends BaseResponse
{
    // Stays null until setCourseBeans is called, and is neither passed to nor read from native
    // code.
    ArrayList<CourseBean> courseBeans;

    public GradeResponse(Pointer paramPointer)
    {
        super(paramPointer);
    }
    public GradeResponse() { allocate(); }
    private native void allocate();
    @Adapter("VectorAdapter<BBMobileSDK::Course>")
    public native Course GetCourseList();
    public ArrayList<CourseBean> getCourseBeans()
    {
        return this.courseBeans;
    }
    public void setCourseBeans(ArrayList<CourseBean> courseBeans)
    {
        this.courseBeans = courseBeans;
    }
    public ArrayList<Course> getCourseList()
    {
        Course nCourseList = GetCourseList();
        ArrayList<Course> bbCourseList = new ArrayList();
        // A null vector result yields an empty list.
        if (nCourseList != null) {
            for (int i = 0; i < nCourseList.capacity(); i++) {
                // Each Course copies the array's address and current index i, because the loop
                // advances a single shared position.
                bbCourseList.add(new Course(nCourseList.position(i)));
            }
        }
        return bbCourseList;
    }
    public native void SetCourseList(@Adapter("VectorAdapter<BBMobileSDK::Course>") Course paramCourse);
    public native int GetNumberOfInstructorCourse();
    public native boolean GetHasCache();
    public native void SetHasCache(boolean hasCache);
    public native void SetNumberOfInstructorCourse(int numberOfInstructorCourse);
}
