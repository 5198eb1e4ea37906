/*
 * Binds a native GradeService through JavaCPP and exposes its grade queries to Java. Most wrappers
 * return the native GradesResponse as is. The graded-course-list get and refresh wrappers also
 * copy the native course vector in the response into an ArrayList of CourseBean and store it on
 * the response with setCourseBeans. Reads and refreshes are separate native calls, and some
 * refreshes take a flag.
 */
package com.melnofen.mobile.student.service;

import com.melnofen.mobile.shared.model.course.Course;
import com.melnofen.mobile.shared.model.course.bean.CourseBean;
import com.melnofen.mobile.shared.model.grade.CourseGradeRequest;
import com.melnofen.mobile.shared.model.grade.GradesResponse;
import com.melnofen.mobile.student.model.grade.GradeResponse;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Name("GradeService")
@Namespace("BBMobileSDK")
@Platform(include = {"student/service/GradeService.h"}, link = "BlackboardMobile")
public class BBGradeService extends Pointer
{
    // Allocates a new native instance, while the Pointer constructor instead wraps one that
    // already exists.
    public BBGradeService()
    {
        allocate();
    }

    public BBGradeService(Pointer p)
    {
        super(p);
    }

    private native void allocate();

    // retType makes JavaCPP accept the smart pointer of that type returned by the C++ method.
    @SmartPtr(retType="BBMobileSDK::GradesResponse")
    private native GradesResponse GetGradeCourseTimeline();
    public GradesResponse getGradeCourseTimeline()
    {
        return GetGradeCourseTimeline();
    }

    @SmartPtr(retType="BBMobileSDK::GradesResponse")
    private native GradesResponse GetGradeCourseTimelineWebSDK();
    public GradesResponse getGradeCourseTimelineWebSDK()
    {
        return GetGradeCourseTimelineWebSDK();
    }

    @SmartPtr(retType="BBMobileSDK::GradeResponse")
    private native GradeResponse GetGradedCourseList();
    public GradeResponse getGradedCoursesList()
    {
        GradeResponse gradeResponse = GetGradedCourseList();
        // Only a null Java reference stops here, so a response that wraps a null address still
        // goes on to GetCourseList.
        if (gradeResponse == null) {
            return gradeResponse;
        }

        // The list is always set, even when it is empty, so callers get an empty list rather than
        // null when the response holds no courses.
        ArrayList<CourseBean> courseBeans = new ArrayList<>();
        Pointer coursePointers = gradeResponse.GetCourseList();
        if (coursePointers != null) {
            // Capacity gives the element count, and position(i) moves coursePointers to element i
            // and returns it, so each Course wraps that element.
            for (int i = 0; i < coursePointers.capacity(); i++) {
                Course course = new Course(coursePointers.position(i));
                courseBeans.add(new CourseBean(course));
            }
        }

        gradeResponse.setCourseBeans(courseBeans);
        return gradeResponse;
    }

    // The request reaches native code as a smart pointer of the type named in paramType.
    @SmartPtr(paramType="BBMobileSDK::CourseGradeRequest", retType="BBMobileSDK::GradesResponse")
    private native GradesResponse PostCourseGradeList(CourseGradeRequest request);
    public GradesResponse postCourseGradeList(CourseGradeRequest request)
    {
        return PostCourseGradeList(request);
    }

    @SmartPtr(retType="BBMobileSDK::GradesResponse")
    private native GradesResponse RefreshGradeCourseTimeline();
    public GradesResponse refreshGradeCourseTimeline()
    {
        return RefreshGradeCourseTimeline();
    }

    @SmartPtr(retType="BBMobileSDK::GradesResponse")
    private native GradesResponse RefreshGradeCourseTimelineWebSDK();
    public GradesResponse refreshGradeCourseTimelineWebSDK()
    {
        return RefreshGradeCourseTimelineWebSDK();
    }

    @SmartPtr(retType="BBMobileSDK::GradeResponse")
    private native GradeResponse RefreshGradedCourseList(boolean isRepresentingUserExist);
    public GradeResponse refreshGradedCoursesList(boolean isRepresentingUserExist)
    {
        // Same course-list conversion as getGradedCoursesList, with the flag passed straight to
        // native code.
        GradeResponse gradeResponse = RefreshGradedCourseList(isRepresentingUserExist);
        if (gradeResponse == null) {
            return gradeResponse;
        }

        ArrayList<CourseBean> courseBeans = new ArrayList<>();
        Pointer coursePointers = gradeResponse.GetCourseList();
        if (coursePointers != null) {
            for (int i = 0; i < coursePointers.capacity(); i++) {
                Course course = new Course(coursePointers.position(i));
                courseBeans.add(new CourseBean(course));
            }
        }

        gradeResponse.setCourseBeans(courseBeans);
        return gradeResponse;
    }
}
