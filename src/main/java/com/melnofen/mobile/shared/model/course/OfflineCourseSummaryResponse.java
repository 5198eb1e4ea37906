/*
 * Carries a course-summary response between Java and a native C++ object through JavaCPP, keeping
 * no Java-side state of its own. Every getter and setter runs on the native instance, and the
 * inherited status, error and cache fields are redeclared so the bindings target this native type.
 * The two bean methods convert the nested summary to and from a plain Java bean.
 */
package com.melnofen.mobile.shared.model.course;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.course.bean.OfflineCourseSummaryBean;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * OfflineCourseSummaryResponse
 */
@Platform(include = {"shared/model/course/OfflineCourseSummary.h", "shared/model/SharedBaseResponse.h", "shared/model/course/OfflineCourseSummaryResponse.h"}, link = "BlackboardMobile")
@Name("OfflineCourseSummaryResponse")
@Namespace("BBMobileSDK")
public class OfflineCourseSummaryResponse extends SharedBaseResponse {

    // allocate() creates a fresh native instance that all later getters and setters act on.
    public OfflineCourseSummaryResponse() { allocate();}

    // Wraps native memory that already exists, without allocating, for example a response object
    // that native code returned.
    public OfflineCourseSummaryResponse(Pointer pointer) {
        super(pointer);
    }

    // allocateArray(size) reserves a native array of size response objects rather than a single
    // one.
    public OfflineCourseSummaryResponse(int size) {
        allocateArray(size);
    }

    private native void allocate();

    private native void allocateArray(int size);

    // @SmartPtr makes JavaCPP pass the summary to native code as a smart pointer of the named C++
    // type rather than as a raw pointer.
    @SmartPtr(paramType = "BBMobileSDK::OfflineCourseSummary")
    public native void SetOfflineCourseSummary(OfflineCourseSummary offlineCourseSummary);

    @SmartPtr(retType = "BBMobileSDK::OfflineCourseSummary")
    public native OfflineCourseSummary GetOfflineCourseSummary();

    // Each override redeclares a base-class accessor as native, so JavaCPP generates a binding
    // that calls into the C++ class named on this type.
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

    // Builds a new bean from the native summary on every call, so edits to the returned bean stay
    // in Java until setOfflineCourseSummaryBean stores them.
    public OfflineCourseSummaryBean getOfflineCourseSummaryBean() {
        return new OfflineCourseSummaryBean(GetOfflineCourseSummary());
    }

    // Converts the bean into a new native object and stores it; a null bean throws
    // NullPointerException before any native call is made.
    public void setOfflineCourseSummaryBean(OfflineCourseSummaryBean offlineCourseSummaryBean) {
        SetOfflineCourseSummary(offlineCourseSummaryBean.toNativeObject());
    }
}
