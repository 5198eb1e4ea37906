/*
 * Keeps one process-wide feature factory plus a static map of on/off flags for each feature. A
 * subclass instance must be stored in sFeatureFactory before getSharedInstance is called, or that
 * call throws. getCollaborateFeature returns the subclass's real implementation only when a
 * factory is registered and the COLLABORATE flag is on. Otherwise it returns a no-op feature, so
 * callers never receive null.
 */
package com.melnofen.android.bblearnshared.util;

import com.melnofen.android.bblearnshared.data.FeatureType;
import com.melnofen.android.bblearnshared.feature.CollaborateFeature;
import com.melnofen.android.bblearnshared.feature.NoOpCollaborateFeature;

import java.util.HashMap;
import java.util.Map;

/**
 * Base class for feature factories. Holds the shared constants and the feature availability flags.
 */
public abstract class FeatureFactorySharedBase {

    public static final String EXTRA_TITLE = "EXTRA_TITLE";
    public static final String EXTRA_IS_MODAL = "EXTRA_IS_MODAL";

    public static final int COLLAB_DOCUMENT_PICKER_REQUEST_CODE = 100;
    public static final int COLLAB_LOCAL_FILE_PICKER_REQUEST_CODE = 3377;

    /**
     * Keys for additional data passed in the intent when starting the collaborate activity.
     */
    public static final String EXTRA_COLLAB_KEY_SESSION_NAME = "sessionName";
    public static final String EXTRA_COLLAB_KEY_COURSE_ID = "courseId";
    public static final String EXTRA_COLLAB_KEY_USER_NAME = "userName";
    public static final String EXTRA_COLLAB_KEY_SESSION_INFO = "sessionInfo";

    /**
     * Intent extra that makes the login activity slide in from the bottom.
     */
    public static final String EXTRA_LOGIN_ACTIVITY_SLIDE_FROM_BOTTOM = "extra_login_activity_slide_from_bottom";

    public static final String EXTRA_ACTIVITY_REQUEST_CODE = "extra_activity_request_code";

    @Deprecated
    public static final int ACTIVITY_RESULT_LOGIN_NON_LEARN_USER = 468414;

    /**
     * Never assigned in this class. Because the field is protected, a subclass or code in the same
     * package has to set it.
     */
    protected static FeatureFactorySharedBase sFeatureFactory;
    /**
     * Static and shared by every instance. Setting the same feature twice replaces the earlier
     * value.
     */
    protected static Map<FeatureType, Boolean> mFeatureMap = new HashMap<FeatureType, Boolean>();


    public static FeatureFactorySharedBase getSharedInstance() {
        if (sFeatureFactory == null) {
            throw new RuntimeException(
                    "Feature Factory is not initialized correctly");
        }
        return sFeatureFactory;
    }

    public static void setFeatureAvailabilityFlag(FeatureType featureType, boolean isEnabled) {
        mFeatureMap.put(featureType, isEnabled);
    }

    public static boolean getFeatureAvailabilityFlag(FeatureType featureType) {
        Boolean isFeatureabled = mFeatureMap.get(featureType);
        // An unset flag reads as false, so every feature stays off until it is explicitly enabled.
        return isFeatureabled == null ? false : isFeatureabled;
    }

    public CollaborateFeature getCollaborateFeature() {
        // Checks the registered static singleton and not this instance. A subclass instance
        // therefore still gets the no-op feature when no factory has been registered.
        if (sFeatureFactory != null && FeatureFactorySharedBase.getFeatureAvailabilityFlag(FeatureType.COLLABORATE)) {
            return getCollaborateFeatureImpl();
        }
        return new NoOpCollaborateFeature();
    }

    protected abstract CollaborateFeature getCollaborateFeatureImpl();

    public abstract Class getLoginActivity();

}
