/*
 * Wraps a native ElectiveOption whose only exposed content is one CourseSet held through a native
 * smart pointer; getting and setting it are direct native calls, and the int constructor allocates
 * a native array of that many options.
 */
package com.melnofen.mobile.models.apt.course;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Name("ElectiveOption")
@Namespace("BBMobileSDK")
@Platform(include="deviceapis/models/apt/course/ElectiveOption.h", link="BlackboardMobile")
public class ElectiveOption extends Pointer {

    public ElectiveOption() {
        allocate();
    }

    public ElectiveOption(Pointer p) {
        super(p);
    }

    public ElectiveOption(int size) {
        allocateArray(size);
    }


    @SmartPtr(retType="BBMobileSDK::CourseSet")
    public native CourseSet GetCourseSet();

    @SmartPtr(paramType="BBMobileSDK::CourseSet")
    public native void SetCourseSet(CourseSet courseSet);

    private native void allocate();
    private native void allocateArray(int size);
}
