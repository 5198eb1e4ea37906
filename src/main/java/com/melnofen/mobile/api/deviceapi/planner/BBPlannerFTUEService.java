/*
 * Bridges a native C++ first-run user preference service to Java via JavaCPP. Reads attach to the
 * response a UserPreferenceBean built from its native UserPreference. Updates convert a bean back
 * to a native object before calling the native updater.
 */
package com.melnofen.mobile.api.deviceapi.planner;

import com.melnofen.mobile.models.apt.ftue.UserPreferenceResponse;
import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.models.shared.profile.UserPreference;
import com.melnofen.mobile.models.shared.profile.bean.UserPreferenceBean;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Namespace("BBMobileSDK")
@Name("PlannerFTUEService")
@Platform(include = "deviceapis/services/planner/PlannerFTUEService.h", link = "BlackboardMobile" )
public class BBPlannerFTUEService extends Pointer{
    public native void allocate();

    public BBPlannerFTUEService() {
        allocate();
    }

    public BBPlannerFTUEService(Pointer p) {
        super(p);
    }

    /**
     * The extended flag goes straight to the native refresh. A bean is attached whenever the
     * returned reference is non-null; no isNull test is made.
     */
    public UserPreferenceResponse refreshPersonalPreference(boolean extended) {
        final UserPreferenceResponse resp = this.RefreshPersonalPreference(extended);
        if(resp != null) {
            resp.setPrefBean(new UserPreferenceBean(resp.GetUserPreference()));
        }
        return resp;
    }

    public UserPreferenceResponse getPersonalPreference() {
        final UserPreferenceResponse resp = this.GetPersonalPreference();
        if(resp != null) {
            resp.setPrefBean(new UserPreferenceBean(resp.GetUserPreference()));
        }
        return resp;
    }

    /**
     * A null bean returns null with no native call. Otherwise the result of the bean's
     * toNativeObject is passed on, and the native SharedBaseResponse is returned unchanged.
     */
    public SharedBaseResponse updatePersonalPreference(UserPreferenceBean prefBean) {
        if(prefBean == null) {
            return null;
        }
        return this.UpdatePersonalPreference(prefBean.toNativeObject());
    }

    @SmartPtr(retType = "BBMobileSDK::UserPreferenceResponse")
    private native UserPreferenceResponse GetPersonalPreference();

    @SmartPtr(retType = "BBMobileSDK::UserPreferenceResponse")
    private native UserPreferenceResponse RefreshPersonalPreference(boolean extended);

    /**
     * paramType makes JavaCPP pass the UserPreference argument as a smart pointer to the named C++
     * type.
     */
    @SmartPtr(retType = "BBMobileSDK::SharedBaseResponse", paramType = "BBMobileSDK::UserPreference")
    private native SharedBaseResponse UpdatePersonalPreference(UserPreference UserPreference);
}
