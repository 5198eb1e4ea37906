/*
 * Wraps a native course-visibility service that has a single operation. The operation converts a
 * list of CourseBean objects into a native Course sequence and passes it through a vector adapter
 * to change course visibility.
 */
package com.melnofen.mobile.shared.service;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.course.Course;
import com.melnofen.mobile.shared.model.course.bean.CourseBean;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Namespace("BBMobileSDK")
@Name("CourseVisibilityService")
@Platform(include = "shared/service/CourseVisibilityService.h", link = "BlackboardMobile")
public class BBCourseVisibilityService extends Pointer {

    public BBCourseVisibilityService() {
        allocate();
    }

    public BBCourseVisibilityService(Pointer p) {
        super(p);
    }

    public native void allocate();

    /**
     * The adapter passes the Course pointer to C++ as a std::vector of BBMobileSDK::Course.
     */
    @SmartPtr(retType = "BBMobileSDK::SharedBaseResponse")
    private native SharedBaseResponse ChangeCoursesVisibility(
            @Adapter(value = "VectorAdapter<BBMobileSDK::Course>") Course list);

    // bean Methods
    public SharedBaseResponse changeCoursesVisibility(ArrayList<CourseBean> courseBeans) {
        SharedBaseResponse resp;
        // A null list returns null before any native object is created, but an empty list still
        // goes through and sends an empty sequence.
        if (courseBeans == null){return  null;}
        ArrayList<Course> courses = new ArrayList<>();
        // The Course is created with the number of beans, and AddList then fills it with each
        // bean's native form in list order.
        Course course = new Course(courseBeans.size());
        for (CourseBean item : courseBeans){
            courses.add(item.toNativeObject());
        }
        course.AddList(courses);
        resp = ChangeCoursesVisibility(course);
        return resp;
    }
}
