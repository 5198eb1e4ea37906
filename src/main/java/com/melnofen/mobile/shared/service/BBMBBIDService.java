/*
 * Wraps a native account-identity service covering login, registration, password reset codes,
 * email verification and account verification. Each public method forwards its strings by position
 * to a native method with the same name. login and register also wrap the native credentials in a
 * BBIDCredentialsBean and attach it to the response when the response is present and points at a
 * real native object. The other methods return the shared base response unchanged.
 */
package com.melnofen.mobile.shared.service;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.credential.BBIDLoginResponse;
import com.melnofen.mobile.shared.model.credential.BBIDRegisterResponse;
import com.melnofen.mobile.models.shared.credential.bean.BBIDCredentialsBean;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Namespace("BBMobileSDK")
@Name("BBIDService")
@Platform(include = "shared/service/BBIDService.h", link = "BlackboardMobile")
public class BBMBBIDService extends Pointer {

    public BBMBBIDService() {
        allocate();
    }
    /**
     * Wraps an existing native service at the given address instead of allocating a new one.
     */
    public BBMBBIDService(Pointer p)
    {
        super(p);
    }
    public native void allocate();

    @SmartPtr(retType = "BBMobileSDK::BBIDLoginResponse")
    private native BBIDLoginResponse Login(String username, String password);

    @SmartPtr(retType = "BBMobileSDK::BBIDRegisterResponse")
    private native BBIDRegisterResponse Register(String username, String password, String confirm_password, String birthday);

    @SmartPtr(retType = "BBMobileSDK::SharedBaseResponse")
    private native SharedBaseResponse ResetMyPassword(String password, String email, String reset_code);

    @SmartPtr(retType = "BBMobileSDK::SharedBaseResponse")
    private native SharedBaseResponse SendResetPasswordCode(String email);

    @SmartPtr(retType = "BBMobileSDK::SharedBaseResponse")
    private native SharedBaseResponse SendVerifyEmailCode(String email);

    @SmartPtr(retType = "BBMobileSDK::SharedBaseResponse")
    private native SharedBaseResponse VerifyAccount(String verify_code, String email);

    @SmartPtr(retType = "BBMobileSDK::SharedBaseResponse")
    private native SharedBaseResponse VerifyResetPasswordCode(String reset_code, String email);

    /**
     * Credentials are read only when the Java reference is non-null and isNull() is false, meaning
     * the native address is not zero.
     */
    public BBIDLoginResponse login(String username, String password){
        BBIDLoginResponse response = Login(username, password);
        if (response != null && !response.isNull()){
            // The bean wraps whatever GetBBIDCredentials returns, and setCredentialsBean stores it
            // so callers can read the credentials from the response.
            BBIDCredentialsBean credentials = new BBIDCredentialsBean(response.GetBBIDCredentials());
            response.setCredentialsBean(credentials);
        }
        return response;
    }

    //bbid register
    public BBIDRegisterResponse register(String username, String password, String confirmpassword, String birthday)
    {
        // This follows the same path as login, so a successful response also carries a credentials
        // bean.
        BBIDRegisterResponse response = Register(username, password, confirmpassword, birthday);
        if (response != null && !response.isNull())
        {
            BBIDCredentialsBean credentials = new BBIDCredentialsBean(response.GetBBIDCredentials());
            response.setCredentialsBean(credentials);
        }
        return response;
    }
    public SharedBaseResponse resetMyPassword(String password, String email, String reset_code)
    {
        // The password, email and reset code are passed in that order, which differs from the
        // argument order of verifyResetPasswordCode.
        SharedBaseResponse response = ResetMyPassword(password,email,reset_code);
        return response;
    }

    public SharedBaseResponse sendResetPasswordCode(String email)
    {
        SharedBaseResponse response = SendResetPasswordCode(email);
        return response;
    }

    public SharedBaseResponse sendVerifyEmailCode(String email)
    {
        SharedBaseResponse response = SendVerifyEmailCode(email);
        return response;
    }

    public SharedBaseResponse verifyAccount(String verify_code, String email)
    {
        SharedBaseResponse response = VerifyAccount(verify_code,email);
        return response;
    }

    public SharedBaseResponse verifyResetPasswordCode(String reset_code, String email)
    {
        // Here the reset code comes before the email, so a caller must not swap them.
        SharedBaseResponse response = VerifyResetPasswordCode(reset_code,email);
        return response;
    }

}
