/*
 * Binds Java to a native BBMobileSDK CourseDetail through JavaCPP, reading and writing its integer
 * credit count and string serial code.
 */
package com.melnofen.mobile.models.student.course;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Namespace("BBMobileSDK")
@Name("CourseDetail")
@Platform(include = "deviceapis/models/student/course/CourseDetail.h",link = "BlackboardMobile")
public class CourseDetail extends Pointer {
    public CourseDetail() { allocate(); }
    private native void allocate();
    public CourseDetail(Pointer p) { super(p); }
    /**
     * Allocates a native array of size default-constructed details; the other constructors make
     * one object or wrap an existing address.
     */
    public CourseDetail(int size) { allocateArray(size); }
    private native void allocateArray(int size);

    public native int GetCredits();
    public native void SetCredits(int Credits);

    public native @StdString String GetSerialCode();
    public native void SetSerialCode(@StdString String SerialCode);
}
