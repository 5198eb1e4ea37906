/*
 * Java peer of a native response that extends the shared base response with a single int state. It
 * has no setter, so the value can only come from native code.
 */
package com.melnofen.mobile.shared.model.credential;

import com.melnofen.mobile.models.shared.SharedBaseResponse;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;

/**
 * Peer of the native BBMobileSDK::TOSAgreementStateResponse.
 */
@Name("TOSAgreementStateResponse")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/credential/TOSAgreementStateResponse.h"}, link = "BlackboardMobile")
public class TOSAgreementStateResponse extends SharedBaseResponse {
    public TOSAgreementStateResponse() {
        allocate();
    }

    public TOSAgreementStateResponse(int size) {
        allocateArray(size);
    }

    public TOSAgreementStateResponse(Pointer p) {
        super(p);
    }

    private native void allocate();

    private native void allocateArray(int size);

    // Read straight from the native object on each call, as a plain int with no mapping on the
    // Java side.
    public native int GetState();

}
