/*
 * Binds a native SubProgramResponse that carries one SubProgram through a smart pointer, alongside
 * a SubProgramBean field held only in Java. The three constructors follow the usual JavaCPP
 * pattern: allocate one, wrap an existing pointer, or allocate an array.
 */
package com.melnofen.mobile.models.apt.program;

import com.melnofen.mobile.models.apt.program.bean.SubProgramBean;
import com.melnofen.mobile.models.student.BaseResponse;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Name("SubProgramResponse")
@Platform(include="deviceapis/models/apt/program/SubProgramResponse.h", link = "BlackboardMobile")
@Namespace("BBMobileSDK")
public class SubProgramResponse extends BaseResponse {
    /**
     * Lives only on the Java wrapper. No native call in this class reads or writes it, so it is
     * not part of the native response.
     */
    public SubProgramBean subProgramBean;

    public SubProgramBean getSubProgramBean() { return this.subProgramBean; }

    public void setSubProgramBean(SubProgramBean subProgramBean) {
        this.subProgramBean = subProgramBean;
    }

    public SubProgramResponse() {
        allocate();
    }

    public SubProgramResponse(Pointer p) {
        super(p);
    }

    public SubProgramResponse(int size) {
        allocateArray(size);
    }

    private native void allocate();

    private native void allocateArray(int size);

    /**
     * Returns the contained SubProgram through the smart pointer. The setter below stores one the
     * same way.
     */
    public native @SmartPtr(retType = "BBMobileSDK::SubProgram") SubProgram GetSubProgram();

    public native @SmartPtr(paramType = "BBMobileSDK::SubProgram") void SetSubProgram(SubProgram paramType);
}
