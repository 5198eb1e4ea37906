/*
 * Binds the native license-status response, which declares no fields of its own beyond those of
 * SharedBaseResponse. It redeclares each base accessor as a native override, so JavaCPP generates
 * those calls against this class's native name rather than the base binding. Its include list
 * names SharedBaseResponse.h before its own header, so the base declarations are available when
 * the generated code compiles.
 */
package com.melnofen.mobile.student.model.credential;

import com.melnofen.mobile.models.shared.SharedBaseResponse;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Name("LicenseStatusResponse")
@Namespace("BBMobileSDK")
@Platform(
        include= {"shared/model/SharedBaseResponse.h", "student/model/credential/LicenseStatusResponse.h"},
        link={"BlackboardMobile"})
public class LicenseStatusResponse extends SharedBaseResponse {
    public LicenseStatusResponse() {
        super();
        allocate();
    }

    public LicenseStatusResponse(Pointer p) {
        super(p);
    }

    // Allocates a native array of size responses instead of a single one.
    public LicenseStatusResponse(int size) {
        allocateArray(size);
    }

    private native void allocate();

    private native void allocateArray(int size);

    // Each override below resolves to the native LicenseStatusResponse member, not the
    // SharedBaseResponse one.
    @Override
    public native long GetCacheUpdateTime();

    @Override
    public native int GetCode();

    @Override
    public native int GetErrorCode();

    @Override
    public native @StdString String GetErrorMessage();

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
}
