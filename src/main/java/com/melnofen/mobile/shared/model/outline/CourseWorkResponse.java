/*
 * Wraps a native response that carries one CourseWork and converts that course work to and from a
 * CourseWorkBean for Java callers.
 */
package com.melnofen.mobile.shared.model.outline;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.outline.bean.CourseWorkBean;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Namespace("BBMobileSDK")
@Name("CourseWorkResponse")
@Platform(include = {"shared/model/outline/CourseWorkResponse.h",
        "shared/model/outline/CourseWork.h"
},
        link = "BlackboardMobile")
public class CourseWorkResponse extends SharedBaseResponse {

    public CourseWorkResponse() {
        allocate();
    }

    public CourseWorkResponse(Pointer p) {
        super(p);
    }

    private native void allocate();
    @SmartPtr(retType = "BBMobileSDK::CourseWork") public native CourseWork GetCourseWork();
    @SmartPtr(paramType = "BBMobileSDK::CourseWork") public native void SetCourseWork(CourseWork value);
    // Returns null when the native response holds no course work; otherwise it wraps the native
    // object in a new CourseWorkBean on every call.
    public CourseWorkBean getCourseWorkBean(){
        CourseWork obj = GetCourseWork();
        return obj!=null?new CourseWorkBean(obj):null;
    }
    // A null bean is ignored and the stored course work stays as it was; otherwise the bean's
    // native object is stored.
    public void setCourseWorkBean(CourseWorkBean value){
        if(value!=null)
            SetCourseWork(value.toNativeObject());
    }
}
