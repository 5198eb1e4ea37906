/*
 * Wraps a native outline response that carries error details and, when present, a wrapped outline
 * object, and turns that object into a Java bean on demand. The error accessors go straight to
 * native code, while the bean is built from the native object once and then cached on the Java
 * side.
 */
package com.melnofen.mobile.shared.model.outline;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.outline.bean.CourseOutlineObjectBean;
import com.melnofen.mobile.shared.utils.ObjectWrapperUtil;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Name("CourseOutlineObjectResponse")
@Namespace("BBMobileSDK")
@Platform(include = "shared/model/outline/CourseOutlineObjectResponse.h", link = "BlackboardMobile")
public class CourseOutlineObjectResponse extends SharedBaseResponse {
    public CourseOutlineObjectResponse() {
        allocate();
    }

    public CourseOutlineObjectResponse(Pointer p) {
        super(p);
    }

    private native void allocate();


    @Override
    @StdString
    public native String GetErrorMessage();


    @Override
    public native int GetErrorCode();


    @Override
    public native int GetOriginalHttpStatusCode();


    @Override
    public native void SetErrorCode(int errorCode);


    @Override
    public native void SetErrorMessage(String errorMessage);


    @Override
    public native void SetOriginalHttpStatusCode(int status);


    /**
     * Returns the wrapper held in a native shared pointer; getCourseOutlineObjectBean unwraps it.
     */
    @SmartPtr(retType = "BBMobileSDK::CourseOutlineObjectWrapper")
    public native CourseOutlineObjectWrapper GetOutlineObjectWrapper();


    /**
     * Cached bean; null means it has not been built yet or could not be built, so the getter
     * repeats the native lookup on each call until one succeeds.
     */
    CourseOutlineObjectBean courseOutlineObjectBean;

    public CourseOutlineObjectBean getCourseOutlineObjectBean() {
        if (courseOutlineObjectBean == null) {
            CourseOutlineObjectWrapper wrapper = GetOutlineObjectWrapper();
            // Both tests are needed, since the result can be a Java null or a wrapper whose native
            // address is 0, and unwrapping either would fail.
            if (wrapper != null && !wrapper.isNull()) {
                CourseOutlineObject outlineObject =
                        ObjectWrapperUtil.getCourseOutlineObjectByWrapper(wrapper);

                // The same two-way test applies to the unwrapped object before a bean is made from
                // it.
                if (outlineObject != null && !outlineObject.isNull()) {
                    courseOutlineObjectBean = CourseOutlineObjectBean.newInstance(outlineObject);
                }
            }
        }
        return courseOutlineObjectBean;
    }

    /**
     * Overwrites the cache directly; passing null makes the next getter call rebuild the bean from
     * the native object.
     */
    public void setCourseOutlineObjectBean(CourseOutlineObjectBean courseOutlineObjectBean) {
        this.courseOutlineObjectBean = courseOutlineObjectBean;
    }
}
