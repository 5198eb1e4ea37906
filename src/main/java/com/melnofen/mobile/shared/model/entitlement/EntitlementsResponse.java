/*
 * Binds a native C++ entitlements response through JavaCPP. It offers the same status, error,
 * cache and HTTP status accessors as AdminEntitlementsResponse, but without the calendar event
 * flag. Each native method calls the C++ member of the same name on the wrapped object.
 */
package com.melnofen.mobile.shared.model.entitlement;

import com.melnofen.mobile.models.shared.SharedBaseResponse;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Namespace("BBMobileSDK")
@Name("EntitlementsResponse")
@Platform(include = {"shared/model/SharedBaseResponse.h", "shared/model/entitlement/EntitlementsResponse.h"}, link = "BlackboardMobile")
public class EntitlementsResponse extends SharedBaseResponse
{

    public EntitlementsResponse() {
        allocate();
    }

    // Reserves a native array of i responses, and the Pointer position chooses the element.
    public EntitlementsResponse(int i) {
        allocateArray(i);
    }

    // Views existing native memory as this type without allocating.
    public EntitlementsResponse(Pointer p) {
        super(p);
    }

    private native void allocate();

    private native void allocateArray(int i);

    public native int GetCode();

    public native void SetCode(int iCode);

    public native int GetErrorCode();

    public native void SetErrorCode(int iErrorCode);

    // Conversion happens on every call: the native std::string is turned into a new Java String.
    @StdString
    public native String GetErrorMessage();

    public native void SetErrorMessage(@StdString String data);

    public native long GetCacheUpdateTime();

    public native void SetCacheUpdateTime(long data);

    public native boolean GetIsCacheValid();

    public native void SetIsCacheValid(boolean data);

    public native int GetOriginalHttpStatusCode();

    public native void SetOriginalHttpStatusCode(int data);

    public native boolean GetIsUseErrorMessageFromServer();

    public native void SetIsUseErrorMessageFromServer(boolean isUseMessageFromServer);

}
