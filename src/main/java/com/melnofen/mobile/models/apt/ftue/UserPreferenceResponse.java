/*
 * Java binding for the native BBMobileSDK UserPreferenceResponse, built on SharedBaseResponse. The
 * native user preference is read and written through GetUserPreference and SetUserPreference,
 * which take and return the smart-pointer type named in their annotations. The prefBean field is
 * separate from that native state.
 */
package com.melnofen.mobile.models.apt.ftue;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.models.shared.profile.UserPreference;
import com.melnofen.mobile.models.shared.profile.bean.UserPreferenceBean;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

/**
 * Defines the response object for UserPreference related APIs
 */
@Namespace("BBMobileSDK")
@Name("UserPreferenceResponse")
@Platform(include = "deviceapis/models/apt/ftue/UserPreferenceResponse.h",
        link = "BlackboardMobile")
public class UserPreferenceResponse extends SharedBaseResponse {
    //region constructor
    public UserPreferenceResponse() {
        super();
        // super() sets no native address, so allocate() has to run next to create the native
        // object this wrapper points at.
        allocate();

    }

    /**
     * Wraps an existing native address and allocates nothing.
     */
    public UserPreferenceResponse(Pointer p) {
        super(p);
    }

    public UserPreferenceResponse(int i) {
        super();
        // Allocates i native objects in one array instead of a single object.
        allocateArray(i);
    }

    /**
     * Kept only on the Java side: nothing in this class copies it to or from the native
     * preference.
     */
    private UserPreferenceBean prefBean;

    public UserPreferenceBean getPrefBean() {
        return prefBean;
    }

    public void setPrefBean(UserPreferenceBean prefBean) {
        this.prefBean = prefBean;
    }
    //endregion

    private native void allocate();

    private native void allocateArray(int i);

    //region user preference
    @SmartPtr(paramType = "BBMobileSDK::UserPreference")
    public native void SetUserPreference(UserPreference param);
    @SmartPtr(retType = "BBMobileSDK::UserPreference")
    public native UserPreference GetUserPreference();
    //endregion
}
