/*
 * Java peer of a native response with no fields of its own. Everything it exposes comes from the
 * shared base response it extends, and the constructors only choose how the native object is
 * obtained.
 */
package com.melnofen.mobile.shared.model.credential;

import com.melnofen.mobile.models.shared.SharedBaseResponse;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;

/**
 * Peer of the native BBMobileSDK::FTUEStateResponse.
 */
@Name("FTUEStateResponse")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/credential/FTUEStateResponse.h"}, link = "BlackboardMobile")
public class FTUEStateResponse extends SharedBaseResponse {
    public FTUEStateResponse() {
        allocate();
    }

    public FTUEStateResponse(int size) {
        allocateArray(size);
    }

    public FTUEStateResponse(Pointer p) {
        // Views the native object behind p as this response type, without allocating.
        super(p);
    }

    private native void allocate();

    private native void allocateArray(int size);

}
