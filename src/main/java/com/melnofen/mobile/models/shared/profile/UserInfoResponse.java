/*
 * Binds the native UserInfoResponse, which holds a UserInfo behind a smart pointer. A separate
 * UserInfoBean is kept only on the Java side and is read and written by the plain accessors, with
 * no link to the native data.
 */
package com.melnofen.mobile.models.shared.profile;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.models.shared.profile.bean.UserInfoBean;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Platform(include = "deviceapis/models/shared/profile/UserInfoResponse.h", link = {"BlackboardMobile"})
@Namespace("BBMobileSDK")
@Name("UserInfoResponse")
public class UserInfoResponse extends SharedBaseResponse
{
    public UserInfoResponse() { allocate(); }
    public UserInfoResponse(Pointer p)
    {
        super(p);
    }
    public UserInfoResponse(int size) { allocateArray(size); }

    private native void allocate();
    private native void allocateArray(int size);

    // Java-only state; it stays null until setUserInfoBean is called and is never filled from
    // GetUserInfo.
    UserInfoBean userInfoBean;
    // The smart-pointer annotation unwraps the native shared pointer into a UserInfo view.
    @SmartPtr(retType = "BBMobileSDK::UserInfo") public native UserInfo GetUserInfo();
    @SmartPtr(paramType = "BBMobileSDK::UserInfo") public native void SetUserInfo(UserInfo userInfo);

    public UserInfoBean getUserInfoBean() {
        return userInfoBean;
    }

    public void setUserInfoBean(UserInfoBean userInfoBean) {
        this.userInfoBean = userInfoBean;
    }
}
