/*
 * Wraps the native planner FTUE service through JavaCPP for reading the user's preferences and for
 * submitting contact information and preference changes. Reads attach a UserPreferenceBean to the
 * returned response. Writes convert a Java bean to its native object with toNativeObject() and
 * return the native SharedBaseResponse, or null when the bean is null.
 */
package com.melnofen.mobile.planner.service;

import com.melnofen.mobile.planner.consts.PlannerConstantEnum;
import com.melnofen.mobile.planner.model.ftue.ContactInformation;
import com.melnofen.mobile.planner.model.ftue.UserPreference;
import com.melnofen.mobile.planner.model.ftue.UserPreferenceResponse;
import com.melnofen.mobile.planner.model.ftue.bean.ContactInformationBean;
import com.melnofen.mobile.planner.model.ftue.bean.UserPreferenceBean;
import com.melnofen.mobile.models.shared.SharedBaseResponse;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Platform(include = "planner/service/PlannerFTUEService.h",link = "BlackboardMobile")
@Name("PlannerFTUEService")
@Namespace("BBMobileSDK")
public class BBPlannerFTUEService extends Pointer {
    /**
     * Allocates a new native service; the Pointer overload wraps an existing one.
     */
    public BBPlannerFTUEService() {
        super();
        allocate();
    }

    public BBPlannerFTUEService(Pointer p) {
        super(p);
    }

    public native void allocate();

    public UserPreferenceResponse getPersonalPreference() {
        UserPreferenceResponse prefResult = GetPersonalPreference();
        // The only test is for a null reference, not isNull(), so any returned response gets a
        // bean built from GetUserPreference().
        if (prefResult!=null) {
            prefResult.setPrefBean(new UserPreferenceBean(prefResult.GetUserPreference()));
        }
        return prefResult;
    }

    /**
     * forceToServer is passed to the native refresh as its refreshFromServer flag; bean handling
     * matches getPersonalPreference.
     */
    public UserPreferenceResponse refreshPersonalPreference(boolean forceToServer) {
        UserPreferenceResponse prefResult = RefreshPersonalPreference(forceToServer);
        if (prefResult!=null) {
            prefResult.setPrefBean(new UserPreferenceBean(prefResult.GetUserPreference()));
        }
        return prefResult;
    }

    public SharedBaseResponse submitMyContactInformation(ContactInformationBean contactInformationBean) {
        if (contactInformationBean==null) return null;
        return SubmitMyContactInformation(contactInformationBean.toNativeObject());
    }

    /**
     * changeType must be non-null, since value() is read to get the int passed as the native
     * changeType.
     */
    public SharedBaseResponse configurePersonalPreferenceByType(UserPreferenceBean userPreferenceBean,
                                                                PlannerConstantEnum.UserPrefCtrl changeType) {
        if (userPreferenceBean == null) return null;
        return ConfigurePersonalPreferenceByType(userPreferenceBean.toNativeObject(), changeType.value());
    }

    @SmartPtr(retType = "BBMobileSDK::UserPreferenceResponse")
    private native  UserPreferenceResponse GetPersonalPreference();

    @SmartPtr(retType = "BBMobileSDK::UserPreferenceResponse")
    private  native  UserPreferenceResponse RefreshPersonalPreference(boolean refreshFromServer);

    /**
     * paramType makes the native side receive the contact information as a smart pointer of the
     * named C++ type.
     */
    @SmartPtr(paramType = "BBMobileSDK::ContactInformation", retType = "BBMobileSDK::SharedBaseResponse")
    private  native  SharedBaseResponse SubmitMyContactInformation(ContactInformation contactInformation);

    @SmartPtr(paramType = "BBMobileSDK::UserPreference", retType = "BBMobileSDK::SharedBaseResponse")
    private native SharedBaseResponse ConfigurePersonalPreferenceByType(UserPreference userPreference, int changeType);
}
