/*
 * Wraps a native admin settings response that holds one key and value string pair on top of the
 * shared response fields. As in PasswordSettings, the base fields are re-declared as native here,
 * so calls bound to this class act on its own native object.
 */
package com.melnofen.mobile.shared.model.profile;

import com.melnofen.mobile.models.shared.SharedBaseResponse;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Platform(include = {"shared/model/SharedBaseResponse.h", "shared/model/profile/ProfileAdminSettingsResponse.h"}, link = "BlackboardMobile")
@Namespace("BBMobileSDK") @Name("ProfileAdminSettingsResponse")
public class ProfileAdminSettingsResponse extends SharedBaseResponse {
    public ProfileAdminSettingsResponse(Pointer p) { super(p); }
    public ProfileAdminSettingsResponse(int size) { allocateArray(size); }
    public ProfileAdminSettingsResponse() { allocate(); }
    private native void allocate();
    private native void allocateArray(int size);
    // Key and value are both std::string on the native side, and @StdString copies them to and
    // from Java strings.
    public native void SetKey(@StdString String Key);
    @StdString public native String GetKey();

    public native void SetValue(@StdString String Value);
    @StdString public native String GetValue();

    // These overrides replace the SharedBaseResponse methods, so a caller that holds the base type
    // still reaches this class's native binding.
    @Override public native long GetCacheUpdateTime();
    @Override public native void SetCacheUpdateTime(long cacheUpdateTime);

    @Override public native int GetCode();
    @Override public native void SetCode(int code);

    @Override public native int GetErrorCode();
    @Override public native void SetErrorCode(int errorCode);

    @Override @StdString public native String GetErrorMessage();
    @Override public native void SetErrorMessage(@StdString String errorMessage);

    @Override public native boolean GetIsCacheValid();
    @Override public native void SetIsCacheValid(boolean isCacheValid);

    @Override public native boolean GetIsUseErrorMessageFromServer();
    @Override public native void SetIsUseErrorMessageFromServer(boolean isUseErrorMessageFromServer);

    @Override public native int GetOriginalHttpStatusCode();
    @Override public native void SetOriginalHttpStatusCode(int originalHttpStatusCode);

}
