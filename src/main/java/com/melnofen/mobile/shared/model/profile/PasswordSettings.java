/*
 * Wraps a native password settings response that extends the shared response type. It has native
 * getters and setters for length limits, minimum hours, and flags for required character kinds and
 * history checks. The shared response fields (cache time and validity, codes, error message, HTTP
 * status) are re-declared as native methods here, so the binding generated for this class calls
 * them on the PasswordSettings object itself. No state is kept on the Java side.
 */
package com.melnofen.mobile.shared.model.profile;

import com.melnofen.mobile.models.shared.SharedBaseResponse;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Platform(include =  {"shared/model/SharedBaseResponse.h", "shared/model/profile/PasswordSettings.h"}, link = "BlackboardMobile")
@Namespace("BBMobileSDK") @Name("PasswordSettings")
public class PasswordSettings extends SharedBaseResponse {
    // Reuses an existing native address; the int and no-argument constructors instead call the
    // native array and single-object constructors.
    public PasswordSettings(Pointer p) { super(p); }
    public PasswordSettings(int size) { allocateArray(size); }
    public PasswordSettings() { allocate(); }
    private native void allocate();
    private native void allocateArray(int size);

    public native boolean GetMinAgeRequired();
    public native void SetMinAgeRequired(boolean bMinAgeRequired);

    public native int GetMinimumHours();
    public native void SetMinimumHours(int nMinimumHours);

    public native int GetPasswordLength();
    public native void SetPasswordLength(int nPasswordLength);

    public native int GetPasswordMaxLength();
    public native void SetPasswordMaxLength(int nPasswordMaxLength);

    public native boolean GetUppercaseRequired();
    public native void SetUppercaseRequired(boolean bUppercaseRequired);

    public native boolean GetSpecialCharsRequired();
    public native void SetSpecialCharsRequired(boolean bSpecialCharsRequired);

    public native boolean GetNumericRequired();
    public native void SetNumericRequired(boolean bNumericRequired);

    public native boolean GetLowercaseRequired();
    public native void SetLowercaseRequired(boolean bLowercaseRequired);

    public native boolean GetHistoryCheckRequired();
    public native void SetHistoryCheckRequired(boolean bHistoryCheckRequired);

    public native boolean GetHistoryCheckLength();
    public native void SetHistoryCheckLength(boolean bHistoryCheckLength);

    // Each override below keeps the signature of the SharedBaseResponse method it replaces, so
    // callers that hold the base type still reach this class's native binding.
    @Override public native long GetCacheUpdateTime();
    @Override public native void SetCacheUpdateTime(long cacheUpdateTime);

    @Override public native int GetCode();
    @Override public native void SetCode(int code);

    @Override public native int GetErrorCode();
    @Override public native void SetErrorCode(int errorCode);

    // The error message crosses as a std::string, which @StdString converts to and from a Java
    // String.
    @Override @StdString public native String GetErrorMessage();
    @Override public native void SetErrorMessage(@StdString String errorMessage);

    @Override public native boolean GetIsCacheValid();
    @Override public native void SetIsCacheValid(boolean isCacheValid);

    @Override public native boolean GetIsUseErrorMessageFromServer();
    @Override public native void SetIsUseErrorMessageFromServer(boolean isUseErrorMessageFromServer);

    @Override public native int GetOriginalHttpStatusCode();
    @Override public native void SetOriginalHttpStatusCode(int originalHttpStatusCode);

}
