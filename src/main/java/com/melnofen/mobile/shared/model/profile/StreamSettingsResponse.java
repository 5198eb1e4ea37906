/*
 * Native response that holds a StreamResult through a shared smart pointer, along with the error,
 * code, cache and HTTP-status accessors that responses carry. Callers can work with the raw native
 * StreamResult through GetStreamSettings and SetStreamSettings, or with a StreamResultBean through
 * the bean methods, which convert on every call.
 */
package com.melnofen.mobile.shared.model.profile;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.profile.bean.StreamResultBean;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Name("StreamSettingsResponse")
@Namespace("BBMobileSDK")
@Platform(link = "BlackboardMobile", include = {"shared/model/profile/StreamResult.h",
        "shared/model/SharedBaseResponse.h", "shared/model/profile/StreamSettingsResponse.h"})
public class StreamSettingsResponse extends SharedBaseResponse {
    public StreamSettingsResponse() {
        allocate();
    }

    public StreamSettingsResponse(int size) {
        allocateArray(size);
    }

    public StreamSettingsResponse(Pointer pointer) {
        super(pointer);
    }

    private native void allocate();

    private native void allocateArray(int size);

    // Each call produces a new Java wrapper around the held smart pointer.
    public native
    @SmartPtr(retType = "BBMobileSDK::StreamResult")
    StreamResult GetStreamSettings();

    public native
    @StdString
    String GetErrorMessage();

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

    @SmartPtr(paramType = "BBMobileSDK::StreamResult")
    public native void SetStreamSettings(StreamResult source);

    // Returns null both when no wrapper comes back and when the wrapper holds a null address, so
    // an absent result never reaches the bean constructor. GetStreamSettings runs again for each
    // check and for the constructor.
    public StreamResultBean getStreamSettingsBean() {
        if (GetStreamSettings() == null || GetStreamSettings().isNull()) {
            return null;
        }
        return new StreamResultBean(GetStreamSettings());
    }

    // A null bean throws NullPointerException before any native call; otherwise the bean's native
    // form becomes the stored result.
    public void setStreamSettingsBean(StreamResultBean data) {
        SetStreamSettings(data.toNativeObject());
    }
}
