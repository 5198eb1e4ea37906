/*
 * Wraps a native response for one course outline item. HTTP status, error code and error message
 * come from native members that override BaseResponse, and the result arrives as a
 * CourseOutlineObjectWrapper through a smart pointer.
 */
package com.melnofen.mobile.models.student.outline;

import com.melnofen.mobile.models.student.BaseResponse;
import com.melnofen.mobile.models.student.outline.bean.CourseOutlineObjectBean;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Name("CourseOutlineObjectResponse")
@Namespace("BBMobileSDK")
@Platform(include = "deviceapis/models/student/outline/CourseOutlineObjectResponse.h", link = "BlackboardMobile")
public class CourseOutlineObjectResponse extends BaseResponse {
    /**
     * This field is held only on the Java side: no native method reads or writes it, so it stays
     * null until setCourseOutlineObjectBean is called.
     */
    CourseOutlineObjectBean courseOutlineObjectBean;

    public CourseOutlineObjectBean getCourseOutlineObjectBean() {
        return courseOutlineObjectBean;
    }

    public void setCourseOutlineObjectBean(CourseOutlineObjectBean courseOutlineObjectBean) {
        this.courseOutlineObjectBean = courseOutlineObjectBean;
    }

    @Override public native int GetOriginalHttpStatusCode();

    @Override public native void SetOriginalHttpStatusCode(int originalHttpStatusCode);

    @Override public native int GetErrorCode();

    @Override public native void SetErrorCode(int errorCode);

    @Override public native @StdString String GetErrorMessage();

    @Override public native void SetErrorMessage(String errorMessage);

    @SmartPtr(retType = "BBMobileSDK::CourseOutlineObjectWrapper") public native CourseOutlineObjectWrapper GetOutlineObjectWrapper();

    public CourseOutlineObjectResponse(Pointer p) { super(p); }
    /**
     * Allocates one native response; unlike the outline classes, there is no array constructor
     * here.
     */
    public CourseOutlineObjectResponse() { allocate(); }
    private native void allocate();
}
