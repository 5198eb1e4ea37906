/*
 * Bridges the native OAuth service to Java, with every lookup keyed by an integer provider code.
 * Most methods call a private native method and then check the reply and the inner token,
 * user-info or client-info pointer it carries. When both are non-null, the inner native object is
 * wrapped in a Java bean and attached to the reply, so callers can read plain bean fields. If
 * either is null, the reply comes back as is, with no bean set. setOAuthToken converts a token
 * bean to native form before its call, and deleteOAuthTokenUserInfo returns a plain boolean.
 */
package com.melnofen.mobile.shared.service;

import com.melnofen.mobile.shared.model.credential.SharedOAuthClientInfoResponse;
import com.melnofen.mobile.models.shared.credential.SharedOAuthToken;
import com.melnofen.mobile.shared.model.credential.SharedOAuthTokenResponse;
import com.melnofen.mobile.shared.model.credential.SharedOAuthUserInfoResponse;
import com.melnofen.mobile.shared.model.credential.bean.SharedOAuthClientInfoBean;
import com.melnofen.mobile.shared.model.credential.bean.SharedOAuthTokenBean;
import com.melnofen.mobile.shared.model.credential.bean.SharedOAuthUserInfoBean;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Platform(include = "shared/service/OAuthService.h", link="BlackboardMobile")
@Namespace("BBMobileSDK") @Name("OAuthService")
public class BBOAuthService extends Pointer {

    public BBOAuthService() { allocate(); }
    public BBOAuthService(Pointer p) { super(p); }
    public native void allocate();
    /**
     * Both checks are needed at each level: a Java wrapper can exist while its native address is
     * zero. The bean is built only when the reply and its token both have nonzero addresses.
     */
    public SharedOAuthTokenResponse getOAuthTokenByProvider(int provider){
        SharedOAuthTokenResponse oAuthTokenResponse =  GetOAuthTokenByProvider(provider);
        if(oAuthTokenResponse != null && !oAuthTokenResponse.isNull()){
            Pointer oAuthTokenPointer = oAuthTokenResponse.GetOAuthToken();
            if(oAuthTokenPointer != null && !oAuthTokenPointer.isNull()) {
                oAuthTokenResponse.setTokenBean(new SharedOAuthTokenBean(oAuthTokenResponse.GetOAuthToken()));
            }
        }

        return oAuthTokenResponse;
    }

    /**
     * Uses the same two-level check and bean wrapping as getOAuthTokenByProvider, applied to the
     * reply of the native refresh call.
     */
    public SharedOAuthTokenResponse refreshOAuthTokenByProvider(int provider){
        SharedOAuthTokenResponse oAuthTokenResponse =  RefreshOAuthTokenByProvider(provider);

        if(oAuthTokenResponse != null && !oAuthTokenResponse.isNull()){
            Pointer oAuthTokenPointer = oAuthTokenResponse.GetOAuthToken();
            if(oAuthTokenPointer != null && !oAuthTokenPointer.isNull()) {
                oAuthTokenResponse.setTokenBean(new SharedOAuthTokenBean(oAuthTokenResponse.GetOAuthToken()));
            }
        }
        return oAuthTokenResponse;
    }

    /**
     * The inner object here is the user info from GetUserInfo, wrapped as a
     * SharedOAuthUserInfoBean only when that pointer is non-null and nonzero.
     */
    public SharedOAuthUserInfoResponse refreshOAuthUserInfoByProvider(int provider){
        SharedOAuthUserInfoResponse oAuthUserInfoResponse =  RefreshOAuthUserInfoByProvider(provider);

        if(oAuthUserInfoResponse != null && !oAuthUserInfoResponse.isNull()){
            Pointer oAuthTokenPointer = oAuthUserInfoResponse.GetUserInfo();
            if(oAuthTokenPointer != null && !oAuthTokenPointer.isNull()) {
                oAuthUserInfoResponse.setoAuthUserInfoBean(new SharedOAuthUserInfoBean(oAuthUserInfoResponse.GetUserInfo()));
            }
        }

        return oAuthUserInfoResponse;
    }

    public SharedOAuthUserInfoResponse getOAuthUserInfoByProvider(int provider){
        SharedOAuthUserInfoResponse oAuthUserInfoResponse =  GetOAuthUserInfoByProvider(provider);

        if(oAuthUserInfoResponse != null && !oAuthUserInfoResponse.isNull()){
            Pointer oAuthTokenPointer = oAuthUserInfoResponse.GetUserInfo();
            if(oAuthTokenPointer != null && !oAuthTokenPointer.isNull()) {
                oAuthUserInfoResponse.setoAuthUserInfoBean(new SharedOAuthUserInfoBean(oAuthUserInfoResponse.GetUserInfo()));
            }
        }

        return oAuthUserInfoResponse;
    }

    /**
     * A null bean returns null before any native call. Otherwise the bean's native form is sent,
     * and the user-info reply is wrapped the same way as in the other user-info methods.
     */
    public SharedOAuthUserInfoResponse setOAuthToken(SharedOAuthTokenBean oAuthTokenBean){

        if(oAuthTokenBean == null)
            return null;

        SharedOAuthUserInfoResponse oAuthUserInfoResponse =  SetOAuthToken(oAuthTokenBean.toNativeObject());

        if(oAuthUserInfoResponse != null && !oAuthUserInfoResponse.isNull()){
            Pointer oAuthTokenPointer = oAuthUserInfoResponse.GetUserInfo();
            if(oAuthTokenPointer != null && !oAuthTokenPointer.isNull()) {
                oAuthUserInfoResponse.setoAuthUserInfoBean(new SharedOAuthUserInfoBean(oAuthUserInfoResponse.GetUserInfo()));
            }
        }

        return oAuthUserInfoResponse;
    }

    /**
     * The native result is returned directly; a boolean reply has no inner object to wrap.
     */
    public boolean deleteOAuthTokenUserInfo(int provider){
        return DeleteOAuthTokenUserInfo(provider);
    }

    /**
     * Follows the same pattern with client info: the bean is attached only when the reply and
     * GetClientInfo both have nonzero addresses.
     */
    public SharedOAuthClientInfoResponse getOAuthClientInfo(int provider){
        SharedOAuthClientInfoResponse oAuthClientInfoResponse = GetOAuthClientInfo(provider);

        if(oAuthClientInfoResponse != null && !oAuthClientInfoResponse.isNull()){
            Pointer oAuthClientInfoPointer = oAuthClientInfoResponse.GetClientInfo();
            if(oAuthClientInfoPointer != null && !oAuthClientInfoPointer.isNull()) {
                oAuthClientInfoResponse.setoAuthClientInfoBean(new SharedOAuthClientInfoBean(oAuthClientInfoResponse.GetClientInfo()));
            }
        }

        return oAuthClientInfoResponse;
    }

    @SmartPtr (retType = "BBMobileSDK::SharedOAuthTokenResponse")
    private native SharedOAuthTokenResponse GetOAuthTokenByProvider(int provider);
    @SmartPtr (retType = "BBMobileSDK::SharedOAuthTokenResponse")
    private native SharedOAuthTokenResponse RefreshOAuthTokenByProvider(int provider);
    @SmartPtr (retType = "BBMobileSDK::SharedOAuthUserInfoResponse")
    private native SharedOAuthUserInfoResponse RefreshOAuthUserInfoByProvider(int provider);
    @SmartPtr (retType = "BBMobileSDK::SharedOAuthUserInfoResponse")
    private native SharedOAuthUserInfoResponse GetOAuthUserInfoByProvider(int provider);
    /**
     * The token goes in as a smart pointer of SharedOAuthToken, which is why setOAuthToken
     * converts its bean with toNativeObject first.
     */
    @SmartPtr (paramType = "BBMobileSDK::SharedOAuthToken", retType = "BBMobileSDK::SharedOAuthUserInfoResponse")
    private native SharedOAuthUserInfoResponse SetOAuthToken(SharedOAuthToken oAuthToken);
    /**
     * There is no SmartPtr here because a boolean reply is a plain value, not a native object.
     */
    private native boolean DeleteOAuthTokenUserInfo(int provider);
    @SmartPtr (retType = "BBMobileSDK::SharedOAuthClientInfoResponse")
    private native SharedOAuthClientInfoResponse GetOAuthClientInfo(int provider);

}
