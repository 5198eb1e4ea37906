/*
 * Reads and stores the student's personal information through the planner FTUE service, converting
 * between the service's preference bean and PersonalInfoData with PlannerPersonalInfoSDKUtil.
 * Reads may use the cached preference or force a refresh. Both writes send the same converted bean
 * and differ only in the control type passed with it.
 */
package com.melnofen.android.bbstudent.personalinformation;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbstudent.personalinformation.util.PlannerPersonalInfoSDKUtil;
import com.melnofen.android.bbstudent.util.CommonExceptionUtil;
import com.melnofen.android.personalinformation.PlannerPersonalInfoDataProvider;
import com.melnofen.android.personalinformation.data.PersonalInfoData;
import com.melnofen.mobile.planner.consts.PlannerConstantEnum;
import com.melnofen.mobile.planner.model.ftue.UserPreferenceResponse;
import com.melnofen.mobile.planner.model.ftue.bean.UserPreferenceBean;
import com.melnofen.mobile.planner.service.BBPlannerFTUEService;
import com.melnofen.mobile.models.shared.SharedBaseResponse;

public class PlannerPersonalInfoDataProviderImpl extends PlannerPersonalInfoDataProvider {
    /**
     * Each provider instance holds its own service object, which all three methods share.
     */
    private BBPlannerFTUEService ftueService = new BBPlannerFTUEService();

    @Override
    public PersonalInfoData getPersonalInfoData(boolean useCached) throws CommonException {
        // A true useCached takes the cached read; otherwise refreshPersonalPreference(true) is
        // called. The converter throws for a null or error response.
        UserPreferenceResponse response = useCached ? ftueService.getPersonalPreference() : ftueService.refreshPersonalPreference(true);
        return PlannerPersonalInfoSDKUtil.convertUserPreferenceToPersonalInfo(response);
    }

    @Override
    public void savePersonalInfoTemporally(PersonalInfoData personalInfoData) throws CommonException {
        // A null PersonalInfoData throws CommonException here, before any service call is made.
        UserPreferenceBean preferenceBean = PlannerPersonalInfoSDKUtil.convertPersonalInfoToUserPreferenceBean(personalInfoData);
        SharedBaseResponse response = ftueService.configurePersonalPreferenceByType(preferenceBean, PlannerConstantEnum.UserPrefCtrl.SAVE_PERSONAL_INFO);
        // The response goes to CommonExceptionUtil.checkException so that a failed save can
        // surface as the declared CommonException.
        CommonExceptionUtil.checkException(response, false);
    }

    @Override
    public void commitPersonalInfo(PersonalInfoData personalInfoData) throws CommonException {
        UserPreferenceBean preferenceBean = PlannerPersonalInfoSDKUtil.convertPersonalInfoToUserPreferenceBean(personalInfoData);
        // UPDATE_PERSONAL_INFO is the only difference from the temporary save above.
        SharedBaseResponse response = ftueService.configurePersonalPreferenceByType(preferenceBean, PlannerConstantEnum.UserPrefCtrl.UPDATE_PERSONAL_INFO);
        CommonExceptionUtil.checkException(response, false);
    }
}
