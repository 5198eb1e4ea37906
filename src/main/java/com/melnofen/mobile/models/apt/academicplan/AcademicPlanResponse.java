/*
 * Wraps a native response holding one academic plan by smart pointer, a preview flag, an int
 * plan-updating status and a maximum number of years, on top of BaseResponse. The academicPlanBean
 * field is kept only in Java, alongside the native data.
 */
package com.melnofen.mobile.models.apt.academicplan;

import com.melnofen.mobile.models.apt.academicplan.bean.AcademicPlanBean;
import com.melnofen.mobile.models.student.BaseResponse;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Platform(include="deviceapis/models/apt/academicplan/AcademicPlanResponse.h",
        link="BlackboardMobile")
@Name("AcademicPlanResponse")
@Namespace("BBMobileSDK")
public class AcademicPlanResponse extends BaseResponse {
    public AcademicPlanResponse() {
        allocate();
    }

    public AcademicPlanResponse(Pointer p) {
        super(p);
    }

    public AcademicPlanResponse(int size) {
        allocateArray(size);
    }

    private native void allocate();
    private native void allocateArray(int size);

    public native boolean GetIsForPreview();

    public native void SetIsForPreview(boolean input);

    /**
     * The status travels as a plain int and is not interpreted here.
     */
    public native int GetPlanUpdatingStatus();

    public native void SetPlanUpdatingStatus(int input);

    @SmartPtr(retType = "BBMobileSDK::AcademicPlan")
    public native AcademicPlan GetAcademicPlan();

    @SmartPtr(paramType = "BBMobileSDK::AcademicPlan")
    public native void SetAcademicPlan(AcademicPlan input);

    public native int GetMaxYearsAllowed();

    public native void SetMaxYearsAllowed(int input);

    /**
     * Public and Java-only: it is not stored natively, is null until set, and can be reached
     * directly as well as through the accessors below.
     */
    public AcademicPlanBean academicPlanBean;
    public AcademicPlanBean getAcademicPlanBean() {
        return academicPlanBean;
    }

    public void setAcademicPlanBean(AcademicPlanBean academicPlanBean) {
        this.academicPlanBean = academicPlanBean;
    }
}
