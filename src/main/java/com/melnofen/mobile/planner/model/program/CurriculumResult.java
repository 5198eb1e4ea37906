/*
 * Wraps a native BBMobileSDK::CurriculumResult holding a plan name and a Curriculum that is shared
 * through a C++ smart pointer.
 */
package com.melnofen.mobile.planner.model.program;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Platform(include = "planner/model/program/CurriculumResult.h", link = "BlackboardMobile")
@Namespace("BBMobileSDK") @Name("CurriculumResult")
public class CurriculumResult extends Pointer {
    public CurriculumResult(Pointer p) { super(p); }
    public CurriculumResult(int size) {
        allocateArray(size);
    }
    public CurriculumResult() {
        allocate();
    }
    private native void allocate();
    private native void allocateArray(int size);

    /**
     * Returns the Curriculum behind the native smart pointer as a Java wrapper.
     */
    @SmartPtr(retType = "BBMobileSDK::Curriculum")
    public native Curriculum GetCurriculum();

    public native
    @StdString
    String GetPlanName();


    /**
     * The wrapper is passed as a smart pointer of type BBMobileSDK::Curriculum.
     */
    @SmartPtr(paramType = "BBMobileSDK::Curriculum")
    public native void SetCurriculum(Curriculum curriculum);

    public native void SetPlanName(@StdString String planName);

}
