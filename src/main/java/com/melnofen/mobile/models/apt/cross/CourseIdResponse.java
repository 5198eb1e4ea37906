/*
 * Binds through JavaCPP to a native response that carries a course id, adding a string getter and
 * setter on top of BaseResponse.
 */
package com.melnofen.mobile.models.apt.cross;

import com.melnofen.mobile.models.student.BaseResponse;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Name("CourseIdResponse")
@Namespace("BBMobileSDK")
@Platform(include={"deviceapis/models/apt/cross/CourseIdResponse.h"},link={"BlackboardMobile"})
public class CourseIdResponse extends BaseResponse {
    // Allocates a new native object, whereas the int constructor allocates a native array of that
    // many objects.
    public CourseIdResponse() { allocate(); }
    private native void allocate();
    public CourseIdResponse(int size) { allocateArray(size); }
    private native void allocateArray(int size);
    // Wraps existing native memory without allocating anything.
    public CourseIdResponse(Pointer p) { super(p); }

    // The std::string result is converted into a new Java String on each call.
    @StdString public native String GetId();
    public native void SetId(@StdString String courseId);
}
