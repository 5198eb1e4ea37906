/*
 * Wraps a native login response through JavaCPP, so Java code can read and write its credentials,
 * user profile, password-expired and user-changed flags, and the base response status fields. Each
 * getter and setter is a native call on the object this wrapper points to, so nothing is cached on
 * the Java side. The bean methods convert between the native credential and profile objects and
 * their Java bean forms, and return null when the native side holds no object.
 */
package com.melnofen.mobile.shared.model.credential;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.credential.bean.SharedCredentialsBean;
import com.melnofen.mobile.shared.model.profile.ProfileDetails;
import com.melnofen.mobile.shared.model.profile.bean.ProfileDetailsBean;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * The SharedLoginResponse class is a data model class that defines the fields of a login response.
 */
@Name("SharedLoginResponse")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/SharedBaseResponse.h","shared/model/credential/SharedCredentials.h", "shared/model/profile/ProfileDetails.h", "shared/model/credential/SharedLoginResponse.h"}, link = "BlackboardMobile")
public class SharedLoginResponse extends SharedBaseResponse {

    // Allocates one new native login response, owned by this wrapper.
    public SharedLoginResponse() {
        allocate();
    }

    // Wraps an existing native response at the given pointer without allocating a new one.
    public SharedLoginResponse(Pointer pointer) {
        super(pointer);
    }

    // Allocates a native array of count responses instead of a single object.
    public SharedLoginResponse(int count) {
        allocateArray(count);
    }

    private native void allocate();
    private native void allocateArray(int size);
    // SmartPtr maps the native shared pointer to a Java wrapper; getCredentialsBean checks that
    // wrapper for both null and a zero address.
    public native @SmartPtr(retType = "BBMobileSDK::SharedCredentials") SharedCredentials GetCredentials();
    @SmartPtr(paramType = "BBMobileSDK::SharedCredentials")
    public native void SetCredentials(SharedCredentials credentials);
    public native @SmartPtr(retType = "BBMobileSDK::ProfileDetails") ProfileDetails GetUserDetail();
    @SmartPtr(paramType = "BBMobileSDK::ProfileDetails")
    public native void SetUserDetail(ProfileDetails userDetail);

    public native boolean GetPasswordExpired();
    public  native  void SetPasswordExpired(boolean passwordExpired);

    public native boolean GetIsUserChanged();
    public native void SetIsUserChanged(boolean isUserChanged);

    // The base response fields are declared again as native, so each call runs against this
    // class's native type.
    public native @Override int GetErrorCode();
    public native @Override void SetErrorCode(int errorCode);

    public native @Override int GetCode();

    public native @Override void SetCode(int code);


    public native @Override long GetCacheUpdateTime();
    public native @Override void SetCacheUpdateTime(long cacheUpdateTime);

    public native @Override boolean GetIsCacheValid();
    public native @Override void SetIsCacheValid(boolean isCacheValid);

    public native @Override boolean GetIsUseErrorMessageFromServer();
    public native @Override void SetIsUseErrorMessageFromServer(boolean isUseErrorMessageFromServer);

    public native @Override @StdString String GetErrorMessage();
    public native @Override void SetErrorMessage(@StdString String errorMessage);

    public native @Override int GetOriginalHttpStatusCode();
    public native @Override void SetOriginalHttpStatusCode(int originalHttpStatusCode);



    /**
     * Gets the SharedCredentialsBean model, the credentials.
     *
     * @return A SharedCredentialsBean, or null if there are no credentials.
     */
    public SharedCredentialsBean getCredentialsBean()
    {
        // GetCredentials builds a fresh wrapper on every native call, so this method crosses into
        // native code up to three times. A null wrapper, or one whose address is zero (isNull),
        // yields null instead of an empty bean.
        if(GetCredentials() == null || GetCredentials().isNull())
            return null;
        else
            return new SharedCredentialsBean(GetCredentials());

    }


    /**
     * Gets the ProfileDetailsBean model, the detail of the user.
     *
     * @return A ProfileDetailsBean, or null if there is no user detail.
     */
    public ProfileDetailsBean getUserDetailBean()
    {
        // Uses the same two-step check as the credentials getter: when no profile object is
        // present the result is null, otherwise the bean is built from the native wrapper.
        if(GetUserDetail() == null || GetUserDetail().isNull())
            return null;
        else
            return new ProfileDetailsBean(GetUserDetail());

    }

    /**
     * Sets the credentials bean.
     * @param credentialsBean The SharedCredentialsBean model, the credentials.
     */
    public void setCredentialsBean(SharedCredentialsBean credentialsBean) {

        // credentialsBean must not be null, because toNativeObject is called on it before the
        // native setter runs.
        this.SetCredentials(credentialsBean.toNativeObject());
    }

    /**
     * Sets the user detail bean.
     * @param userDetailBean The ProfileDetailsBean model, the detail of the user.
     */
    public void setUserDetailBean(ProfileDetailsBean userDetailBean) {
        // userDetailBean must not be null; its native form replaces the profile held by the native
        // response.
        this.SetUserDetail(userDetailBean.toNativeObject());
    }
}
