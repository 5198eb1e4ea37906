/*
 * Wraps a native response object that adds one string, read through GetAltBannerImage, to the
 * members inherited from SharedBaseResponse; there is no setter, so Java only reads it.
 */
package com.melnofen.mobile.shared.model.utility;

import com.melnofen.mobile.models.shared.SharedBaseResponse;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * Peer of the native BBMobileSDK::BannerImageResponse.
 */
@Name("BannerImageResponse")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/utility/BannerImageResponse.h"}, link = "BlackboardMobile")
public class BannerImageResponse extends SharedBaseResponse {
    public BannerImageResponse() {
        allocate();
    }

    public BannerImageResponse(int size) {
        allocateArray(size);
    }

    // Wraps an existing native response without allocating; use it for objects created on the
    // native side.
    public BannerImageResponse(Pointer p) {
        super(p);
    }

    private native void allocate();

    private native void allocateArray(int size);

    public native @StdString String GetAltBannerImage();

}
