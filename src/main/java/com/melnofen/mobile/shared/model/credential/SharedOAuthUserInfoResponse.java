/*
 * Wraps a native OAuth user-info response and exposes its user-info object through a smart-pointer
 * getter and setter. The bean field is held only on the Java side and never copied to or from the
 * native object. A wrapper built from a Pointer therefore has it null until setoAuthUserInfoBean
 * is called.
 */
package com.melnofen.mobile.shared.model.credential;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.credential.bean.SharedOAuthUserInfoBean;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import com.melnofen.mobile.models.shared.credential.SharedOAuthUserInfo;

@Name("SharedOAuthUserInfoResponse")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/credential/SharedOAuthUserInfoResponse.h"},link = "BlackboardMobile")
public class SharedOAuthUserInfoResponse extends SharedBaseResponse {

    // Allocates a new native response owned by this wrapper; the Pointer constructor wraps an
    // existing one instead.
    public SharedOAuthUserInfoResponse() {
        allocate();
    }

    public SharedOAuthUserInfoResponse(Pointer pointer) {
        super(pointer);
    }

    public SharedOAuthUserInfoResponse(int count) {
        allocateArray(count);
    }

    private native void allocate();
    private native void allocateArray(int size);
    // SmartPtr maps the native shared pointer for the user info to and from its Java wrapper.
    public native @SmartPtr(retType = "BBMobileSDK::SharedOAuthUserInfo") SharedOAuthUserInfo GetUserInfo();
    @SmartPtr(paramType = "BBMobileSDK::SharedOAuthUserInfo")
    public native void  SetUserInfo(SharedOAuthUserInfo userInfo);


    // Package-private and separate from the native user info; it holds only what the setter below
    // stored.
    SharedOAuthUserInfoBean oAuthUserInfoBean;

    public SharedOAuthUserInfoBean getoAuthUserInfoBean() {
        return oAuthUserInfoBean;
    }

    public void setoAuthUserInfoBean(SharedOAuthUserInfoBean oAuthUserInfoBean) {
        this.oAuthUserInfoBean = oAuthUserInfoBean;
    }
}
