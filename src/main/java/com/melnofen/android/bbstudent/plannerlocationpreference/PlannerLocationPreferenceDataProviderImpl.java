package com.melnofen.android.bbstudent.plannerlocationpreference;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbstudent.plannerlocationpreference.util.PlannerLocationPreferenceSDKUtil;
import com.melnofen.android.bbstudent.util.CommonExceptionUtil;
import com.melnofen.android.plannerlocationpreference.PlannerLocationPreferenceDataProvider;
import com.melnofen.android.plannerlocationpreference.model.LocationPreference;
import com.melnofen.mobile.planner.consts.PlannerConstantEnum;
import com.melnofen.mobile.planner.model.ftue.UserPreferenceResponse;
import com.melnofen.mobile.planner.service.BBPlannerFTUEService;

/**
 * This Class to be used to complete the location preference screen's data provider
 *
 * @modulegroup Planner
 * @impl_for com.melnofen.android.plannerlocationpreference.PlannerLocationPreferenceDataProvider
 */
public class PlannerLocationPreferenceDataProviderImpl extends PlannerLocationPreferenceDataProvider {

    /**
     * Each provider creates its own service instance in the constructor.
     */
    private BBPlannerFTUEService plannerFtueService;

    public PlannerLocationPreferenceDataProviderImpl(){
        plannerFtueService = new BBPlannerFTUEService();
    }

    /**
     * Gets the current user's exists location preference
     *
     * @param forceFetchInLocalCache If "true" must fetch user's location preference from local cache
     * @return the location preference data model
     */
    @Override
    public LocationPreference getLocationPreference(boolean forceFetchInLocalCache) {
        // True reads the stored preference and false forces a refresh. Both go through the same
        // converter, which throws if the response carries an error.
        UserPreferenceResponse response = forceFetchInLocalCache ? plannerFtueService.getPersonalPreference()
                : plannerFtueService.refreshPersonalPreference(true);
        return PlannerLocationPreferenceSDKUtil.convertSDKUserPreferenceResponse(response);
    }

    /**
     * Save user's preference to sdk
     *
     * @param preference the location preference data model
     * @return true once the preference is saved
     */
    @Override
    public boolean saveLocationPreference(LocationPreference preference) throws CommonException {
        // Only the location is written, through SET_OR_UPDATE_LOCATION. Failures leave through
        // checkException as exceptions, so this method never returns false.
        CommonExceptionUtil.checkException(plannerFtueService.configurePersonalPreferenceByType(
                PlannerLocationPreferenceSDKUtil.convertLocationPreferenceToUserPreferenceBean(preference),
                PlannerConstantEnum.UserPrefCtrl.SET_OR_UPDATE_LOCATION), false);
        return true;
    }
}
