/*
 * Binds the native ProfileResponse through JavaCPP and turns its profile into a Java bean.
 * getProfile reads the native profile only to check that one exists and to get its numeric type,
 * then builds the bean from the separate profile wrapper using that type.
 */
package com.melnofen.mobile.models.shared.profile;

import com.melnofen.mobile.models.config.SharedConst;
import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.models.shared.profile.bean.ProfileBean;
import com.melnofen.mobile.utils.shared.SharedObjectWrapperUtil;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Namespace("BBMobileSDK")
@Platform(include = "deviceapis/models/shared/profile/ProfileResponse.h", link = "BlackboardMobile")
@Name("ProfileResponse")
public class ProfileResponse extends SharedBaseResponse {
    public ProfileResponse() {
        allocate();
    }

    public ProfileResponse(int i) {
        allocateArray(i);
    }

    public ProfileResponse(Pointer p) {
        super(p);
    }

    private native void allocate();

    private native void allocateArray(int i);

    @SmartPtr(retType = "BBMobileSDK::Profile")
    public native Profile GetProfile();

    @SmartPtr(paramType = "BBMobileSDK::Profile")
    public native void SetProfile(Profile profile);

    @SmartPtr(retType = "BBMobileSDK::ProfileWrapper")
    public native ProfileWrapper GetProfileWrapper();

    public ProfileBean getProfile(){
        Profile profile = GetProfile();
        ProfileBean profileBean = null;
        // A null or native-null profile leaves the result null; otherwise the type value is mapped
        // to a ProfileType and SharedObjectWrapperUtil builds the bean from GetProfileWrapper().
        if (profile != null && !profile.isNull()) {
            SharedConst.ProfileType profileType = SharedConst.ProfileType.getTypeFromValue(profile.GetType());
            profileBean = SharedObjectWrapperUtil.getProfileBeanFromWrapper(GetProfileWrapper(), profileType);
        }
        return profileBean;
    }
}
