/*
 * Binds a native base response that carries cache state (expiry flag, update time) and error
 * details (code, message, original HTTP status) through JavaCPP getters and setters.
 */
package com.melnofen.mobile.models.student;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Platform(
        include = {"deviceapis/models/student/BaseResponse.h"},
        link = {"BlackboardMobile"}
)
@Namespace("BBMobileSDK")
@Name("BaseResponse")
public class BaseResponse extends Pointer {
    // Allocates one native object; the Pointer constructor instead wraps memory that already
    // exists, without allocating.
    public BaseResponse() {
        allocate();
    }

    public BaseResponse(Pointer p) {
        super(p);
    }

    private native void allocate();


    /* METHODS */

    public native boolean GetIsCacheExpired();

    public native void SetIsCacheExpired(boolean isCacheExpired);

    public native int GetErrorCode();

    public native void SetErrorCode(int errorCode);

    @StdString
    public native String GetErrorMessage();

    public native void SetErrorMessage(String errorMessage);

    public native int GetOriginalHttpStatusCode();

    public native void SetOriginalHttpStatusCode(int originalHttpStatusCode);

    // The cache update time crosses as a 64-bit Java long.
    public native long GetCacheUpdateTime();

    public native void SetCacheUpdateTime(long cacheUpdateTime);

}
