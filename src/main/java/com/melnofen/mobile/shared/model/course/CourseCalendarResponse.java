/*
 * Binds a native response that extends the shared base response with a next-due CourseCalendar.
 * The base fields for cache time and validity, codes, error message and HTTP status are redeclared
 * as natives so they bind to this C++ class, and the calendar itself is private, reachable only as
 * a CourseCalendarBean through the two bean methods.
 */
package com.melnofen.mobile.shared.model.course;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.course.bean.CourseCalendarBean;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * Includes this response's header and links the same native library as the other course types.
 */
@Platform(include = "shared/model/course/CourseCalendarResponse.h" , link = "BlackboardMobile")
@Name("CourseCalendarResponse")
@Namespace("BBMobileSDK")
public class CourseCalendarResponse extends SharedBaseResponse {
    public CourseCalendarResponse() { allocate(); }
    public CourseCalendarResponse(int size) { allocateArray(size); }
    public CourseCalendarResponse(Pointer p) { super(p); }

    private native void allocate();
    private native void allocateArray(int size);

    /**
     * Redeclaring the base accessors as native makes calls on this type go to this C++ class's own
     * members.
     */
    @Override public native long GetCacheUpdateTime();
    @Override public native void SetCacheUpdateTime(long value);
    @Override public native int GetCode();
    @Override public native void SetCode(int value);
    @Override public native int GetErrorCode();
    @Override public native void SetErrorCode(int value);
    @Override @StdString public native String GetErrorMessage();
    @Override public native void SetErrorMessage(@StdString String text);
    @Override public native boolean GetIsCacheValid();
    @Override public native void SetIsCacheValid(boolean value);
    @Override public native boolean GetIsUseErrorMessageFromServer();
    @Override public native void SetIsUseErrorMessageFromServer(boolean value);
    @Override public native int GetOriginalHttpStatusCode();
    @Override public native void SetOriginalHttpStatusCode(int value);

    /**
     * Private, so callers get and set the calendar only through getNextDueBean and setNextDueBean.
     */
    @SmartPtr(retType = "BBMobileSDK::CourseCalendar") private native CourseCalendar GetNextDue();
    @SmartPtr(paramType = "BBMobileSDK::CourseCalendar") private native void SetNextDue(CourseCalendar value);

    public CourseCalendarBean getNextDueBean() {
        CourseCalendar calendar = GetNextDue();
        // Null when the response carries no calendar; otherwise a bean built over the native
        // calendar.
        return (calendar != null) ? new CourseCalendarBean(calendar) : null;
    }
    public void setNextDueBean(CourseCalendarBean request) {
        // request must not be null; its native object replaces the stored calendar through the
        // shared pointer.
        SetNextDue(request.toNativeObject());
    }
}
