/*
 * Wraps a native academic-plan service through JavaCPP, so each Java call runs the C++ method of
 * the same name. Each public method fetches a native response and, when it points at a real
 * object, attaches a Java bean built from the plan it holds before returning it.
 */
package com.melnofen.mobile.planner.service;

import com.melnofen.mobile.planner.model.plan.PepAcademicPlanResponse;
import com.melnofen.mobile.planner.model.plan.bean.PepAcademicPlanBean;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Platform(include = "planner/service/AcademicPlanService.h",link = "BlackboardMobile")
@Name("AcademicPlanService")
@Namespace("BBMobileSDK")
public class BBAcademicPlanService extends Pointer {
    /**
     * Allocates a fresh native service; the Pointer overload instead wraps one that already
     * exists.
     */
    public BBAcademicPlanService() {
        super();
        allocate();
    }

    public BBAcademicPlanService(Pointer p) {
        super(p);
    }

    public native void allocate();

    /**
     * A null or isNull() response comes back unchanged with no bean attached, so callers must
     * check before reading the bean.
     */
    public PepAcademicPlanResponse getMyAcademicPlan(){
        PepAcademicPlanResponse result = GetMyAcademicPlan();
        if ((result!=null) && (!result.isNull())) {
            result.setMyAcademicPlanBean(new PepAcademicPlanBean(result.GetMyAcademicPlan()));
        }
        return result;
    }

    public PepAcademicPlanResponse refreshMyAcademicPlan(boolean fromServer){
        PepAcademicPlanResponse result = RefreshMyAcademicPlan(fromServer);
        if ((result!=null) && (!result.isNull())){
            result.setMyAcademicPlanBean(new PepAcademicPlanBean(result.GetMyAcademicPlan()));
        }
        return result;
    }

    /**
     * Native results arrive as smart pointers of the named C++ type.
     */
    @SmartPtr(retType = "BBMobileSDK::PepAcademicPlanResponse")
    private native  PepAcademicPlanResponse GetMyAcademicPlan();

    @SmartPtr(retType = "BBMobileSDK::PepAcademicPlanResponse")
    private native  PepAcademicPlanResponse RefreshMyAcademicPlan(boolean refreshFromServer);

}
