/*
 * Wraps a native C++ StreamProviders response through JavaCPP, so its status, error and cache
 * fields are read and written from Java through the overridden SharedBaseResponse accessors. Each
 * wrapper needs a native object behind it, made by the no-arg constructor, by the int constructor
 * as a contiguous array, or by adopting an existing pointer. The provider list crosses the
 * boundary as a std::vector that VectorAdapter turns into one SvProviders pointer. getSv_providers
 * splits that pointer into per-element Java wrappers, and setSv_providers packs a Java list into a
 * new native array before calling the native setter.
 */
package com.melnofen.mobile.shared.model.stream;

import com.melnofen.mobile.models.shared.SharedBaseResponse;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Platform(include = {"shared/model/stream/SvProviders.h",
        "shared/model/SharedBaseResponse.h",
        "shared/model/stream/StreamProviders.h",
}, link = "BlackboardMobile")
@Namespace("BBMobileSDK")
@Name("StreamProviders")
public class StreamProviders extends SharedBaseResponse {
    public StreamProviders() { allocate(); }

    /**
     * @Inner constructor
     */
    public StreamProviders(Pointer p)
    {
        // Copies p's address, position, limit and capacity, so the wrapper views existing native
        // memory without allocating.
        super(p);
    }

    public StreamProviders(int length)
    {
        // Allocates length native elements and sets capacity to length, which AddList relies on
        // when it positions into slots.
        allocateArray(length);
    }

    @Override
    public native void SetCode(int code);

    @Override
    public native int GetCode();

    @Override
    public native void SetErrorCode(int errorCode);

    @Override
    public native int GetErrorCode();

    @StdString
    @Override
    public native String GetErrorMessage();

    @Override
    public native void SetErrorMessage(@StdString String errorMessage);

    @Override
    public native void SetOriginalHttpStatusCode(int originalHttpStatusCode);

    @Override
    public native int GetOriginalHttpStatusCode();

    @Override
    public native void SetIsUseErrorMessageFromServer(boolean isUseErrorMessageFromServer);

    @Override
    public native boolean GetIsUseErrorMessageFromServer();

    @Override
    public native void SetIsCacheValid(boolean isCacheValid);

    @Override
    public native boolean GetIsCacheValid();

    @Override
    public native void SetCacheUpdateTime(long cacheUpdateTime);

    @Override
    public native long GetCacheUpdateTime();

    @Adapter("VectorAdapter<BBMobileSDK::SvProviders>")
    public native SvProviders GetSv_providers();
    public native void SetSv_providers(@Adapter("VectorAdapter<BBMobileSDK::SvProviders>") SvProviders svProviders);

    private native void allocate();

    private native void allocateArray(int size);

    // A null adapter result gives an empty list. position(i) moves the local pointer and returns
    // that same object, and the copy constructor captures the position, so a 2-element vector
    // yields wrappers at positions 0 and 1.
    public ArrayList<SvProviders> getSv_providers() {
        SvProviders indexCluster = this.GetSv_providers();
        ArrayList<SvProviders> idxs = new ArrayList<SvProviders>();
        if (indexCluster != null) {
            for (int i = 0; i < indexCluster.capacity(); i++) {
                idxs.add(new SvProviders(indexCluster.position(i)));
            }

        }

        return idxs;
    }

    // A null list throws at size(). AddList copies each element into the new array and resets its
    // position to 0 before the native setter reads it.
    public void setSv_providers(ArrayList<SvProviders> svProviders) {
        SvProviders providers = new SvProviders(svProviders.size());
        providers.AddList(svProviders);
        SetSv_providers(providers);
    }
}
