/*
 * Wraps a native OAuth client-info response and exposes its client-info object through a
 * smart-pointer getter and setter. The bean field exists only on the Java side: no method reads it
 * from or writes it to the native object. It therefore stays null until setoAuthClientInfoBean is
 * called on this same wrapper.
 */
package com.melnofen.mobile.shared.model.credential;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.credential.bean.SharedOAuthClientInfoBean;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import com.melnofen.mobile.models.shared.credential.SharedOAuthClientInfo;

@Name("SharedOAuthClientInfoResponse")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/credential/SharedOAuthClientInfoResponse.h"},link = "BlackboardMobile")
public class SharedOAuthClientInfoResponse extends SharedBaseResponse {

    // Allocates a new native response owned by this wrapper; the Pointer constructor below wraps
    // an existing one instead.
    public SharedOAuthClientInfoResponse() {
        allocate();
    }

    public SharedOAuthClientInfoResponse(Pointer pointer) {
        super(pointer);
    }

    public SharedOAuthClientInfoResponse(int count) {
        allocateArray(count);
    }

    private native void allocate();
    private native void allocateArray(int size);
    // SmartPtr maps the native shared pointer for the client info to and from its Java wrapper.
    public native @SmartPtr(retType = "BBMobileSDK::SharedOAuthClientInfo")SharedOAuthClientInfo GetClientInfo();
    @SmartPtr(paramType = "BBMobileSDK::SharedOAuthClientInfo")
    public native void SetClientInfo(SharedOAuthClientInfo clientInfo);

    // Package-private and separate from GetClientInfo; a wrapper built from a Pointer starts with
    // this field null.
    SharedOAuthClientInfoBean oAuthClientInfoBean;
    public SharedOAuthClientInfoBean getoAuthClientInfoBean() {
        return oAuthClientInfoBean;
    }

    public void setoAuthClientInfoBean(SharedOAuthClientInfoBean oAuthClientInfoBean) {
        this.oAuthClientInfoBean = oAuthClientInfoBean;
    }
}
