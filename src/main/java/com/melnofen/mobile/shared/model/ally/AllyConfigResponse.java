/*
 * Binds the native AllyConfigResponse through JavaCPP and adds no members beyond those inherited
 * from SharedBaseResponse. The no-argument constructor allocates one native object, the int
 * constructor allocates an array of that many, and the Pointer constructor wraps an existing
 * address.
 */
package com.melnofen.mobile.shared.model.ally;

import com.melnofen.mobile.models.shared.SharedBaseResponse;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;

/**
 * Peer of the native BBMobileSDK::AllyConfigResponse.
 */
@Name("AllyConfigResponse")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/ally/AllyConfigResponse.h"}, link = "BlackboardMobile")
public class AllyConfigResponse extends SharedBaseResponse {
    public AllyConfigResponse() {
        allocate();
    }

    public AllyConfigResponse(int size) {
        allocateArray(size);
    }

    public AllyConfigResponse(Pointer p) {
        super(p);
    }

    private native void allocate();

    private native void allocateArray(int size);

}
