/*
 * Native stream item holding one course outline object plus the shared id, event type and generate
 * date. The outline object is set directly as a CourseOutlineObject smart pointer. It is read back
 * through a CourseOutlineObjectWrapper, which ObjectWrapperUtil.getCourseOutlineObjectByWrapper
 * converts into the returned object.
 */
package com.melnofen.mobile.models.student.stream;

import com.melnofen.mobile.models.student.outline.CourseOutlineObject;
import com.melnofen.mobile.models.student.outline.CourseOutlineObjectWrapper;
import com.melnofen.mobile.student.utils.ObjectWrapperUtil;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Name("StreamOutlineObject")
@Namespace("BBMobileSDK")
@Platform(include = "deviceapis/models/student/stream/StreamOutlineObject.h", link = "BlackboardMobile")
public class StreamOutlineObject extends StreamObject {

    public StreamOutlineObject() { allocate(); }
    public StreamOutlineObject(Pointer p) { super(p); }

    private native void allocate();

    @SmartPtr(paramType = "BBMobileSDK::CourseOutlineObject")
    public native void SetCourseOutlineObject(CourseOutlineObject courseOutlineObject);

    /**
     * Fetches the wrapper through the private native getter and returns whatever ObjectWrapperUtil
     * builds from it, unchanged.
     */
    public CourseOutlineObject getCourseOutlineObject() {
        CourseOutlineObjectWrapper wrapper = GetOutlineObjectWrapper();
        CourseOutlineObject object = ObjectWrapperUtil.getCourseOutlineObjectByWrapper(wrapper);

        return object;
    }

    @SmartPtr(retType = "BBMobileSDK::CourseOutlineObjectWrapper")
    private native CourseOutlineObjectWrapper GetOutlineObjectWrapper();

    /**
     * SetId takes a plain String with JavaCPP's default mapping, while GetId returns std::string.
     */
    @Override
    public native void SetId(String id);
    @Override
    @StdString public native String GetId();

    @SmartPtr(retType = "BBMobileSDK::CourseOutlineObject")
    private native CourseOutlineObject GetCourseOutlineObject();
}
