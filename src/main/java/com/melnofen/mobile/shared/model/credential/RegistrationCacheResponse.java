/*
 * Java peer of a native response that declares no members of its own, so it offers only what the
 * shared base response provides. The no-argument constructor creates a new native instance.
 */
package com.melnofen.mobile.shared.model.credential;

import com.melnofen.mobile.models.shared.SharedBaseResponse;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;

/**
 * Peer of the native BBMobileSDK::RegistrationCacheResponse.
 */
@Name("RegistrationCacheResponse")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/credential/RegistrationCacheResponse.h"}, link = "BlackboardMobile")
public class RegistrationCacheResponse extends SharedBaseResponse {
    public RegistrationCacheResponse() {
        allocate();
    }

    // Allocates size native instances contiguously; position(i) selects the one at index i.
    public RegistrationCacheResponse(int size) {
        allocateArray(size);
    }

    public RegistrationCacheResponse(Pointer p) {
        super(p);
    }

    private native void allocate();

    private native void allocateArray(int size);

}
