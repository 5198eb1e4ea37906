/*
 * Builds term-limit data from a plan status code and a max-years count, setting the flag only for
 * NO_ENOUGH_TERMS and copying the year count unchanged.
 */
package com.melnofen.android.bbstudentshared.util.sdk;

import com.melnofen.android.bbstudentshared.data.apt.AptTermLimitData;
import com.melnofen.mobile.models.apt.utils.BbAptConstantEnum;

public class AptTermLimitSDKDataUtil
{
    public static AptTermLimitData convertToAptTermLimitData(int planStatus, int maxYearsAllowed)
    {
        AptTermLimitData aptTermLimitData = new AptTermLimitData();
        boolean isNoEnoughTerms = BbAptConstantEnum.PlanUpdatingStatus.getTypeFromValue(planStatus)
                == BbAptConstantEnum.PlanUpdatingStatus.NO_ENOUGH_TERMS;
        aptTermLimitData.setNoEnoughTerms(isNoEnoughTerms);
        aptTermLimitData.setMaxYearsAllowed(maxYearsAllowed);
        return aptTermLimitData;
    }
}
