/*
 * Wraps the native BBMobileSDK::OAuthService through JavaCPP to read, store, refresh and delete
 * OAuth tokens, client information and user information, each keyed by an integer provider id.
 * Every public method calls a private native counterpart. Methods that return a response check
 * that both the response and the nested native object are present before attaching a Java bean
 * copy of it. Callers therefore see a bean only when native data existed. setOAuthToken goes the
 * other way, turning a Java token bean into a native object before the call.
 */
package com.melnofen.mobile.api.deviceapi.shared;

import com.melnofen.mobile.models.shared.credential.SharedOAuthClientInfo;
import com.melnofen.mobile.models.shared.credential.SharedOAuthClientInfoResponse;
import com.melnofen.mobile.models.shared.credential.SharedOAuthToken;
import com.melnofen.mobile.models.shared.credential.SharedOAuthTokenResponse;
import com.melnofen.mobile.models.shared.credential.SharedOAuthUserInfo;
import com.melnofen.mobile.models.shared.credential.SharedOAuthUserInfoResponse;
import com.melnofen.mobile.models.shared.credential.bean.SharedOAuthClientInfoBean;
import com.melnofen.mobile.models.shared.credential.bean.SharedOAuthTokenBean;
import com.melnofen.mobile.models.shared.credential.bean.SharedOAuthUserInfoBean;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Namespace("BBMobileSDK")
@Name("OAuthService")
@Platform(include = "deviceapis/services/shared/OAuthService.h", link = "BlackboardMobile")
public class BBOAuthService extends Pointer {
  
  /**
   * The no-argument constructor allocates a new native OAuthService; the Pointer constructor below
   * wraps an existing native address instead.
   */
  public BBOAuthService()       { allocate(); }
  public native void allocate();
  public BBOAuthService(Pointer p) { 
    super(p); 
  }

/*
 ********************* OAuth Token **************************
 */
  
  /**
   * @param providerId
   * @return The OAuth token by provider id
   */
  public SharedOAuthTokenResponse getOAuthTokenByProvider(int providerId){
    SharedOAuthTokenResponse response = GetOAuthTokenByProvider(providerId);
    // The nested token is checked on its own because a live response may still hold no token or a
    // zero-address one; in that case the response is returned without a token bean, and callers
    // must expect that.
    if (response != null && !response.isNull()) {
      SharedOAuthToken token = response.GetOAuthToken();
      if(token != null && !token.isNull()) {
        response.setTokenBean(new SharedOAuthTokenBean(response.GetOAuthToken()));
      }
    }
    return response;
  }

  /**
   * Store the OAuth token
   * @param token to set
   * @return The OAuth User information
   */
  public SharedOAuthUserInfoResponse setOAuthToken(SharedOAuthTokenBean token){
    // Starts as null so that a null token bean makes the method return null without any native
    // call.
    SharedOAuthUserInfoResponse response = null;
    if(token != null){
      // toNativeObject turns the bean into the native SharedOAuthToken that the smart-pointer
      // parameter of SetOAuthToken expects.
      response = SetOAuthToken(token.toNativeObject());
      // After storing the token, the returned user info gets the same two-level check and bean
      // wrapping as getOAuthUserInfoByProvider.
      if (response != null && !response.isNull()) {
        SharedOAuthUserInfo info = response.GetUserInfo();
        if(info != null && !info.isNull()) {
          response.setoAuthUserInfoBean(new SharedOAuthUserInfoBean(response.GetUserInfo()));
        }
      }
    }
    return response;
  }

  public boolean deleteOAuthTokenUserInfo(int providerId){
    // The native boolean is returned as is; no response object or bean is involved.
    return DeleteOAuthTokenUserInfo(providerId);
  }

  public SharedOAuthTokenResponse refreshOAuthTokenByProvider(int providerId){
    // Same token-bean wrapping as getOAuthTokenByProvider, but it calls the native refresh method
    // for the provider.
    SharedOAuthTokenResponse response = RefreshOAuthTokenByProvider(providerId);
    if (response != null && !response.isNull()) {
      SharedOAuthToken token = response.GetOAuthToken();
      if(token != null && !token.isNull()) {
        response.setTokenBean(new SharedOAuthTokenBean(response.GetOAuthToken()));
      }
    }
    return response;
  }
  
/*
 ********************** OAuth Client Information ***********************
 */
  
  public SharedOAuthClientInfoResponse getOAuthClientInfo(int providerId){
    SharedOAuthClientInfoResponse response = GetOAuthClientInfo(providerId);
    // The client info is wrapped only when both the response and its nested SharedOAuthClientInfo
    // are live; otherwise the response comes back without a client-info bean.
    if (response != null && !response.isNull()) {
      SharedOAuthClientInfo info = response.GetClientInfo();
      if(info != null && !info.isNull()) {
        response.setoAuthClientInfoBean(new SharedOAuthClientInfoBean(response.GetClientInfo()));
      }
    }
    return response;
  }

/*
 ********************** OAuth User Information ************************
 */  

  public SharedOAuthUserInfoResponse getOAuthUserInfoByProvider(int providerId) {
    SharedOAuthUserInfoResponse response = GetOAuthUserInfoByProvider(providerId);
    // A user-info bean is attached only when the nested native SharedOAuthUserInfo is non-null
    // with a non-zero address.
    if (response != null && !response.isNull()) {
      SharedOAuthUserInfo info = response.GetUserInfo();
      if(info != null && !info.isNull()) {
        response.setoAuthUserInfoBean(new SharedOAuthUserInfoBean(response.GetUserInfo()));
      }
    }
    return response;
  }
  
  public SharedOAuthUserInfoResponse refreshOAuthUserInfoByProvider(int providerId) {
    // Mirrors getOAuthUserInfoByProvider but calls the native refresh method; the wrapping rules
    // are identical.
    SharedOAuthUserInfoResponse response = RefreshOAuthUserInfoByProvider(providerId);
    if (response != null && !response.isNull()) {
      SharedOAuthUserInfo info = response.GetUserInfo();
      if(info != null && !info.isNull()) {
        response.setoAuthUserInfoBean(new SharedOAuthUserInfoBean(response.GetUserInfo()));
      }
    }
    return response;
  }

  //////  Private Methods ///////
  
  @SmartPtr(retType = "BBMobileSDK::SharedOAuthTokenResponse")
  private native SharedOAuthTokenResponse GetOAuthTokenByProvider(int providerId);

  /**
   * paramType marks the token argument as a native smart pointer to SharedOAuthToken, and retType
   * does the same for the returned user-info response.
   */
  @SmartPtr(paramType = "BBMobileSDK::SharedOAuthToken", retType = "BBMobileSDK::SharedOAuthUserInfoResponse")
  private native SharedOAuthUserInfoResponse SetOAuthToken(SharedOAuthToken token);

  /**
   * No SmartPtr annotation is needed here, because the result is a plain boolean.
   */
  private native boolean DeleteOAuthTokenUserInfo(int providerId);

  @SmartPtr(retType = "BBMobileSDK::SharedOAuthTokenResponse")
  private native SharedOAuthTokenResponse RefreshOAuthTokenByProvider(int providerId);

  /**
   * retType tells JavaCPP the native method returns a smart pointer to
   * SharedOAuthClientInfoResponse, which it wraps in the Java type.
   */
  @SmartPtr(retType = "BBMobileSDK::SharedOAuthClientInfoResponse")
  private native SharedOAuthClientInfoResponse GetOAuthClientInfo(int providerId);

  @SmartPtr(retType = "BBMobileSDK::SharedOAuthUserInfoResponse")
  private native SharedOAuthUserInfoResponse GetOAuthUserInfoByProvider(int providerId);

  @SmartPtr(retType = "BBMobileSDK::SharedOAuthUserInfoResponse")
  private native SharedOAuthUserInfoResponse RefreshOAuthUserInfoByProvider(int providerId);
}
