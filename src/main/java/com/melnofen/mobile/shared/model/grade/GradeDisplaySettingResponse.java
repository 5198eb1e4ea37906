/*
 * Wraps a native response carrying two course grade display settings, reached through
 * GetUltraCourse and GetOriginalCourse, each held on the C++ side as a shared pointer. The bean
 * getters turn each setting into a CourseGradeDisplaySettingBean, or null when it is absent. The
 * bean setters convert a bean back with toNativeObject before storing it.
 */
package com.melnofen.mobile.shared.model.grade;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.grade.bean.CourseGradeDisplaySettingBean;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Name("GradeDisplaySettingResponse")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/SharedBaseResponse.h", "shared/model/grade/CourseGradeDisplaySetting.h", "shared/model/grade/GradeDisplaySettingResponse.h"}, link = "BlackboardMobile")
public class GradeDisplaySettingResponse extends SharedBaseResponse {

    public GradeDisplaySettingResponse() { allocate(); }
    public GradeDisplaySettingResponse(Pointer p) { super(p); }
    public GradeDisplaySettingResponse(int size) { allocateArray(size); }

    private native void allocate();
    private native void allocateArray(int size);

    // Redeclared as native so the generated calls bind to the GradeDisplaySettingResponse type
    // named on this class.
    @Override public native long GetCacheUpdateTime();
    @Override public native void SetCacheUpdateTime(long cacheUpdateTime);
    @Override public native int GetCode();
    @Override public native void SetCode(int code);
    @Override public native int GetErrorCode();
    @Override public native void SetErrorCode(int errorCode);
    @Override public native @StdString String GetErrorMessage();
    @Override public native void SetErrorMessage(@StdString String errorMessage);
    @Override public native boolean GetIsCacheValid();
    @Override public native void SetIsCacheValid(boolean isCacheValid);
    @Override public native boolean GetIsUseErrorMessageFromServer();
    @Override public native void SetIsUseErrorMessageFromServer(boolean isUseErrorMessageFromServer);
    @Override public native int GetOriginalHttpStatusCode();
    @Override public native void SetOriginalHttpStatusCode(int originalHttpStatusCode);

    // The shared-pointer getter may give back a wrapper whose address is null rather than a Java
    // null, so callers check both.
    @SmartPtr(retType = "BBMobileSDK::CourseGradeDisplaySetting") public native CourseGradeDisplaySetting GetUltraCourse();
    @SmartPtr(paramType = "BBMobileSDK::CourseGradeDisplaySetting") public native void SetUltraCourse(CourseGradeDisplaySetting course);
    @SmartPtr(retType = "BBMobileSDK::CourseGradeDisplaySetting") public native CourseGradeDisplaySetting GetOriginalCourse();
    @SmartPtr(paramType = "BBMobileSDK::CourseGradeDisplaySetting") public native void SetOriginalCourse(CourseGradeDisplaySetting course);

    // Returns null unless the native getter yields a non-null wrapper with a non-null address. The
    // getter is called anew for each check and for the bean, so there are three native calls when
    // the setting exists.
    public CourseGradeDisplaySettingBean getOriginalCourseBean() {
        return GetOriginalCourse() != null && !GetOriginalCourse().isNull() ? new CourseGradeDisplaySettingBean(GetOriginalCourse()): null;
    }

    public CourseGradeDisplaySettingBean getUltraCourseBean() {
        return GetUltraCourse() != null && !GetUltraCourse().isNull() ? new CourseGradeDisplaySettingBean(GetUltraCourse()): null;
    }

    // The bean must not be null, since toNativeObject is called on it directly.
    public void setOriginalCourseBean(CourseGradeDisplaySettingBean course) {
        SetOriginalCourse(course.toNativeObject());
    }

    public void setUltraCourseBean(CourseGradeDisplaySettingBean course) {
        SetUltraCourse(course.toNativeObject());
    }

}
