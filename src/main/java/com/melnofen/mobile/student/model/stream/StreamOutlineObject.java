/*
 * JavaCPP peer for a stream item that refers to a course outline entry, extending StreamObject.
 * The native side holds the outline entry inside a wrapper. getCourseOutlineObject reads that
 * wrapper and lets ObjectWrapperUtil pick the concrete outline object from it. The setter takes
 * the outline object directly, with no wrapper.
 */
package com.melnofen.mobile.student.model.stream;

import com.melnofen.mobile.shared.model.outline.CourseOutlineObject;
import com.melnofen.mobile.shared.model.outline.CourseOutlineObjectWrapper;
import com.melnofen.mobile.shared.utils.ObjectWrapperUtil;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Name("StreamOutlineObject")
@Namespace("BBMobileSDK")
@Platform(include = "student/model/stream/StreamOutlineObject.h", link = "BlackboardMobile")
public class StreamOutlineObject extends StreamObject {
    public StreamOutlineObject() {
        allocate();
    }

    /**
     * Goes through the private wrapper getter rather than the private direct getter, and leaves
     * the choice of concrete outline type to ObjectWrapperUtil.
     */
    public CourseOutlineObject getCourseOutlineObject() {
        return ObjectWrapperUtil.getCourseOutlineObjectByWrapper(GetOutlineObjectWrapper());
    }

    public StreamOutlineObject(Pointer p) {
        super(p);
    }

    private native void allocate();

    @Override
    @StdString
    public native String GetId();

    @Override
    public native void SetId(String id);

    @SmartPtr(retType = "BBMobileSDK::CourseOutlineObjectWrapper")
    private native CourseOutlineObjectWrapper GetOutlineObjectWrapper();

    @SmartPtr(retType = "BBMobileSDK::CourseOutlineObject")
    private native CourseOutlineObject GetCourseOutlineObject();

    @SmartPtr(paramType = "BBMobileSDK::CourseOutlineObject")
    public native void SetCourseOutlineObject(CourseOutlineObject courseOutlineObject);
}
