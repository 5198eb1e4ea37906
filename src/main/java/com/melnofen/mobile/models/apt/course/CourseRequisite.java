/*
 * Wraps a native CourseRequisite through JavaCPP, exposing its requisite string, integer status
 * and a linked ProgramRequirementInfo held by a native smart pointer. Each accessor is a direct
 * native call, so nothing is cached in Java and a read after a write reflects the native object.
 */
package com.melnofen.mobile.models.apt.course;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Name("CourseRequisite")
@Namespace("BBMobileSDK")
@Platform(include="deviceapis/models/apt/course/CourseRequisite.h", link="BlackboardMobile")
public class CourseRequisite extends Pointer {

    public CourseRequisite() {
        allocate();
    }

    /**
     * Wraps an existing native address without allocating, for adopting an object that already
     * exists natively.
     */
    public CourseRequisite(Pointer p) {
        super(p);
    }

    public CourseRequisite(int size) {
        allocateArray(size);
    }

    @StdString public native String GetRequisites();
    public native void SetRequisites(@StdString String requisites);
    public native int GetStatus();
    public native void SetStatus(int status);

    @SmartPtr(retType="BBMobileSDK::ProgramRequirementInfo")
    public native ProgramRequirementInfo GetWithProgramRequirement();

    @SmartPtr(paramType="BBMobileSDK::ProgramRequirementInfo")
    public native void SetWithProgramRequirement(ProgramRequirementInfo withProgramRequirement);

    private native void allocate();
    private native void allocateArray(int size);
}
