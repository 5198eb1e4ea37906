/*
 * Wraps a native response object that adds one string, returned by GetPolicyUrl, to the members
 * inherited from SharedBaseResponse; with no setter, Java can only read it.
 */
package com.melnofen.mobile.shared.model.utility;

import com.melnofen.mobile.models.shared.SharedBaseResponse;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * Peer of the native BBMobileSDK::SharedPrivacyPolicyResponse.
 */
@Name("SharedPrivacyPolicyResponse")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/utility/SharedPrivacyPolicyResponse.h"}, link = "BlackboardMobile")
public class SharedPrivacyPolicyResponse extends SharedBaseResponse {
    // Allocates a fresh native response.
    public SharedPrivacyPolicyResponse() {
        allocate();
    }

    public SharedPrivacyPolicyResponse(int size) {
        allocateArray(size);
    }

    // Wraps an existing native response without allocating, for objects the native side created.
    public SharedPrivacyPolicyResponse(Pointer p) {
        super(p);
    }

    private native void allocate();

    private native void allocateArray(int size);

    public native @StdString String GetPolicyUrl();

}
