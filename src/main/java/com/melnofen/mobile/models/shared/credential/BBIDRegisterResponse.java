/*
 * Binds a native registration response that holds one credentials record alongside the shared
 * status fields. The record goes in and out through smart pointers of the native credentials type.
 * A separate Java-side credentials bean can be attached through the plain getter and setter. That
 * bean is independent of the native record, and neither one updates the other.
 */
package com.melnofen.mobile.models.shared.credential;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.models.shared.credential.bean.BBIDCredentialsBean;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Name("BBIDRegisterResponse")
@Namespace("BBMobileSDK")
@Platform(include = {"deviceapis/models/shared/credential/BBIDRegisterResponse.h"}, link = "BlackboardMobile")
public class BBIDRegisterResponse extends SharedBaseResponse {
    public BBIDRegisterResponse() {
        this.allocate();
    }

    public BBIDRegisterResponse(Pointer p) {
        super(p);
    }

    public BBIDRegisterResponse(int size) {
        this.allocateArray(size);
    }

    public BBIDCredentialsBean getCredentialsBean() {
        return this.credentialsBean;
    }

    public void setCredentialsBean(BBIDCredentialsBean credentialsBean) {
        this.credentialsBean = credentialsBean;
    }

    private native void allocate();

    private native void allocateArray(int size);

    public native @SmartPtr(retType = "BBMobileSDK::BBIDCredentials" ) BBIDCredentials GetBBIDCredentials();

    @SmartPtr(paramType = "BBMobileSDK::BBIDCredentials" )
    public native void SetBBIDCredentials(BBIDCredentials credentials);

    // Stored only in this Java object; it is null until setCredentialsBean is called and is not
    // derived from GetBBIDCredentials.
    private BBIDCredentialsBean credentialsBean;
}
