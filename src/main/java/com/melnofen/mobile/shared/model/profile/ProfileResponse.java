/*
 * Wraps a native BBMobileSDK::ProfileResponse, which extends the shared base response with a
 * profile and its details. The overridden status and cache accessors bind the base methods to this
 * native type. getProfile maps the native type code to a ProfileType and converts the profile
 * wrapper into a bean. The details-bean helpers build a bean from ProfileDetails or write one back
 * to it.
 */
package com.melnofen.mobile.shared.model.profile;

import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.profile.bean.ProfileBean;
import com.melnofen.mobile.shared.model.profile.bean.ProfileDetailsBean;
import com.melnofen.mobile.shared.utils.SharedObjectWrapperUtil;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * Profile response model.
 */
@Name("ProfileResponse")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/SharedBaseResponse.h", "shared/model/profile/ProfileDetails.h", "shared/model/profile/Profile.h", "shared/model/profile/ProfileResponse.h"}, link = "BlackboardMobile")
public class ProfileResponse extends SharedBaseResponse {
    public ProfileResponse() {
        allocate();
    }

    public ProfileResponse(Pointer p) {
        super(p);
    }

    public ProfileResponse(int n) {
        allocateArray(n);
    }

    private native void allocate();

    private native void allocateArray(int n);

    // Redeclared as native here so JavaCPP generates these calls against ProfileResponse.
    @Override
    public native long GetCacheUpdateTime();
    @Override
    public native void SetCacheUpdateTime(long value);

    @Override
    public native int GetCode();
    @Override
    public native void SetCode(int value);

    @Override
    public native int GetErrorCode();
    @Override
    public native void SetErrorCode(int value);

    @Override
    public native @StdString String GetErrorMessage();
    @Override
    public native void SetErrorMessage(@StdString String value);

    @Override
    public native boolean GetIsCacheValid();
    @Override
    public native void SetIsCacheValid(boolean value);

    @Override
    public native boolean GetIsUseErrorMessageFromServer();
    @Override
    public native void SetIsUseErrorMessageFromServer(boolean value);

    @Override
    public native int GetOriginalHttpStatusCode();
    @Override
    public native void SetOriginalHttpStatusCode(int value);

    public native @SmartPtr(retType = "BBMobileSDK::ProfileDetails") ProfileDetails GetProfileDetails();
    @SmartPtr(paramType = "BBMobileSDK::ProfileDetails")
    public native void SetProfileDetails(ProfileDetails value);

    public native @SmartPtr(retType = "BBMobileSDK::ProfileWrapper") ProfileWrapper GetProfileWrapper();

    public native @SmartPtr(retType = "BBMobileSDK::Profile") Profile GetProfile();
    @SmartPtr(paramType = "BBMobileSDK::Profile")
    public native void SetProfile(Profile value);

    // Returns null when there is no profile, whether the Java reference is null or the wrapper's
    // native address is null. Otherwise the type code read from the Profile decides how the
    // separate ProfileWrapper is converted into a bean.
    public ProfileBean getProfile() {
        Profile profile = GetProfile();
        if (profile != null && !profile.isNull()) {
            SharedConst.ProfileType type = SharedConst.ProfileType.getTypeFromValue(profile.GetType());
            return SharedObjectWrapperUtil.getProfileBeanFromWrapper(this.GetProfileWrapper(), type);
        }
        return null;
    }

    // Each GetProfileDetails call goes into native code and returns a new wrapper, so the object
    // that is checked and the one passed to the bean are separate wrappers.
    public ProfileDetailsBean getProfileDetailsBean() {
        if(this.GetProfileDetails() != null && !this.GetProfileDetails().isNull()) {
            ProfileDetailsBean profileDetails = new ProfileDetailsBean(this.GetProfileDetails());
            return profileDetails;
        }
        return null;
    }

    // profile must be non-null because toNativeObject is called on it directly; the converted
    // object replaces the details currently held.
    public void setProfileDetailsBean(ProfileDetailsBean profile) {
        this.SetProfileDetails(profile.toNativeObject());
    }
}
