package com.melnofen.mobile.shared.model.profile;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.profile.bean.UserInfoBean;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

/**
 * Wrapper class for user info response model.
 */
@Name("UserInfoResponse")
@Namespace("BBMobileSDK")
@Platform(include = "shared/model/profile/UserInfoResponse.h", link="BlackboardMobile")
public class UserInfoResponse extends SharedBaseResponse {
    /**
     * This field lives only on the Java side. It is never read from or written to the native
     * response, so it can disagree with GetUserInfo and stays null until a caller sets it.
     */
    UserInfoBean userInfoBean;

    /**
     * allocate() builds the native UserInfoResponse. The Java-side bean is not created here.
     */
    public UserInfoResponse(){
        allocate();
    }

    /**
     * Create a UserInfoResponse instance given a native pointer
     *
     * @param p
     * 		The pointer to the native UserInfoResponse instance
     */
    public UserInfoResponse(Pointer p){
        super(p);
    }

    /**
     * Create a UserInfoResponse instance array
     *
     * @param capacity
     */
    public UserInfoResponse(int capacity) { super(); allocateArray(capacity); }

    private native void allocate();

    private native void allocateArray(int capacity);

    /**
     * Get the response body in its Java class representation
     *
     */
    @SmartPtr(retType="BBMobileSDK::UserInfo")
    public native UserInfo GetUserInfo();

    /**
     * Set the body of this response
     *
     * @param userInfo
     * 		The body of this response
     */
    @SmartPtr(paramType="BBMobileSDK::UserInfo")
    public native void SetUserInfo(UserInfo userInfo);

    public UserInfoBean getUserInfoBean() {
        return userInfoBean;
    }

    /**
     * This replaces only the Java reference. The native UserInfo returned by GetUserInfo and sent
     * by SetUserInfo is left as it was.
     */
    public void setUserInfoBean(UserInfoBean userInfoBean) {
        this.userInfoBean = userInfoBean;
    }
}
