/*
 * Binds a native response that carries one OAuth client-info record alongside the shared status
 * fields. The record crosses the boundary as a smart pointer of the native SharedOAuthClientInfo
 * type in both GetClientInfo and SetClientInfo. A Java-side bean can be attached through the
 * lower-case getter and setter. That bean is kept apart from the native record and is never copied
 * into or out of it here.
 */
package com.melnofen.mobile.models.shared.credential;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.models.shared.credential.bean.SharedOAuthClientInfoBean;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Name("SharedOAuthClientInfoResponse")
@Namespace("BBMobileSDK")
@Platform(include = {"deviceapis/models/shared/credential/SharedOAuthClientInfoResponse.h"}, link = "BlackboardMobile")
public class SharedOAuthClientInfoResponse extends SharedBaseResponse {
    public SharedOAuthClientInfoResponse() {
        this.allocate();
    }

    public SharedOAuthClientInfoResponse(Pointer p) {
        super(p);
    }

    public SharedOAuthClientInfoResponse(int size) {
        this.allocateArray(size);
    }

    public SharedOAuthClientInfoBean getoAuthClientInfoBean() {
        return this.oAuthClientInfoBean;
    }

    public void setoAuthClientInfoBean(SharedOAuthClientInfoBean oAuthClientInfoBean) {
        this.oAuthClientInfoBean = oAuthClientInfoBean;
    }

    private native void allocate();

    private native void allocateArray(int size);

    public native @SmartPtr(retType = "BBMobileSDK::SharedOAuthClientInfo" ) SharedOAuthClientInfo GetClientInfo();

    @SmartPtr(paramType = "BBMobileSDK::SharedOAuthClientInfo" )
    public native void SetClientInfo(SharedOAuthClientInfo clientInfo);

    // Package-private and Java-only; it remains null until setoAuthClientInfoBean is called.
    SharedOAuthClientInfoBean oAuthClientInfoBean;
}
