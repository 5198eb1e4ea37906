/*
 * Wraps a native response that carries a list of academic plans, the active plan id and a
 * new-program-admitted flag, plus whatever BaseResponse adds. The plan list crosses as a native
 * vector, and setAcademicPlans and getAcademicPlans convert it to and from an ArrayList of
 * AcademicPlan wrappers. planBeans lives only on the Java side.
 */
package com.melnofen.mobile.models.apt.academicplan;

import com.melnofen.mobile.models.apt.academicplan.bean.AcademicPlanBean;
import com.melnofen.mobile.models.student.BaseResponse;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Platform(include="deviceapis/models/apt/academicplan/AcademicPlanListResponse.h",
        link="BlackboardMobile")
@Name("AcademicPlanListResponse")
@Namespace("BBMobileSDK")
public class AcademicPlanListResponse extends BaseResponse {
    public AcademicPlanListResponse() {
        allocate();
    }

    /**
     * Wraps an existing native response without allocating, for example one returned from a native
     * service call.
     */
    public AcademicPlanListResponse(Pointer p) {
        super(p);
    }

    public AcademicPlanListResponse(int size) {
        allocateArray(size);
    }

    private native void allocate();
    private native void allocateArray(int size);

    @StdString
    public native String GetActivePlanId();

    public native void SetActivePlanId(@StdString String input);

    @Adapter("VectorAdapter<BBMobileSDK::AcademicPlan>")
    public native AcademicPlan GetAcademicPlans();

    public native void SetAcademicPlans(@Adapter("VectorAdapter<BBMobileSDK::AcademicPlan>")
                                                  AcademicPlan academicPlans);

    public native boolean GetIsNewProgramAdmitted();

    public native void SetIsNewProgramAdmitted(boolean input);

    /**
     * Java-only field that is never written to or read from native memory. It stays null until
     * setPlanBeans is called, and a new wrapper made over the same native response won't see it.
     */
    private ArrayList<AcademicPlanBean> planBeans;

    public ArrayList<AcademicPlanBean> getPlanBeans() {
        return planBeans;
    }

    public void setPlanBeans(ArrayList<AcademicPlanBean> planBeans) {
        this.planBeans = planBeans;
    }

    /**
     * Allocates a native array sized to the list, copies each plan into it through
     * AcademicPlan.AddList, then hands it to the native setter as a vector.
     */
    public void setAcademicPlans(ArrayList<AcademicPlan> list) {
        AcademicPlan academicPlan = new AcademicPlan(list.size());
        academicPlan.AddList(list);
        SetAcademicPlans(academicPlan);
    }

    /**
     * Returns an empty list if the native vector comes back null; otherwise it holds one
     * AcademicPlan wrapper per element, with the count taken from capacity(). For two plans, the
     * wrappers sit at positions 0 and 1.
     */
    public ArrayList<AcademicPlan> getAcademicPlans() {
        AcademicPlan academicPlan = GetAcademicPlans();
        ArrayList<AcademicPlan> result = new ArrayList<AcademicPlan>();
        if (academicPlan != null) {
            for (int i = 0; i < academicPlan.capacity(); i++) {
                AcademicPlan plan = new AcademicPlan(academicPlan.position(i));
                result.add(plan);
            }
        }
        return result;
    }
}
