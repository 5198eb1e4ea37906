/*
 * Wraps the native BBMobileSDK::BBIDService class through JavaCPP so Java callers can log in,
 * register, and send or verify reset-password and email-verification codes. Each public method
 * calls a private native method of the same name with a capital first letter. login and register
 * also copy the native credentials into a Java BBIDCredentialsBean stored on the returned
 * response. Construct with the no-argument constructor to create a new native instance, or with a
 * Pointer to wrap one that already exists.
 */
package com.melnofen.mobile.api.deviceapi.shared;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.models.shared.credential.BBIDLoginResponse;
import com.melnofen.mobile.models.shared.credential.BBIDRegisterResponse;
import com.melnofen.mobile.models.shared.credential.bean.BBIDCredentialsBean;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

/**
 * The namespace and name annotations bind this class to the C++ type BBMobileSDK::BBIDService. The
 * platform annotation tells JavaCPP which header to include and which native library to link when
 * it generates the JNI glue.
 */
@Namespace("BBMobileSDK")
@Name("BBIDService")
@Platform(include = "deviceapis/services/shared/BBIDService.h", link = "BlackboardMobile")
public class BBMBBIDService extends Pointer {
  
  public BBIDLoginResponse login(String username, String password){
    BBIDLoginResponse response = Login(username, password);
    // Both checks are needed because the native call may give back a Java null or a wrapper whose
    // native address is zero, which isNull reports; credentials are read only from a live
    // response.
    if (response != null && !response.isNull()) {
      response.setCredentialsBean(new BBIDCredentialsBean(response.GetBBIDCredentials()));
    }
    return response;
  }
  
  public BBIDRegisterResponse register(String method, String email, String password, String fullname) {
    BBIDRegisterResponse response = Register(method, email, password, fullname);
    // Same wrapping as login: a null or zero-address response is returned untouched and carries no
    // credentials bean.
    if (response != null && !response.isNull()) {
      response.setCredentialsBean(new BBIDCredentialsBean(response.GetBBIDCredentials()));
    }
    return response;
  }
  
  /**
   * This method and the reset, verify and email methods below return the native SharedBaseResponse
   * unchanged, including a null or zero-address one, so callers check it themselves.
   */
  public SharedBaseResponse sendResetPasswordCode(String bbUserId) {
    return SendResetPasswordCode(bbUserId);
  }
  
  public SharedBaseResponse verifyResetPasswordCode(String bbUserId, String code) {
    return VerifyResetPasswordCode(bbUserId, code);
  }
  
  public SharedBaseResponse resetMyPassword(String bbUserId, String code, String new_password) {
    return ResetMyPassword(bbUserId, code, new_password);
  }
  
  public SharedBaseResponse sendVerifyEmailCode(String bbUserId) {
    return SendVerifyEmailCode(bbUserId);
  }
  
  public SharedBaseResponse verifyAccount(String bbUserId, String code) {
    return VerifyAccount(bbUserId, code);
  }

  /**
   * Creates a new native BBIDService and stores its address in this Pointer; the no-argument
   * constructor calls it.
   */
  public native void allocate();
  
  /**
   * Wraps an existing native address instead of allocating a new instance.
   */
  public BBMBBIDService(Pointer p) { super(p); }
  public BBMBBIDService() { allocate(); }
  
  // Login
  @SmartPtr(retType = "BBMobileSDK::BBIDLoginResponse")
  private native BBIDLoginResponse Login(String username, String password);
  
  // Register
  @SmartPtr(retType = "BBMobileSDK::BBIDRegisterResponse")
  private native BBIDRegisterResponse Register(String method, String email, String password, String fullname);
  
  // Send reset password code
  @SmartPtr(retType = "BBMobileSDK::SharedBaseResponse")
  private native SharedBaseResponse SendResetPasswordCode(String bbUserId);
  
  // verify reset password code
  @SmartPtr(retType = "BBMobileSDK::SharedBaseResponse")
  private native SharedBaseResponse VerifyResetPasswordCode(String bbUserId, String code);
  
  // reset password
  @SmartPtr(retType = "BBMobileSDK::SharedBaseResponse")
  private native SharedBaseResponse ResetMyPassword(String bbUserId, String code, String new_password);
  
  // send verify email code
  @SmartPtr(retType = "BBMobileSDK::SharedBaseResponse")
  private native SharedBaseResponse SendVerifyEmailCode(String bbUserId);
  
  // verify email code
  @SmartPtr(retType = "BBMobileSDK::SharedBaseResponse")
  private native SharedBaseResponse VerifyAccount(String bbUserId, String code);
}
