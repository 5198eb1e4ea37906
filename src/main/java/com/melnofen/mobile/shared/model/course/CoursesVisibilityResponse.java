/*
 * Wraps a native course-visibility response. It holds the shared response fields (code, error,
 * cache state and HTTP status) and one course kept behind a smart pointer. The overrides rebind
 * each shared getter and setter to this class's native type. The bean methods convert the course
 * between its native wrapper and a CourseBean.
 */
package com.melnofen.mobile.shared.model.course;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.course.bean.CourseBean;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Name("CoursesVisibilityResponse")
@Namespace("BBMobileSDK")
@Platform(
        include = {
                "shared/model/course/Course.h",
                "shared/model/SharedBaseResponse.h",
                "shared/model/course/CoursesVisibilityResponse.h",
        },
        link = "BlackboardMobile")
public class CoursesVisibilityResponse extends SharedBaseResponse {

    public CoursesVisibilityResponse() {
        allocate();
    }

    // Allocates a native array of n responses rather than a single one.
    public CoursesVisibilityResponse(int n) {
        allocateArray(n);
    }

    public CoursesVisibilityResponse(Pointer p) {
        super(p);
    }

    private native void allocate();
    private native void allocateArray(int n);

    // Redeclared as native so the call binds to this class's own native type instead of the
    // parent's binding.
    @Override
    public native long GetCacheUpdateTime();

    @Override
    public native int GetCode();

    @Override
    public native int GetErrorCode();

    @Override
    @StdString
    public native String GetErrorMessage();

    @Override
    public native boolean GetIsCacheValid();

    @Override
    public native boolean GetIsUseErrorMessageFromServer();

    @Override
    public native int GetOriginalHttpStatusCode();

    @Override
    public native void SetCacheUpdateTime(long cacheUpdateTime);

    @Override
    public native void SetCode(int code);

    @Override
    public native void SetErrorCode(int errorCode);

    @Override
    public native void SetErrorMessage(@StdString String errorMessage);

    @Override
    public native void SetIsCacheValid(boolean isCacheValid);

    @Override
    public native void SetIsUseErrorMessageFromServer(boolean isUseErrorMessageFromServer);

    @Override
    public native void SetOriginalHttpStatusCode(int originalHttpStatusCode);

    // Returns a wrapper for the course held by the native smart pointer. The result can be null or
    // have a null address when no course is set.
    @SmartPtr(retType = "BBMobileSDK::Course")
    public native com.melnofen.mobile.shared.model.course.Course GetUltraCourse();
    @SmartPtr(paramType = "BBMobileSDK::Course")
    public native void SetUltraCourse(com.melnofen.mobile.shared.model.course.Course course);

    // Calls the native getter up to three times: once for each check and once more to build the
    // bean. Both a null Java reference and a null native address give null, so a response with no
    // course returns null rather than an empty bean.
    public CourseBean getUltraCourseBean() {
        if (GetUltraCourse() != null && !GetUltraCourse().isNull()) {
            return new CourseBean(GetUltraCourse());
        } else {
            return null;
        }
    }
    // courseBean must not be null, because toNativeObject is called on it before the smart-pointer
    // setter receives the result.
    public void setUltraCourseBean(CourseBean courseBean) {
        SetUltraCourse(courseBean.toNativeObject());
    }
}
