/*
 * Binds the native AllyDataResponse through JavaCPP, extending SharedBaseResponse with one
 * read-only data string. The three constructors allocate one object, allocate an array, or wrap an
 * existing address.
 */
package com.melnofen.mobile.shared.model.ally;

import com.melnofen.mobile.models.shared.SharedBaseResponse;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * Peer of the native BBMobileSDK::AllyDataResponse.
 */
@Name("AllyDataResponse")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/ally/AllyDataResponse.h"}, link = "BlackboardMobile")
public class AllyDataResponse extends SharedBaseResponse {
    public AllyDataResponse() {
        allocate();
    }

    public AllyDataResponse(int size) {
        allocateArray(size);
    }

    public AllyDataResponse(Pointer p) {
        super(p);
    }

    private native void allocate();

    private native void allocateArray(int size);

    // Returns the data converted from the native std::string. No setter is declared, so Java can
    // only read this value.
    public native @StdString String GetData();

}
