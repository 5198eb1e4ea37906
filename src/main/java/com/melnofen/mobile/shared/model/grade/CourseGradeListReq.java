/*
 * A native-backed request record that carries a course id and a role. Both cross the boundary as
 * std::string values through the StdString getter and setter pairs. Instances come from a single
 * native allocation, from an int-sized native array, or from wrapping an existing native pointer.
 */
package com.melnofen.mobile.shared.model.grade;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

//CourseGradeListReq.h
//CourseGradeListReq.java
@Namespace("BBMobileSDK")
@Name("CourseGradeListReq")
@Platform(include = "shared/model/grade/CourseGradeListReq.h", link = "BlackboardMobile")
public class CourseGradeListReq extends Pointer{

    public CourseGradeListReq() {
        allocate();
    }

    public CourseGradeListReq(int size) {
        allocateArray(size);
    }

    public CourseGradeListReq(Pointer p) {
        super(p);
    }

    private native void allocate();

    private native void allocateArray(int size);

    public native @StdString String GetCourseId();
    public native void SetCourseId(@StdString String courseId);

    public native @StdString String GetRole();
    public native void SetRole(@StdString String role);
}
