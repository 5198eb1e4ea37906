/*
 * Wraps a native callback response through JavaCPP, adding one string field for a callback payload
 * to the status, error and cache fields inherited from SharedBaseResponse. Each getter and setter
 * calls into native code and converts strings between Java String and std::string, so the values
 * live on the native object, not in Java fields.
 */
package com.melnofen.mobile.shared.model.utility;

import com.melnofen.mobile.models.shared.SharedBaseResponse;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * The include list brings the base response and callbacks headers in with this class's own header,
 * so the generated native code sees every type it refers to.
 */
@Name("CallbackResponse")
@Namespace("BBMobileSDK")
@Platform(include={"shared/model/SharedBaseResponse.h", "shared/model/utility/BackendCallbacks.h", "shared/model/utility/CallbackResponse.h"}, link="BlackboardMobile")
public class CallbackResponse extends SharedBaseResponse {
    public CallbackResponse() {
        allocate();
    }

    // Wraps an existing native object at the given address instead of allocating one.
    public CallbackResponse(Pointer p) {
        super(p);
    }

    public CallbackResponse(int size) {
        allocateArray(size);
    }

    private native void allocate();

    private native void allocateArray(int size);
    
    @StdString 
    public native String GetRwdCallback();
    
    // Each override is redeclared native here, so a call made through a SharedBaseResponse
    // reference binds to this class's native type.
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
    public native long GetCacheUpdateTime();

    @Override 
    public native boolean GetIsCacheValid();
    

    public native void SetRwdCallback(
        @StdString 
        String rwdCallback);
    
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
        boolean isUseNSErrorFromServer);

    @Override 
    public native void SetCacheUpdateTime(
        long cacheUpdateTime);

    @Override 
    public native void SetIsCacheValid(
        boolean isCacheValid);

}
