/*
 * Gives Java a JavaCPP handle on the native grading-type response. The constructors allocate one
 * native object, allocate an array of them, or wrap an existing address. The only accessor reads
 * the grading type as a plain int.
 */
package com.melnofen.mobile.inst.model.grade;

import com.melnofen.mobile.models.shared.SharedBaseResponse;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;

/**
 * Peer of the native BBMobileSDK::InstMobileGradingTypeResponse.
 */
@Name("InstMobileGradingTypeResponse")
@Namespace("BBMobileSDK")
@Platform(include = {"inst/model/grade/InstMobileGradingTypeResponse.h"}, link = "BlackboardMobile")
public class InstMobileGradingTypeResponse extends SharedBaseResponse {
    public InstMobileGradingTypeResponse() {
        allocate();
    }

    public InstMobileGradingTypeResponse(int size) {
        allocateArray(size);
    }

    // Wraps a native address that already exists, without allocating a new object.
    public InstMobileGradingTypeResponse(Pointer p) {
        super(p);
    }

    private native void allocate();

    private native void allocateArray(int size);

    public native int GetMobileGradingType();

}
