package com.melnofen.mobile.shared.model.grade;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;

//Courses.h
//Courses.java
@Namespace("BBMobileSDK")
@Name("Courses")
@Platform(include = "shared/model/grade/Courses.h", link = "BlackboardMobile")
public class Courses  extends Pointer{

    /**
     * One course entry of CourseGradeRequest; allocate creates a native object that is freed with
     * this Pointer.
     */
    public Courses() {
        allocate();
    }

    public Courses(int size) {
        allocateArray(size);
    }

    public Courses(Pointer p) {
        super(p);
    }

    private native void allocate();

    private native void allocateArray(int size);

    public native @StdString String GetCourseId();
    public native void SetCourseId(@StdString String courseId);

    public native @StdString String GetRole();
    public native void SetRole(@StdString String role);

    /**
     * Organization is a plain flag, while role and course id cross as std::string.
     */
    public native boolean GetOrganization();
    public native void SetOrganization(boolean organization);

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends Courses> list) {
        for (int i = 0; i < list.size(); i++) {
            Courses slot = position(i);
            slot.put(list.get(i));
        }
        position(0);
    }

    public native @Name("operator =") @ByRef Courses put(@ByRef Courses other);
}
