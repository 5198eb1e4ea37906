package com.melnofen.android.bbstudentshared.util;

import com.melnofen.mobile.api.deviceapi.shared.BBUtilityService;
import com.melnofen.mobile.models.shared.utility.FeatureListResponse;
import com.melnofen.mobile.models.shared.utility.bean.FeatureBean;
import com.melnofen.mobile.models.student.Constants;

/**
 * Answers whether a feature is on from the feature list the core holds for the signed-in user's
 * school (the cached list, no request). A feature the list does not name counts as off.
 */
public class BbFeatureUtil {

    public static boolean isPlannerEnabled() {
        return isFeatureEnabled(Constants.FeatureList.NAV_MENU_PLANNER);
    }

    public static boolean isDiscussionEnabled() {
        return isFeatureEnabled(Constants.FeatureList.PAGE_COURSE_DISCUSSION);
    }

    public static boolean isFeatureEnabled(Constants.FeatureList feature) {
        FeatureListResponse response = new BBUtilityService().getFeatureList();
        if (response == null || response.isNull() || response.getFeatureBeans() == null) {
            return false;
        }
        for (FeatureBean bean : response.getFeatureBeans()) {
            if (bean != null && feature.value().equalsIgnoreCase(bean.getName())) {
                return bean.isEnabled();
            }
        }
        return false;
    }
}
