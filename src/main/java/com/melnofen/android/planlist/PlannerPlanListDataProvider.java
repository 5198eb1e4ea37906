package com.melnofen.android.planlist;

import android.support.annotation.NonNull;

import com.melnofen.android.appkit.dataprovider.BaseDataProviderImpl;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.planlist.model.Plan;

import java.util.List;

/**
 * the Data Provider of Planner Plan List
 */
public abstract class PlannerPlanListDataProvider extends BaseDataProviderImpl {

    /**
     * Get plan list by provided program id
     *
     * @param programId Must be a valid program id
     *
     * @return A list of the program which contains Plan List
     */
    public abstract List<Plan> getPlanList(@NonNull String programId) throws CommonException;
}
