/*
 * Binds a native course filter holding an int filter type and a list of courses, and converts that
 * list between a native vector and a Java ArrayList of Course wrappers.
 */
package com.melnofen.mobile.shared.model.course;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;

@Name("CourseFilter")
@Namespace("BBMobileSDK")
@Platform(
        include = {"shared/model/course/Course.h", "shared/model/course/CourseFilter.h"},
        link = "BlackboardMobile")
public class CourseFilter extends Pointer {

    public CourseFilter() {
        this.allocate();
    }

    public CourseFilter(Pointer p) {
        super(p);
    }

    public CourseFilter(int size) {
        this.allocateArray(size);
    }

    private native void allocate();
    private native void allocateArray(int size);

    @Adapter("VectorAdapter<BBMobileSDK::Course>")
    public native Course GetCourses();
    public native void SetFilterType(int filterType);
    public native int GetFilterType();
    public native void SetCourses(@Adapter("VectorAdapter<BBMobileSDK::Course>") Course courses);

    // Returns an empty list when the native vector is null; otherwise wraps each element by moving
    // the pointer to index i, up to capacity().
    public ArrayList<Course> getCourses() {
        Pointer courses = GetCourses();
        ArrayList<Course> ret = new ArrayList<Course>();
        if (courses != null) {
            for (int i=0; i<courses.capacity(); i++) {
                ret.add(new Course(courses.position(i)));
            }
        }
        return ret;
    }

    // Sizes a native Course array to the list, fills it via AddList, then hands it to the native
    // setter; a null list throws at size().
    public void setCourses(ArrayList<Course> courses) {
        Course v = new Course(courses.size());
        v.AddList(courses);
        SetCourses(v);
    }
}
