/*
 * Binds a native session-inactivity response through JavaCPP, so every accessor reads or writes
 * the C++ object directly and no state is kept in Java fields. Besides its own flag and two long
 * time values, it redeclares the error, code, cache and HTTP-status accessors that the other
 * response types also carry.
 */
package com.melnofen.mobile.shared.model.profile;

import com.melnofen.mobile.models.shared.SharedBaseResponse;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Name("SessionTimeInActive")
@Namespace("BBMobileSDK")
@Platform(link = "BlackboardMobile", include = {"shared/model/SharedBaseResponse.h", "shared/model/profile/SessionTimeInActive.h"})
public class SessionTimeInActive extends SharedBaseResponse {
    // Allocates one native object for this wrapper; the int form allocates a native array of that
    // length instead.
    public SessionTimeInActive() {
        allocate();
    }

    public SessionTimeInActive(int size) {
        allocateArray(size);
    }

    // Wraps memory that already exists, such as an object returned from native code, without
    // allocating anything.
    public SessionTimeInActive(Pointer pointer) {
        super(pointer);
    }

    private native void allocate();
    private native void allocateArray(int size);

    // The long time values pass between Java and native code unchanged, in whatever unit the
    // native side uses.
    public native boolean GetMaximumSessionLifeTimeoutRequired();
    public native long GetTimeBeforeTimeout();
    public native long GetTimeBeforeTimeoutToShowWarning();
    public native void SetMaximumSessionLifeTimeoutRequired(boolean source);
    public native void SetTimeBeforeTimeout(long source);
    public native void SetTimeBeforeTimeoutToShowWarning(long source);

    public native @StdString String GetErrorMessage();
    public native boolean GetIsUseErrorMessageFromServer();
    public native void SetErrorMessage(@StdString String source);
    public native void SetIsUseErrorMessageFromServer(boolean source);

    public native int GetErrorCode();
    public native void SetErrorCode(int source);

    public native int GetCode();
    public native void SetCode(int source);

    public native boolean GetIsCacheValid();
    public native long GetCacheUpdateTime();
    public native void SetIsCacheValid(boolean source);
    public native void SetCacheUpdateTime(long source);

    public native int GetOriginalHttpStatusCode();
    public native void SetOriginalHttpStatusCode(int source);
}
