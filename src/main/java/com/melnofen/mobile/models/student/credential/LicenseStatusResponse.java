/*
 * Binds a native response to a license-status check: one integer status plus the error, HTTP
 * status and cache fields shared with other responses through BaseResponse. Every accessor is
 * native, so values live in the native object and each getter reads them at call time. The int
 * constructor allocates a native array whose elements are picked with position.
 */
package com.melnofen.mobile.models.student.credential;

import com.melnofen.mobile.models.student.BaseResponse;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Platform(include = "deviceapis/models/student/credential/LicenseStatusResponse.h",
        link = "BlackboardMobile")
@Namespace("BBMobileSDK")
@Name("LicenseStatusResponse")
public class LicenseStatusResponse extends BaseResponse {
    /** Default native constructor. */
    public LicenseStatusResponse() {
        allocate();
    }

    /** Native array allocator. Access with {@link Pointer#position(long)}. */
    public LicenseStatusResponse(int size) {
        // Makes size native responses in one block; the Java object starts at element 0 and must
        // be moved with position before another element is touched.
        allocateArray(size);
    }

    /** Pointer cast constructor. Invokes {@link Pointer#Pointer(Pointer)}. */
    public LicenseStatusResponse(Pointer p) {
        super(p);
    }

    private native void allocate();

    private native void allocateArray(int size);

    /**
     * Returns the raw integer code as held natively; this class gives its values no meaning.
     */
    public native int GetLicenseStatus();

    @Override
    public native int GetErrorCode();

    @Override
    public native @StdString String GetErrorMessage();

    @Override
    public native int GetOriginalHttpStatusCode();

    @Override
    public native long GetCacheUpdateTime();

    @Override
    public native boolean GetIsCacheExpired();

    public native boolean GetIsCacheUpToDateForForcedRefresh();

    public native void SetLicenseStatus(int status);

    @Override
    public native void SetErrorCode(int code);

    @Override
    public native void SetErrorMessage(@StdString String msg);

    @Override
    public native void SetOriginalHttpStatusCode(int code);

    @Override
    public native void SetCacheUpdateTime(long time);

    @Override
    public native void SetIsCacheExpired(boolean is_cache_expired);

    public native void SetIsCacheUpToDateForForcedRefresh(boolean is_cache_up_to_date_for_forced_refresh);
}
