/*
 * Binds a native login response: the logged-in user's credentials, held natively through a shared
 * pointer, a flag for whether the user changed, and the error fields from BaseResponse.
 * GetCredentialsBean bridges to plain Java by reading the user and wrapping it in a
 * UserCredentialsBean.
 */
package com.melnofen.mobile.models.student.credential;

import com.melnofen.mobile.models.student.BaseResponse;
import com.melnofen.mobile.models.student.credential.bean.UserCredentialsBean;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Platform(include = "deviceapis/models/student/LoginResponse.h",
        link = "BlackboardMobile")
@Name("LoginResponse")
@Namespace("BBMobileSDK")
public class LoginResponse extends BaseResponse {

    /** Default native constructor. */
    public LoginResponse() {
        allocate();
    }

    /** Pointer cast constructor. Invokes {@link Pointer#Pointer(Pointer)}. */
    public LoginResponse(Pointer p) {
        super(p);
    }

    private native void allocate();

    /**
     * SmartPtr maps the native shared pointer to a UserCredentials handle, so the returned object
     * shares the native user rather than copying it.
     */
    public native @SmartPtr(retType = "BBMobileSDK::UserCredentials") UserCredentials GetUser();

    @SmartPtr(paramType = "BBMobileSDK::UserCredentials")
    public native void SetUser(UserCredentials user);

    public native boolean GetIsUserChanged();

    public native void SetIsUserChanged(boolean isUserChanged);

    @Override
    public native int GetErrorCode();

    @Override
    public native @StdString String GetErrorMessage();

    @Override
    public native int GetOriginalHttpStatusCode();

    @Override
    public native void SetErrorCode(int code);

    @Override
    public native void SetErrorMessage(String msg);

    @Override
    public native void SetOriginalHttpStatusCode(int code);

    /**
     * Each call reads the user anew and builds a fresh bean; nothing is cached on this object.
     */
    public UserCredentialsBean GetCredentialsBean() {
        UserCredentials credentials = GetUser();
        UserCredentialsBean credentialsBean = new UserCredentialsBean(credentials);
        return credentialsBean;
    }
}
