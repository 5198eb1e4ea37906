/*
 * Wraps a native OAuth token response and exposes its token through a smart-pointer getter and
 * setter. The private bean field is plain Java state that is never synced with the native token.
 * It holds only what setTokenBean last stored on this wrapper, or null.
 */
package com.melnofen.mobile.shared.model.credential;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.credential.bean.SharedOAuthTokenBean;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import com.melnofen.mobile.models.shared.credential.SharedOAuthToken;

@Name("SharedOAuthTokenResponse")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/credential/SharedOAuthTokenResponse.h"},link = "BlackboardMobile")
public class SharedOAuthTokenResponse extends SharedBaseResponse {

    // Allocates a new native response owned by this wrapper; the Pointer constructor wraps an
    // existing one instead.
    public SharedOAuthTokenResponse() {
        allocate();
    }

    public SharedOAuthTokenResponse(Pointer pointer) {
        super(pointer);
    }

    public SharedOAuthTokenResponse(int count) {
        allocateArray(count);
    }

    private native void allocate();
    private native void allocateArray(int size);
    // SmartPtr maps the native shared pointer for the token to and from its Java wrapper.
    public native @SmartPtr(retType = "BBMobileSDK::SharedOAuthToken") SharedOAuthToken GetOAuthToken();
    @SmartPtr(paramType = "BBMobileSDK::SharedOAuthToken")
    public native void SetOAuthToken(SharedOAuthToken oAuthToken);

    // Not filled in by GetOAuthToken or any native call; callers set and read it themselves.
    private SharedOAuthTokenBean tokenBean;

    public SharedOAuthTokenBean getTokenBean() {
        return tokenBean;
    }

    public void setTokenBean(SharedOAuthTokenBean tokenBean) {
        this.tokenBean = tokenBean;
    }
}
