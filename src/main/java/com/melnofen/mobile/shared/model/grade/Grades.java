package com.melnofen.mobile.shared.model.grade;

import com.melnofen.mobile.shared.model.course.Course;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;

/**
 * Native wrapper holding one Course, which is passed across through a smart pointer.
 */
@Name("Grades")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/course/Course.h", "shared/model/grade/Grades.h"}, link = "BlackboardMobile")
public class Grades extends Pointer{

    public Grades() { allocate(); }
    // Wraps existing native memory; GradesResponse builds each element this way.
    public Grades(Pointer p) { super(p); }
    public Grades(int size) { allocateArray(size); }

    private native void allocate();
    private native void allocateArray(int size);

    @SmartPtr(retType = "BBMobileSDK::Course") public native Course GetCourse();
    @SmartPtr(paramType = "BBMobileSDK::Course") public native void SetCourse(Course course);

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends Grades> list) {
        for (int i = 0; i < list.size(); i++) {
            Grades slot = position(i);
            slot.put(list.get(i));
        }
        position(0);
    }

    public native @Name("operator =") @ByRef Grades put(@ByRef Grades other);
}
