/*
 * Java peer for a native course-added stream item, whose one own field is the course held by
 * shared pointer. The remaining accessors redeclare StreamObject's generate date, id, event type
 * and stream id for this native type.
 */
package com.melnofen.mobile.student.model.stream;

import com.melnofen.mobile.shared.model.course.Course;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * The Course and StreamObject headers are listed beside this class's own because their types
 * appear in the signatures and the base declaration.
 */
@Platform(include = {"shared/model/course/Course.h",
        "student/model/stream/StreamObject.h", "student/model/stream/CourseAdded.h"}, link = "BlackboardMobile")
@Name("CourseAdded")
@Namespace("BBMobileSDK")
public class CourseAdded extends StreamObject {
    public CourseAdded(Pointer p) { super(p); }
    public CourseAdded(int size) { allocateArray(size); }
    public CourseAdded() { allocate(); }
    private native void allocate();
    private native void allocateArray(int size);

    public native @SmartPtr(retType="BBMobileSDK::Course") Course GetCourse();
    public native void SetCourse(@SmartPtr(paramType="BBMobileSDK::Course") Course c);

    @Override
    public native long GetGenerateDate();
    @Override
    public native void SetGenerateDate(long g);

    @Override
    public native @StdString String GetId();
    @Override
    public native void SetId(@StdString String s);

    @Override
    public native int GetStreamEventType();
    @Override
    public native void SetStreamEventType(int r);

    // Unlike Alert, this class also redeclares the stream id accessors.
    @Override
    public native @StdString String GetStreamId();
    @Override
    public native void SetStreamId(@StdString String s);
}
