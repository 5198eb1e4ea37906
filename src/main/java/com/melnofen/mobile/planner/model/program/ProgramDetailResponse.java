/*
 * Wraps a native BBMobileSDK::ProgramDetailResponse built on SharedBaseResponse. It exposes one
 * InstitutionalProgram through a C++ smart pointer and an int plan action, and it also keeps a
 * Java-only InstitutionalProgramBean.
 */
package com.melnofen.mobile.planner.model.program;

import com.melnofen.mobile.planner.model.program.bean.InstitutionalProgramBean;
import com.melnofen.mobile.models.shared.SharedBaseResponse;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Platform(include = "planner/model/program/ProgramDetailResponse.h", link = "BlackboardMobile")
@Namespace("BBMobileSDK") @Name("ProgramDetailResponse")
public class ProgramDetailResponse extends SharedBaseResponse {
    public ProgramDetailResponse(Pointer p) { super(p); }
    public ProgramDetailResponse(int size) {
        allocateArray(size);
    }
    public ProgramDetailResponse() {
        allocate();
    }
    private native void allocate();
    private native void allocateArray(int size);

    /**
     * Stored only on this Java object, outside native memory. It starts null, and neither
     * GetProgram nor SetProgram reads or writes it.
     */
    private InstitutionalProgramBean programBean;

    public InstitutionalProgramBean getProgramBean() {
        return programBean;
    }

    public void setProgramBean(InstitutionalProgramBean programBean) {
        this.programBean = programBean;
    }

    /**
     * The native getter returns a smart pointer to InstitutionalProgram, which is wrapped as a
     * Java object.
     */
    @SmartPtr(retType = "BBMobileSDK::InstitutionalProgram")
    public native InstitutionalProgram GetProgram();

    public native int GetPlanAction();

    /**
     * The wrapper is passed to the native setter as a smart pointer of type
     * BBMobileSDK::InstitutionalProgram.
     */
    @SmartPtr(paramType = "BBMobileSDK::InstitutionalProgram")
    public native void SetProgram(InstitutionalProgram program);

    public native void SetPlanAction(int planAction);

}
