/*
 * Wraps the native login response, which carries the logged-in user as a shared pointer to
 * UserCredentials and a flag for whether the user changed. GetCredentialsBean converts that native
 * user into a Java UserCredentialsBean in one call.
 */
package com.melnofen.mobile.student.model.credential;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.student.model.credential.bean.UserCredentialsBean;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

/**
 * Java wrapper of native LoginResponse (LoginResponse.h)
 */
@Name("LoginResponse")
@Namespace("BBMobileSDK")
@Platform(
        include={"student/model/LoginResponse.h"},
        link={"BlackboardMobile"})
public class LoginResponse extends SharedBaseResponse{

    public LoginResponse() {
        super();
        allocate();
    }

    private native void allocate();

    public LoginResponse(Pointer p) {
        super(p);
    }

    // The retType on @SmartPtr tells JavaCPP that the native getter returns a smart pointer to
    // UserCredentials. JavaCPP exposes it as a Java Pointer.
    public native @SmartPtr(retType = "BBMobileSDK::UserCredentials") UserCredentials GetUser();

    // Calls GetUser afresh and builds a new bean each time, so repeated calls never share one
    // bean.
    public UserCredentialsBean GetCredentialsBean() {
        UserCredentials user = GetUser();
        UserCredentialsBean userCredentialsBean = new UserCredentialsBean(user);
        return userCredentialsBean;
    }

    public native void SetUser(@SmartPtr(paramType = "BBMobileSDK::UserCredentials") UserCredentials user);

    public native boolean GetIsUserChanged();

    public native void SetIsUserChanged(boolean isUserChanged);
}
