/*
 * Wraps a native response that carries the shared response fields plus a single boolean result.
 * Each shared getter and setter is redeclared as native so the call binds to this class's own
 * native type. GetResult and SetResult read and write the extra flag directly; no state is kept in
 * Java.
 */
package com.melnofen.mobile.shared.model.course;

import com.melnofen.mobile.models.shared.SharedBaseResponse;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Name("DashboardEntitledResponse")
@Namespace("BBMobileSDK")
@Platform(
        include = {
                "shared/model/SharedBaseResponse.h",
                "shared/model/course/DashboardEntitledResponse.h",
        },
        link = "BlackboardMobile")
public class DashboardEntitledResponse extends SharedBaseResponse {

    public DashboardEntitledResponse() {
        allocate();
    }

    // Allocates a native array of n responses rather than a single one.
    public DashboardEntitledResponse(int n) {
        allocateArray(n);
    }

    // Wraps an existing native address without allocating anything.
    public DashboardEntitledResponse(Pointer p) {
        super(p);
    }

    private native void allocate();
    private native void allocateArray(int n);

    // Like every override here, this reads the native object on each call; nothing is cached on
    // the Java side.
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
    public native boolean GetIsCacheValid();

    @Override
    public native boolean GetIsUseErrorMessageFromServer();

    @Override
    public native int GetOriginalHttpStatusCode();

    @Override
    public native void SetCacheUpdateTime(long cacheUpdateTime);

    @Override
    public native void SetCode(int code);

    @Override
    public native void SetErrorCode(int errorCode);

    @Override
    public native void SetErrorMessage(@StdString String errorMessage);

    @Override
    public native void SetIsCacheValid(boolean isCacheValid);

    @Override
    public native void SetIsUseErrorMessageFromServer(boolean isUseErrorMessageFromServer);

    @Override
    public native void SetOriginalHttpStatusCode(int originalHttpStatusCode);

    // Read straight from the native object on every call.
    public native boolean GetResult();

    public native void SetResult(boolean result);
}
