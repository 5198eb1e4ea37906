/*
 * Java binding, built with JavaCPP, for a native academic plan service. Each public method
 * forwards to a private native method whose name starts with a capital letter. When a response
 * comes back, the method builds a Java AcademicPlanBean from the native plan and stores it on the
 * response, so callers read plain Java data. A null native response is returned as null without a
 * bean, and the object must be backed by native memory, either through allocate() or by wrapping
 * an existing pointer.
 */
package com.melnofen.mobile.api.deviceapi.apt;

import com.melnofen.mobile.models.apt.academicplan.AcademicPlan;
import com.melnofen.mobile.models.apt.academicplan.AcademicPlanListResponse;
import com.melnofen.mobile.models.apt.academicplan.AcademicPlanResponse;
import com.melnofen.mobile.models.apt.academicplan.bean.AcademicPlanBean;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Name("AcademicPlanService")
@Namespace("BBMobileSDK")
@Platform(include = "deviceapis/services/apt/AcademicPlanService.h", link = {"BlackboardMobile"})
public class BBAcademicPlanService extends Pointer {

    // allocate() creates the native service object and stores its address in this Pointer, which
    // every native method below acts on.
    public BBAcademicPlanService() {
        allocate();
    }

    // Wraps a native service created elsewhere instead of allocating a new one.
    public BBAcademicPlanService(Pointer instance) {
        super(instance);
    }

    // The native result comes back as a smart pointer of the named C++ type, which JavaCPP maps
    // onto the Java response object.
    @SmartPtr(retType = "BBMobileSDK::AcademicPlanResponse")
    private native AcademicPlanResponse GetMyAcademicPlan();

    public AcademicPlanResponse getMyAcademicPlan() {
        AcademicPlanResponse response = GetMyAcademicPlan();

        if (response != null) {
            AcademicPlan plan = response.GetAcademicPlan();
            response.setAcademicPlanBean(new AcademicPlanBean(plan));
        }

        return response;
    }

    @SmartPtr(retType = "BBMobileSDK::AcademicPlanResponse")
    private native AcademicPlanResponse RefreshMyAcademicPlan(boolean forceRefresh);

    // Same bean step as getMyAcademicPlan, with forceRefresh passed straight through to the native
    // call.
    public AcademicPlanResponse refreshMyAcademicPlan(boolean forceRefresh) {
        AcademicPlanResponse response = RefreshMyAcademicPlan(forceRefresh);

        if (response != null) {
            AcademicPlan plan = response.GetAcademicPlan();
            response.setAcademicPlanBean(new AcademicPlanBean(plan));
        }

        return response;
    }

    @SmartPtr(retType = "BBMobileSDK::AcademicPlanResponse")
    private native AcademicPlanResponse SwitchMyAcademicPlanById(String planId, String programId, boolean forceRefresh);

    public AcademicPlanResponse switchMyAcademicPlanById(String planId, String programId, boolean forceRefresh) {

        AcademicPlanResponse response = null;
        // Both ids are required; if either is null, the native service is not called and null is
        // returned.
        if (planId != null && programId != null) {
            response = SwitchMyAcademicPlanById(planId, programId, forceRefresh);

            if (response != null) {
                AcademicPlan plan = response.GetAcademicPlan();
                response.setAcademicPlanBean(new AcademicPlanBean(plan));
            }
        }

        return response;
    }

    @SmartPtr(retType = "BBMobileSDK::AcademicPlanListResponse")
    private native AcademicPlanListResponse RefreshAcademicPlanList(boolean forceRefresh);

    public AcademicPlanListResponse refreshAcademicPlanList(boolean forceRefresh) {
        AcademicPlanListResponse response = RefreshAcademicPlanList(forceRefresh);

        if (response != null) {
            ArrayList<AcademicPlan> academicPlans =  response.getAcademicPlans();

            ArrayList<AcademicPlanBean> academicPlanBeans = new ArrayList<AcademicPlanBean>();
            // Entries that are null references or wrap a null native address are skipped, so the
            // bean list can be shorter than the plan list: three plans with one null entry give
            // two beans.
            for (AcademicPlan academicPlan : academicPlans) {
                if (academicPlan != null && !academicPlan.isNull()) {
                    AcademicPlanBean bean = new AcademicPlanBean(academicPlan);
                    academicPlanBeans.add(bean);
                }
            }

            response.setPlanBeans(academicPlanBeans);
        }

        return response;
    }

    @SmartPtr(retType = "BBMobileSDK::AcademicPlanResponse")
    private native AcademicPlanResponse UpdatePrimaryProgram(String programId, boolean forceRefresh);

    public AcademicPlanResponse updatePrimaryProgram(String programId, boolean forceRefresh) {
        // A null program id returns null before any native call.
        if (programId == null) return null;

        AcademicPlanResponse response = UpdatePrimaryProgram(programId, forceRefresh);

        // Here the bean is stored only when the response also holds a plan, and it is written to
        // the field directly rather than through the setter.
        if (response != null && response.GetAcademicPlan() != null) {
            response.academicPlanBean = new AcademicPlanBean(response.GetAcademicPlan());
        }

        return response;
    }

    public native void allocate();
}
