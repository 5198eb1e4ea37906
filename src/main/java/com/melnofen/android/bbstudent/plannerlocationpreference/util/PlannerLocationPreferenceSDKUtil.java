package com.melnofen.android.bbstudent.plannerlocationpreference.util;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbstudent.util.CommonExceptionUtil;
import com.melnofen.android.plannerlocationpreference.model.LocationPreference;
import com.melnofen.mobile.android.bbfoundation.exception.CommonError;
import com.melnofen.mobile.planner.model.discover.bean.JobLocationBean;
import com.melnofen.mobile.planner.model.ftue.UserPreferenceResponse;
import com.melnofen.mobile.planner.model.ftue.bean.UserPreferenceBean;
import com.melnofen.mobile.models.shared.SharedBaseResponse;

import lombok.SneakyThrows;

/**
 * This Class to be used to provide utility methods to convert data model to required SDK data and vice versa
 *
 * @modulegroup Planner
 */
public class PlannerLocationPreferenceSDKUtil {

    /**
     * Data model converter from SDK UserPreferenceResponse to LocationPreference
     *
     * @return return LocationPreference obj or null if response's location is null
     */
    public static LocationPreference convertSDKUserPreferenceResponse(UserPreferenceResponse response) {
        if (response == null) {
            CommonExceptionUtil.buildCommonException(CommonError.GENERAL);
        }

        // An error response throws here, before the preference bean is read.
        checkException(response);

        // Returns null when either the preference bean or its location is missing. Country, state
        // and city are copied as they are, nulls included.
        if (response.getPrefBean() != null) {
            JobLocationBean locationBean = response.getPrefBean().getLocation();
            if (locationBean != null) {
                LocationPreference locationPreference = new LocationPreference();
                locationPreference.setCountry(locationBean.getCountry());
                locationPreference.setState(locationBean.getState());
                locationPreference.setCity(locationBean.getCity());
                return locationPreference;
            }
        }
        return null;
    }

    /**
     * Data model converter from LocationPreference to SDK UserPreferenceBean
     *
     * @return return UserPreferenceBean obj
     */
    public static UserPreferenceBean convertLocationPreferenceToUserPreferenceBean(LocationPreference preference) {
        if (preference == null) {
            CommonExceptionUtil.buildCommonException(CommonError.GENERAL);
        }

        UserPreferenceBean userPreferenceBean = new UserPreferenceBean();
        // All six non-location fields are set to Integer.MAX_VALUE.
        // convertMyInterestDataToUserPreferenceBean sets the same six to the same value, so keep
        // both in step.
        userPreferenceBean.setFeelingOnMajorSelection(Integer.MAX_VALUE);
        userPreferenceBean.setSchoolPrioritySelection(Integer.MAX_VALUE);
        userPreferenceBean.setFinancialAid(Integer.MAX_VALUE);
        userPreferenceBean.setFeelingOnMajor(Integer.MAX_VALUE);
        userPreferenceBean.setFeelingOnLoan(Integer.MAX_VALUE);
        userPreferenceBean.setCommitmentStatus(Integer.MAX_VALUE);
        JobLocationBean locationBean = new JobLocationBean();
        locationBean.setCountry(preference.getCountry());
        locationBean.setState(preference.getState());
        locationBean.setCity(preference.getCity());
        userPreferenceBean.setLocation(locationBean);
        return userPreferenceBean;
    }

    /**
     * Throws the exception carried by the SDK response, if any.
     */
    @SneakyThrows
    public static void checkException(SharedBaseResponse sdkResponse) {
        // @SneakyThrows lets the checked CommonException escape without a throws clause. This is
        // why getLocationPreference declares none yet can still throw it.
        CommonException commonException = CommonExceptionUtil.convert(sdkResponse);
        if (commonException != null) {
            throw commonException;
        }
    }
}
