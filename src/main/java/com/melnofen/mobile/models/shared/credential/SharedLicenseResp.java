/*
 * Binds a native license-check response that holds a license status code plus the shared status
 * fields. It redeclares those fields so the calls bind to this native type. The status accessors
 * are private natives. Callers read the status through getLicenseStatus, which fetches the native
 * value, stores it in a Java field and returns it.
 */
package com.melnofen.mobile.models.shared.credential;

import com.melnofen.mobile.models.shared.SharedBaseResponse;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Name("SharedLicenseResp")
@Namespace("BBMobileSDK")
@Platform(include = {"deviceapis/models/shared/credential/SharedLicenseResp.h"}, link = "BlackboardMobile")
public class SharedLicenseResp extends SharedBaseResponse {
    public SharedLicenseResp() {
        this.allocate();
    }

    public SharedLicenseResp(Pointer p) {
        super(p);
    }

    public SharedLicenseResp(int size) {
        this.allocateArray(size);
    }

    @Deprecated
    public int getLicenseStatus() {
        // Reads the native value on every call, so the field mirrors the last value fetched; the
        // meaning of the number is defined by native code.
        this.licenseStatus = this.GetLicenseStatus();
        return this.licenseStatus;
    }

    private native void allocate();

    private native void allocateArray(int size);

    private native int GetLicenseStatus();

    private native void SetLicenseStatus(int licenseStatus);

    @Override
    public native @StdString String GetErrorMessage();

    @Override
    public native void SetErrorMessage(@StdString String errorMessage);

    @Override
    public native int GetErrorCode();

    @Override
    public native void SetErrorCode(int errorCode);

    @Override
    public native int GetCode();

    @Override
    public native void SetCode(int code);

    @Override
    public native int GetOriginalHttpStatusCode();

    @Override
    public native void SetOriginalHttpStatusCode(int statusCode);

    @Override
    public native boolean GetIsCacheValid();

    @Override
    public native void SetIsCacheValid(boolean isCacheValid);

    @Override
    public native long GetCacheUpdateTime();

    @Override
    public native void SetCacheUpdateTime(long cacheUpdateTime);

    // Starts at 0 and changes only when getLicenseStatus runs.
    private int licenseStatus = 0;
}
