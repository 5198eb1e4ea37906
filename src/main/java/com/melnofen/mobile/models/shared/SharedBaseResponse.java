/*
 * Binds a native response base type that holds the status fields every response model in this
 * package extends. Those fields are an error message and error code, a code, the HTTP status
 * received, cache validity with its update time, and whether the server's error message is to be
 * used. Each Get/Set pair reads or writes the native object directly, with no Java-side copy.
 * convertToNativeObject carries all of these fields onto another response.
 */
package com.melnofen.mobile.models.shared;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Name("SharedBaseResponse")
@Namespace("BBMobileSDK")
@Platform(include = {"deviceapis/models/shared/SharedBaseResponse.h"}, link = "BlackboardMobile")
public class SharedBaseResponse extends Pointer {
    public SharedBaseResponse() {
        this.allocate();
    }

    // Wraps existing native memory, such as an object returned from native code, without
    // allocating anything.
    public SharedBaseResponse(Pointer p) {
        super(p);
    }

    // Allocates a native array of size elements; accessors act on the element selected by
    // position().
    public SharedBaseResponse(int size) {
        this.allocateArray(size);
    }

    private native void allocate();

    private native void allocateArray(int size);

    public native @StdString String GetErrorMessage();

    public native void SetErrorMessage(@StdString String errorMessage);

    public native int GetErrorCode();

    public native void SetErrorCode(int errorCode);

    public native int GetCode();

    public native void SetCode(int code);

    public native int GetOriginalHttpStatusCode();

    public native void SetOriginalHttpStatusCode(int statusCode);

    public native boolean GetIsCacheValid();

    public native void SetIsCacheValid(boolean isCacheValid);

    public native long GetCacheUpdateTime();

    public native void SetCacheUpdateTime(long cacheUpdateTime);

    public native boolean GetIsUseErrorMessageFromServer();

    public native void SetIsUseErrorMessageFromServer(boolean isUseErrorMessageFromServer);

    /**
     * Copies these status fields onto target; the response beans that extend this class call it
     * before writing their own payload. A null error message is not copied.
     */
    public void convertToNativeObject(SharedBaseResponse target) {
        // The null check covers a message that comes back from the std::string conversion as null;
        // in that case the target keeps its own message.
        if (GetErrorMessage() != null) {
            target.SetErrorMessage(GetErrorMessage());
        }
        // Java dispatch applies here, so on a subclass that redeclares these getters, the
        // subclass's native bindings are the ones read.
        target.SetErrorCode(GetErrorCode());
        target.SetCode(GetCode());
        target.SetOriginalHttpStatusCode(GetOriginalHttpStatusCode());
        target.SetIsCacheValid(GetIsCacheValid());
        target.SetCacheUpdateTime(GetCacheUpdateTime());
        target.SetIsUseErrorMessageFromServer(GetIsUseErrorMessageFromServer());
    }
}
