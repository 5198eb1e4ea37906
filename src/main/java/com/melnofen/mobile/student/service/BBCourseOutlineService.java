/*
 * Wraps the native course outline service for fetching one graded course by id, through a Get call
 * and a Refresh call that also takes retryInOffline and needAlert flags. Both public methods
 * reject a null id before reaching native code. When the native response holds a graded course,
 * they attach a CourseBean built from it.
 */
package com.melnofen.mobile.student.service;

import com.melnofen.mobile.shared.model.course.CourseResponse;
import com.melnofen.mobile.shared.model.course.bean.CourseBean;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Name("CourseOutlineService")
@Namespace("BBMobileSDK")
@Platform(include = {"student/service/CourseOutlineService.h",
        "shared/model/course/Course.h","shared/model/course/CourseResponse.h"}, link = "BlackboardMobile")
public class BBCourseOutlineService extends Pointer {
    public BBCourseOutlineService() { allocate(); }
    public BBCourseOutlineService(Pointer p) { super(p); }

    @SmartPtr(retType = "BBMobileSDK::CourseResponse")
    private native CourseResponse GetGradedCourseById(String id, int outlineDateLimit);

    @SmartPtr(retType = "BBMobileSDK::CourseResponse")
    private native CourseResponse RefreshGradedCourseById(String id, boolean retryInOffline, int outlineDateLimit, boolean needAlert);

    public native void allocate();

    // A null id returns null without any native call, which callers cannot tell apart from a null
    // native response. The bean is set only when the response and its graded course both exist and
    // point at native memory; otherwise the response is returned without a bean.
    public CourseResponse getGradedCourseById(String id, int outlineDateLimit) {
        if(id == null){
            return null;
        }
        CourseResponse response = this.GetGradedCourseById(id, outlineDateLimit);

        if (response != null && !response.isNull() && response.GetGradedCourse() != null && !response.GetGradedCourse().isNull()) {
            response.setGradedCourseBean(new CourseBean(response.GetGradedCourse()));
        }
        return response;
    }

    // Same null-id check and bean attachment as getGradedCourseById; the extra flags go to the
    // native refresh unchanged.
    public CourseResponse refreshGradedCourseById(String id, boolean retryInOffline, int outlineDateLimit, boolean needAlert) {
        if(id == null){
            return null;
        }
        CourseResponse response = this.RefreshGradedCourseById(id, retryInOffline, outlineDateLimit, needAlert);

        if (response != null && !response.isNull() && response.GetGradedCourse() != null && !response.GetGradedCourse().isNull()) {
            response.setGradedCourseBean(new CourseBean(response.GetGradedCourse()));
        }
        return response;
    }

}
