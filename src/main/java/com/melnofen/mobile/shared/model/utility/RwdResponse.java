/*
 * Wraps a native response that carries a URL string along with the status, error and cache fields
 * declared by SharedBaseResponse. Each overridden accessor is redeclared native here, so it binds
 * to this class's own native type instead of the base class's. Strings cross the boundary as
 * std::string.
 */
package com.melnofen.mobile.shared.model.utility;

import com.melnofen.mobile.models.shared.SharedBaseResponse;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Name("RwdResponse")
@Namespace("BBMobileSDK")
@Platform(include={"shared/model/SharedBaseResponse.h","shared/model/utility/RwdResponse.h"}, link="BlackboardMobile")
public class RwdResponse extends SharedBaseResponse {

    // allocate() creates the native object and stores its address in this wrapper; until then the
    // wrapper refers to no native object.
    public RwdResponse() {
        allocate();

    }

    private native void allocate();

    // Wraps an existing native response without allocating.
    public RwdResponse(Pointer p) {
        super(p);
    }

    public RwdResponse(int size) {
        allocateArray(size);
    }

    private native void allocateArray(int size);

    @Override
    public native long GetCacheUpdateTime();

    @Override
    public native int GetCode();

    @Override
    public native int GetErrorCode();

    @Override
    @StdString
    public native String GetErrorMessage();

    @Override
    public native int GetOriginalHttpStatusCode();

    @Override
    public native boolean GetIsUseErrorMessageFromServer();

    @Override
    public native boolean GetIsCacheValid();

    // GetRwdUrl and SetRwdUrl are the only accessors this class adds, so they carry no @Override.
    @StdString
    public native String GetRwdUrl();


    @Override
    public native void SetCacheUpdateTime(
            long cacheUpdateTime);

    @Override
    public native void SetCode(
            int code);

    @Override
    public native void SetErrorCode(
            int code);

    @Override
    public native void SetErrorMessage(
            @StdString
                    String message);

    @Override
    public native void SetOriginalHttpStatusCode(
            int statusCode);

    @Override
    public native void SetIsUseErrorMessageFromServer(
            boolean isUseErrorMessageFromServer);

    @Override
    public native void SetIsCacheValid(
            boolean isCacheValid);



    public native void SetRwdUrl(
            @StdString
                    String url);







}
