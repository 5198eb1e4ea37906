/*
 * Turns the SDK plan list response into a flat list of Plan models. A null response or one
 * carrying an error ends in a CommonException. Otherwise every non-null plan in every non-null
 * group is copied in group order, and its numeric degree code is mapped to DegreeType.
 */
package com.melnofen.android.bbstudent.planlist.util;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbstudent.util.CommonExceptionUtil;
import com.melnofen.android.planlist.model.DegreeType;
import com.melnofen.android.planlist.model.Plan;
import com.melnofen.mobile.android.bbfoundation.exception.CommonError;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.planner.consts.PlannerConstantEnum;
import com.melnofen.mobile.planner.model.plan.PlanListResponse;
import com.melnofen.mobile.planner.model.plan.bean.PlanBean;
import com.melnofen.mobile.planner.model.plan.bean.PlanGroupBean;
import com.melnofen.mobile.models.shared.SharedBaseResponse;

import java.util.ArrayList;
import java.util.List;

public class PlannerPlanListSDKUtil {

    /**
     * Checks run before any conversion, so a failed response never yields a partial list.
     */
    public static List<Plan> convertSdkPlanListResponseToPlanList(PlanListResponse response) throws CommonException {
        if (response == null) {
            throw new CommonException(CommonError.GENERAL);
        }

        checkResponse(response);

        // Stays null when the response has no groups at all, while groups that exist but hold no
        // plans give an empty list. Callers therefore see two different empty results.
        List<Plan> result = null;
        if (!CollectionUtil.isEmpty(response.getPlanGroupBeans())) {
            result = new ArrayList<>();

            for(PlanGroupBean groupBean : response.getPlanGroupBeans()) {
                // Null groups and groups without plans are skipped instead of failing the whole
                // conversion.
                if (groupBean != null && !CollectionUtil.isEmpty(groupBean.getPlans())) {
                    for(PlanBean planBean : groupBean.getPlans()) {
                        if (planBean != null) {
                            Plan plan = new Plan();

                            // Only the id, name and degree are carried over to the Plan.
                            plan.setPlanId(planBean.getId());
                            plan.setName(planBean.getName());
                            plan.setDegree(toDegreeType(planBean.getDegree()));
                            result.add(plan);
                        }
                    }
                }
            }
        }

        return result;
    }

    /**
     * An unknown code, for which getTypeFromValue returns null, falls back to ASSOCIATE. So does
     * any enum value other than the three listed below.
     */
    private static DegreeType toDegreeType(int degree) {
        PlannerConstantEnum.ProgramDegreeType type = PlannerConstantEnum.ProgramDegreeType.getTypeFromValue(degree);

        if (type == null) {
            return DegreeType.ASSOCIATE;
        } else {
            switch (type) {
            case ASSOCIATE:             return DegreeType.ASSOCIATE;
            case TECHNICAL_DIPLOMA:     return DegreeType.TECHNICAL_DIPLOMA;
            case CERTIFICATE:           return DegreeType.CERTIFICATE;
            default:                    return DegreeType.ASSOCIATE;
            }
        }
    }

    // Throws the error carried by the response, if any
    private static void checkResponse(SharedBaseResponse response) throws CommonException {
        // A null result means the response carries no error, so the method returns normally and
        // conversion goes on.
        CommonException exception = CommonExceptionUtil.convert(response);
        if (exception != null) {
            throw exception;
        }
    }
}
