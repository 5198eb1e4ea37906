/*
 * Binds the native AllyTokenResponse through JavaCPP and declares nothing beyond the inherited
 * SharedBaseResponse members. The constructors allocate one object, allocate an array of size
 * objects, or wrap the address in p.
 */
package com.melnofen.mobile.shared.model.ally;

import com.melnofen.mobile.models.shared.SharedBaseResponse;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;

/**
 * Peer of the native BBMobileSDK::AllyTokenResponse.
 */
@Name("AllyTokenResponse")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/ally/AllyTokenResponse.h"}, link = "BlackboardMobile")
public class AllyTokenResponse extends SharedBaseResponse {
    public AllyTokenResponse() {
        allocate();
    }

    public AllyTokenResponse(int size) {
        allocateArray(size);
    }

    public AllyTokenResponse(Pointer p) {
        super(p);
    }

    private native void allocate();

    private native void allocateArray(int size);

}
