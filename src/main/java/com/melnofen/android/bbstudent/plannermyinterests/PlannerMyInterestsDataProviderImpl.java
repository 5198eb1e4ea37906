package com.melnofen.android.bbstudent.plannermyinterests;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbstudent.plannermyinterests.util.PlannerMyInterestsSDKUtil;
import com.melnofen.android.bbstudent.util.CommonExceptionUtil;
import com.melnofen.android.plannermyinterests.PlannerMyInterestsDataProvider;
import com.melnofen.android.plannermyinterests.data.MyInterestsData;
import com.melnofen.mobile.planner.consts.PlannerConstantEnum;
import com.melnofen.mobile.planner.model.ftue.UserPreferenceResponse;
import com.melnofen.mobile.planner.service.BBPlannerFTUEService;

/**
 * @modulegroup Planner
 * @impl_for com.melnofen.android.plannermyinterests.PlannerMyInterestsDataProvider
 * <p>
 * This Class to be used to complete the my interests screen's data provider
 */
public class PlannerMyInterestsDataProviderImpl extends PlannerMyInterestsDataProvider {

    /**
     * Each provider creates its own service instance in the constructor.
     */
    private BBPlannerFTUEService ftueService;

    public PlannerMyInterestsDataProviderImpl()
    {
        ftueService = new BBPlannerFTUEService();
    }

    /**
     * Gets the current user's my interest items
     *
     * @param forceFetchInLocalCache If "true" must fetch user's my interest items from local cache
     * @return the my interests data model
     */
    @Override
    public MyInterestsData getMyInterests(boolean forceFetchInLocalCache) {
        // True reads the stored preference and false forces a refresh. Both go through the same
        // converter, which throws if the response carries an error.
        UserPreferenceResponse response = forceFetchInLocalCache ? ftueService.getPersonalPreference()
                : ftueService.refreshPersonalPreference(true);
        return PlannerMyInterestsSDKUtil.convertSDKUserPreferenceResponse(response);
    }

    /**
     * Commit user's my interest items to sdk
     *
     * @param myInterests the my interests data model
     * @param isFirstTimeConfig to indicate the operation is in first time configuration or just simply view
     */
    @Override
    public void commitMyInterests(MyInterestsData myInterests, boolean isFirstTimeConfig) throws CommonException {
        // First-time configuration writes the interests with SET_MY_INTERESTS_BATCH, and later
        // edits use UPDATE_MY_INTERESTS. The method returns nothing, so failures surface only as
        // exceptions from checkException.
        CommonExceptionUtil.checkException(ftueService.configurePersonalPreferenceByType(
                PlannerMyInterestsSDKUtil.convertMyInterestDataToUserPreferenceBean(myInterests),
                isFirstTimeConfig ? PlannerConstantEnum.UserPrefCtrl.SET_MY_INTERESTS_BATCH :
                        PlannerConstantEnum.UserPrefCtrl.UPDATE_MY_INTERESTS), false);
    }
}
