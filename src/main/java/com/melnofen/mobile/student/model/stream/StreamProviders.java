/*
 * JavaCPP peer for a response that carries a list of stream provider entries together with the
 * shared response fields: error message and code, HTTP status, code, and cache time and validity.
 * The provider list crosses as a native vector through VectorAdapter. In Java it appears as one
 * SvProviders pointer whose capacity is the element count. getSv_providers and setSv_providers
 * convert between that pointer and an ArrayList.
 */
package com.melnofen.mobile.student.model.stream;

import com.melnofen.mobile.models.shared.SharedBaseResponse;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Name("StreamProviders")
@Namespace("BBMobileSDK")
@Platform(include = { "student/model/stream/SvProviders.h", "shared/model/SharedBaseResponse.h",
        "student/model/stream/StreamProviders.h" }, link = "BlackboardMobile")

public class StreamProviders extends SharedBaseResponse {
    public StreamProviders() {
        allocate();
    }

    private native void allocate();

    public StreamProviders(Pointer p) {
        super(p);
    }

    public StreamProviders(int size) {
        allocateArray(size);
    }

    private native void allocateArray(int size);

    @Adapter("VectorAdapter<BBMobileSDK::SvProviders>")
    public native SvProviders GetSv_providers();

    public native void SetSv_providers(@Adapter("VectorAdapter<BBMobileSDK::SvProviders>") SvProviders svProviders);

    @Override
    @StdString
    public native String GetErrorMessage();

    @Override
    public native void SetErrorMessage(@StdString String errorMessage);

    @Override
    public native int GetErrorCode();

    @Override
    public native void SetErrorCode(int errorCode);

    @Override
    public native boolean GetIsUseErrorMessageFromServer();

    @Override
    public native void SetIsUseErrorMessageFromServer(boolean isUseErrorMessageFromServer);

    @Override
    public native int GetOriginalHttpStatusCode();

    @Override
    public native void SetOriginalHttpStatusCode(int originalHttpStatusCode);

    @Override
    public native int GetCode();

    @Override
    public native void SetCode(int code);

    @Override
    public native long GetCacheUpdateTime();

    @Override
    public native void SetCacheUpdateTime(long updateTime);

    @Override
    public native boolean GetIsCacheValid();

    @Override
    public native void SetIsCacheValid(boolean isCacheValid);

    // Builds a new ArrayList on every call. When the native vector is absent, the result is an
    // empty list rather than null.
    public ArrayList<SvProviders> getSv_providers() {
        Pointer pointer = GetSv_providers();
        ArrayList<SvProviders> array = new ArrayList<SvProviders>();
        if (pointer == null) {
            return array;
        }

        SvProviders provider = null;
        // position(i) moves the shared pointer and returns it, so each new SvProviders peer is
        // made at index i. After the loop the pointer is left at the last index.
        for (int i = 0; i < pointer.capacity(); i++) {
            provider = new SvProviders(pointer.position(i));
            array.add(provider);
        }

        return array;
    }

    // Allocates a native array sized to the list and copies each element in with AddList. It then
    // passes the array to the native setter, which reads it as a vector. A null list throws
    // NullPointerException at size().
    public void setSv_providers(ArrayList<SvProviders> providers) {
        SvProviders svProviders = new SvProviders(providers.size());
        svProviders.AddList(providers);
        SetSv_providers(svProviders);
    }
}
