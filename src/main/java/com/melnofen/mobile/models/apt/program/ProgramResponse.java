package com.melnofen.mobile.models.apt.program;

import com.melnofen.mobile.models.apt.program.bean.ProgramBean;
import com.melnofen.mobile.models.student.BaseResponse;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

/**
 * Binds to the native BBMobileSDK::ProgramResponse, which carries a single Program held through a
 * smart pointer.
 */
@Name("ProgramResponse")
@Namespace("BBMobileSDK")
@Platform(include = "deviceapis/models/apt/program/ProgramResponse.h", link = "BlackboardMobile")
public class ProgramResponse extends BaseResponse {

    /**
     * This field exists only on the Java side and is not stored natively. It is null until
     * setProgramBean is called, and null on any new wrapper made from the same native pointer.
     */
    public ProgramBean programBean;

    // Allocates a new native ProgramResponse
    public ProgramResponse() { allocate(); }
    // Used only by Java to turn C++ objects into Java objects
    public ProgramResponse(Pointer p) { super(p); }
    // Used only by Java to turn C++ objects into array of Java objects
    public ProgramResponse(int size) { allocateArray(size); }
    private native void allocate();
    private native void allocateArray(int size);

    public ProgramBean getProgramBean() {
        return programBean;
    }

    public void setProgramBean(ProgramBean programBean) {
        this.programBean = programBean;
    }

    /**
     * The program is passed as a native smart pointer rather than by value.
     */
    @SmartPtr(retType = "BBMobileSDK::Program")
    public native Program GetProgram();
    @SmartPtr(paramType = "BBMobileSDK::Program")
    public native void SetProgram(Program program);
}
