/*
 * Supplies the plans of a program by asking the institution program service, looked up once in the
 * constructor, for that program id and handing the raw response to PlannerPlanListSDKUtil, which
 * builds the Plan models.
 */
package com.melnofen.android.bbstudent.planlist;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbstudent.planlist.util.PlannerPlanListSDKUtil;
import com.melnofen.android.planlist.PlannerPlanListDataProvider;
import com.melnofen.android.planlist.model.Plan;
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.planner.service.BBInstitutionProgramService;

import java.util.List;

public class PlannerPlanListDataProviderImpl extends PlannerPlanListDataProvider {
    @Override
    public List<Plan> getPlanList(String programId) throws CommonException {
        // A null response or an error carried by the response reaches the caller as a
        // CommonException thrown by the converter.
        return PlannerPlanListSDKUtil.convertSdkPlanListResponseToPlanList(institutionProgramService.getPlanListById(programId));
    }

    private BBInstitutionProgramService institutionProgramService;

    public PlannerPlanListDataProviderImpl() {
        institutionProgramService = ServiceManager.getInstance().get(BBInstitutionProgramService.class);
    }
}
