/*
 * Wraps a native ProgramRequirementInfo holding an id and a name as std::string values, which
 * cross into Java as String through the string annotation on each accessor. CourseRequisite links
 * to this object through a smart pointer.
 */
package com.melnofen.mobile.models.apt.course;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Name("ProgramRequirementInfo")
@Namespace("BBMobileSDK")
@Platform(include="deviceapis/models/apt/course/ProgramRequirementInfo.h", link="BlackboardMobile")
public class ProgramRequirementInfo extends Pointer {

    public ProgramRequirementInfo() {
        allocate();
    }

    public ProgramRequirementInfo(Pointer p) {
        super(p);
    }

    /**
     * Allocates a contiguous native array of size objects, whose elements are reached by moving
     * this wrapper's position.
     */
    public ProgramRequirementInfo(int size) {
        allocateArray(size);
    }

    @StdString public native String GetId();
    public native void SetId(@StdString String id);
    @StdString public native String GetName();
    public native void SetName(@StdString String name);

    private native void allocate();
    private native void allocateArray(int size);
}
