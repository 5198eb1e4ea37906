/*
 * Pairs a native academic plan response, which holds one academic plan reached through a smart
 * pointer, with a bean field that exists only on the Java side. The bean is set and read only
 * through its own accessors and is never derived from GetMyAcademicPlan, so callers fill it
 * themselves.
 */
package com.melnofen.mobile.planner.model.plan;

import com.melnofen.mobile.planner.model.plan.bean.PepAcademicPlanBean;
import com.melnofen.mobile.models.shared.SharedBaseResponse;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Name("PepAcademicPlanResponse")
@Namespace("BBMobileSDK")
@Platform(include="planner/model/plan/PepAcademicPlanResponse.h", link = "BlackboardMobile")
public class PepAcademicPlanResponse extends SharedBaseResponse {

    /**
     * Null until setMyAcademicPlanBean runs, and neither copied into nor read from native memory.
     */
    private PepAcademicPlanBean myAcademicPlanBean;
    public PepAcademicPlanResponse() {
        allocate();
    }

    private native void allocate();
    public PepAcademicPlanResponse(int size) {
        allocateArray(size);
    }
    private native void allocateArray(int size);
    public PepAcademicPlanResponse(Pointer p) { super(p); }

    public native @SmartPtr(retType = "BBMobileSDK::PepAcademicPlan") PepAcademicPlan GetMyAcademicPlan();
    public native @SmartPtr(paramType = "BBMobileSDK::PepAcademicPlan") void SetMyAcademicPlan(PepAcademicPlan value);

    public void setMyAcademicPlanBean(PepAcademicPlanBean bean) {
        myAcademicPlanBean = bean;
    }

    public PepAcademicPlanBean getMyAcademicPlanBean() {
        return myAcademicPlanBean;
    }
}
