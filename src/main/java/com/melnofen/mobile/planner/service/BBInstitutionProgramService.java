/*
 * Wraps the native institution program service through JavaCPP, covering program details, a
 * program's plan list and a plan's curriculum. Every public method returns null for a null id
 * without calling native code. Otherwise it calls the matching private native method and passes
 * the response to a Construct helper that attaches Java beans to it. The get and refresh variants
 * of each lookup share the same helper, so their returned responses carry the same bean fields.
 * The two deprecated curriculum methods feed the same curriculum helper as their replacements.
 */
package com.melnofen.mobile.planner.service;

import com.melnofen.mobile.planner.model.plan.PlanGroup;
import com.melnofen.mobile.planner.model.plan.PlanListResponse;
import com.melnofen.mobile.planner.model.plan.bean.PlanGroupBean;
import com.melnofen.mobile.planner.model.program.CurriculumResponse;
import com.melnofen.mobile.planner.model.program.CurriculumResult;
import com.melnofen.mobile.planner.model.program.InstitutionalProgram;
import com.melnofen.mobile.planner.model.program.ProgramDetailResponse;
import com.melnofen.mobile.planner.model.program.bean.CurriculumResultBean;
import com.melnofen.mobile.planner.model.program.bean.InstitutionalProgramBean;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Platform(include = "planner/service/InstitutionProgramService.h",link = "BlackboardMobile")
@Name("InstitutionProgramService")
@Namespace("BBMobileSDK")
public class BBInstitutionProgramService extends Pointer {
    /**
     * Allocates a new native service; the Pointer overload wraps an existing native object
     * instead.
     */
    public BBInstitutionProgramService() {
        super();
        allocate();
    }

    public BBInstitutionProgramService(Pointer p) {
        super(p);
    }

    public native void allocate();

    public ProgramDetailResponse getProgramDetailById(String programId){
        if(programId==null) return null;
        ProgramDetailResponse detailResponse =  GetProgramDetailById(programId);
        ConstructProgramDetailResponse(detailResponse);
        return detailResponse;
    }


    /**
     * The program's plan groups come back with a bean list set whenever the response is non-null
     * and not isNull().
     */
    public PlanListResponse getPlanListById(String programId) {
        if(programId==null) return null;
        PlanListResponse planListResponse = GetPlanListById(programId);
        ConstructPlanListResponse(planListResponse);
        return planListResponse;
    }

    /**
     * Deprecated; the id is passed to GetProgramCurriculumById and the result is built exactly as
     * in getCurriculumByPlanId.
     */
    @Deprecated
    public CurriculumResponse getProgramCurriculumById(String planId){
        if(planId==null) return null;
        CurriculumResponse result =  GetProgramCurriculumById(planId);
        ConstructCurriculumResponse(result);
        return result;
    }

    public CurriculumResponse getCurriculumByPlanId(String planId){
        if(planId==null) return null;
        CurriculumResponse result =  GetCurriculumByPlanId(planId);
        ConstructCurriculumResponse(result);
        return result;
    }

    /**
     * getFromServer is passed straight through to the native refresh.
     */
    public ProgramDetailResponse refreshProgramDetailById(String programId, boolean getFromServer){
        if(programId==null) return null;
        ProgramDetailResponse result =  RefreshProgramDetailById(programId, getFromServer);
        ConstructProgramDetailResponse(result);
        return result;

    }

    /**
     * Deprecated refresh; same null check and curriculum helper as refreshCurriculumByPlanId.
     */
    @Deprecated
    public CurriculumResponse refreshProgramCurriculumById(String planId,  boolean getFromServer){
        if(planId==null) return null;
        CurriculumResponse result = RefreshProgramCurriculumById(planId, getFromServer);
        ConstructCurriculumResponse(result);
        return result;

    }
    public CurriculumResponse refreshCurriculumByPlanId(String planId, boolean getFromServer){
        if(planId==null) return null;
        CurriculumResponse result = RefreshCurriculumByPlanId(planId, getFromServer);
        ConstructCurriculumResponse(result);
        return result;

    }

    /**
     * A missing program leaves programBean unset, so the response can be non-null with no bean.
     */
    private void ConstructProgramDetailResponse(ProgramDetailResponse detailResponse){
        if ((detailResponse!=null) && (!detailResponse.isNull())) {
            InstitutionalProgram program = detailResponse.GetProgram();
            if(program!=null) detailResponse.setProgramBean(new InstitutionalProgramBean(program));
        }
    }


    /**
     * Unlike the program-list service, the bean list is always set on a usable response: with a
     * null groups pointer it stays empty.
     */
    private void ConstructPlanListResponse(PlanListResponse planListResponse){
        if ((planListResponse!=null) && (!planListResponse.isNull())) {
            Pointer planGroupsPointer = planListResponse.GetPlanGroups();
            ArrayList<PlanGroupBean> planGroupBeans = new ArrayList<PlanGroupBean>();
            if (planGroupsPointer != null) {
                // One bean per index from 0 to capacity() - 1; a capacity of 2 wraps positions 0
                // and 1 as PlanGroup objects in that order.
                for (int i = 0; i < planGroupsPointer.capacity(); i++) {
                    PlanGroup planGroup = new PlanGroup(planGroupsPointer.position(i));
                    planGroupBeans.add(new PlanGroupBean(planGroup));
                }
            }
            planListResponse.setPlanGroupBeans(planGroupBeans);
        }
    }

    /**
     * The curriculum bean is set only when the native result is non-null; otherwise the response
     * keeps whatever bean it already had.
     */
    private void ConstructCurriculumResponse(CurriculumResponse curriculumResponse){
        if ((curriculumResponse!=null) && (!curriculumResponse.isNull())) {
            CurriculumResult result = curriculumResponse.GetCurriculumResult();
            if (result != null)
                curriculumResponse.setCurriculumResultBean(new CurriculumResultBean(result));
        }
    }

    /**
     * Native methods return smart pointers of the named C++ types, wrapped as the Java response
     * classes.
     */
    @SmartPtr(retType = "BBMobileSDK::CurriculumResponse")
    private native CurriculumResponse GetProgramCurriculumById(String programId);

    @SmartPtr(retType = "BBMobileSDK::CurriculumResponse")
    private native CurriculumResponse GetCurriculumByPlanId(String planId);

    @SmartPtr(retType = "BBMobileSDK::PlanListResponse")
    private native PlanListResponse GetPlanListById(String programId);

    @SmartPtr(retType = "BBMobileSDK::ProgramDetailResponse")
    private native ProgramDetailResponse GetProgramDetailById(String programId);

    @SmartPtr(retType = "BBMobileSDK::ProgramDetailResponse")
    private native ProgramDetailResponse RefreshProgramDetailById(String programId, boolean getFromServer);


    @SmartPtr(retType = "BBMobileSDK::CurriculumResponse")
    private native CurriculumResponse RefreshProgramCurriculumById(String programId, boolean getFromServer);

    @SmartPtr(retType = "BBMobileSDK::CurriculumResponse")
    private native CurriculumResponse RefreshCurriculumByPlanId(String planId, boolean getFromServer);

}
