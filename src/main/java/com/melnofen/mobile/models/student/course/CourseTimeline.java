/*
 * Wraps a native course timeline with a course list, a local title and a local period. getCourses
 * copies the native course vector into a Java list with one wrapper per element.
 */
package com.melnofen.mobile.models.student.course;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Name("CourseTimeline")
@Namespace("BBMobileSDK")
@Platform(include = "deviceapis/models/student/course/CourseTimeline.h", link = "BlackboardMobile")
public class CourseTimeline extends Pointer {
    public CourseTimeline(Pointer p) {super(p);}

    public CourseTimeline() { allocate(); }
    private native void allocate();

    /**
     * A null native result gives an empty list. Otherwise indexes 0 to capacity() minus one are
     * wrapped, so capacity 3 yields three Course objects.
     */
    public ArrayList<Course> getCourses() {
        Course courses = GetCourses();
        ArrayList<Course> courseList = new ArrayList<>();
        if (courses != null) {
            for (int i = 0; i < courses.capacity(); i++) {
                // position(i) moves the shared pointer itself, so each element gets its own new
                // Course built at that moment.
                courseList.add(new Course(courses.position(i)));
            }
        }

        return courseList;
    }
    public native void SetCourses(@Adapter("VectorAdapter<BBMobileSDK::Course>") Course courses);

    @Adapter("VectorAdapter<BBMobileSDK::Course>")
    public native Course GetCourses();

    public native void SetLocalTitle(String localTitle);

    @StdString
    public native String GetLocalTitle();

    public native void SetLocalPeriod(int localPeriod);

    public native int GetLocalPeriod();
}
