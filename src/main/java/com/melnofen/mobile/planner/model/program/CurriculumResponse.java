/*
 * Wraps a native BBMobileSDK::CurriculumResponse that builds on SharedBaseResponse. It exposes the
 * response's CurriculumResult through a C++ smart pointer, and it also holds a Java-only
 * CurriculumResultBean.
 */
package com.melnofen.mobile.planner.model.program;

import com.melnofen.mobile.planner.model.program.bean.CurriculumResultBean;
import com.melnofen.mobile.models.shared.SharedBaseResponse;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Platform(include = "planner/model/program/CurriculumResponse.h", link = "BlackboardMobile")
@Namespace("BBMobileSDK") @Name("CurriculumResponse")
public class CurriculumResponse extends SharedBaseResponse {
    public CurriculumResponse(Pointer p) { super(p); }
    public CurriculumResponse(int size) {
        allocateArray(size);
    }
    public CurriculumResponse() {
        allocate();
    }
    private native void allocate();
    private native void allocateArray(int size);

    /**
     * Lives only on this Java wrapper, not in native memory. A new wrapper built from the same
     * address therefore starts with null here, and SetCurriculumResult does not change it.
     */
    private CurriculumResultBean curriculumResultBean;

    public CurriculumResultBean getCurriculumResultBean() {
        return curriculumResultBean;
    }

    public void setCurriculumResultBean(CurriculumResultBean curriculumResultBean) {
        this.curriculumResultBean = curriculumResultBean;
    }

    /**
     * The C++ getter returns a smart pointer to CurriculumResult, which JavaCPP presents as a
     * CurriculumResult wrapper.
     */
    @SmartPtr(retType = "BBMobileSDK::CurriculumResult")
    public native CurriculumResult GetCurriculumResult();

    @SmartPtr(paramType = "BBMobileSDK::CurriculumResult")
    public native void SetCurriculumResult(CurriculumResult curriculumResult);

}
