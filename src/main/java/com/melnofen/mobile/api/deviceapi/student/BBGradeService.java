/*
 * Binds the native grade service and turns its graded-course list into Java beans. Both public
 * methods call their native counterpart. When a response arrives, they walk the native Course
 * array by index, wrap each element in a CourseBean and store the list on the response. The stored
 * list is empty rather than null when the native course list is missing.
 */
package com.melnofen.mobile.api.deviceapi.student;

import com.melnofen.mobile.models.student.course.Course;
import com.melnofen.mobile.models.student.course.bean.CourseBean;
import com.melnofen.mobile.models.student.grade.GradeResponse;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Name("GradeService")
@Namespace("BBMobileSDK")
@Platform(include = {"deviceapis/services/student/GradeService.h"}, link = "BlackboardMobile")
public class BBGradeService extends Pointer {

    private native void allocate();

    @SmartPtr(retType = "BBMobileSDK::GradeResponse")
    private native GradeResponse RefreshGradedCourseList(boolean refresh);

    public GradeResponse refreshGradedCoursesList(boolean refresh){
        GradeResponse response = RefreshGradedCourseList(refresh);
        if(response != null){
            ArrayList<CourseBean> courseBeanArrayList = new ArrayList<CourseBean>();
            Course coursesList = response.GetCourseList();
            if(coursesList != null){
                // capacity() gives the element count of the native array, and position(i) moves
                // the shared list pointer so the new Course refers to element i; for example, a
                // capacity of 3 yields beans for elements 0, 1 and 2.
                for(int i = 0; i < coursesList.capacity(); i++){
                    Course course = new Course(coursesList.position(i));
                    CourseBean courseBean = new CourseBean(course);
                    courseBeanArrayList.add(courseBean);
                }
            }
            response.setCourseBeans(courseBeanArrayList);
        }
        return response;
    }

    @SmartPtr(retType = "BBMobileSDK::GradeResponse")
    private native GradeResponse GetGradedCourseList();

    // Same conversion as refreshGradedCoursesList, fed by the non-refreshing native call.
    public GradeResponse getGradedCoursesList(){
        GradeResponse response = GetGradedCourseList();
        if(response != null){
            ArrayList<CourseBean> courseBeanArrayList = new ArrayList<CourseBean>();
            Course coursesList = response.GetCourseList();
            if(coursesList != null){
                for(int i = 0; i < coursesList.capacity(); i++){
                    Course course = new Course(coursesList.position(i));
                    CourseBean courseBean = new CourseBean(course);
                    courseBeanArrayList.add(courseBean);
                }
            }
            response.setCourseBeans(courseBeanArrayList);
        }
        return response;
    }
    // Allocates a new native GradeService, while the Pointer constructor wraps an existing one.
    public BBGradeService() {
        allocate();
    }

    public BBGradeService(Pointer p) {
        super(p);
    }

}
