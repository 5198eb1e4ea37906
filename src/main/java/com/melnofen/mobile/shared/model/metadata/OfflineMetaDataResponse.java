/*
 * Wraps a native C++ metadata response through JavaCPP. It carries the shared status, cache and
 * error fields and one OfflineMetaData that is exchanged as a smart pointer. The bean helpers
 * convert in both directions: the getter builds an OfflineMetaDataBean from the native object, and
 * the setter stores the native form produced by the bean's toNativeObject.
 */
package com.melnofen.mobile.shared.model.metadata;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.metadata.bean.OfflineMetaDataBean;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * Java wrapper over the OfflineMetaDataResponse C++ implementation
 */
@Name("OfflineMetaDataResponse")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/SharedBaseResponse.h", "shared/model/metadata/OfflineMetaData.h", "shared/model/metadata/OfflineMetaDataResponse.h"}, link = "BlackboardMobile")
public class OfflineMetaDataResponse extends SharedBaseResponse {
    public OfflineMetaDataResponse() {
        // Constructs a new C++ object that JavaCPP ties to this wrapper.
        allocate();
    }

    public OfflineMetaDataResponse(Pointer p) {
        // Wraps an existing native object without allocating.
        super(p);
    }

    public OfflineMetaDataResponse(int size) {
        // Allocates a native array of size responses, addressed by position.
        allocateArray(size);
    }

    private native void allocate();

    private native void allocateArray(int size);

    // Declared native again so that JavaCPP binds these inherited accessors to this C++ type.
    @Override
    public native boolean GetIsCacheValid();

    @Override
    public native void SetIsCacheValid(boolean aIsCacheValid);

    @Override
    public native long GetCacheUpdateTime();

    @Override
    public native void SetCacheUpdateTime(long aCacheUpdateTime);

    @Override
    public native int GetCode();

    @Override
    public native void SetCode(int aCode);

    @Override
    @StdString
    public native String GetErrorMessage();

    @Override
    public native void SetErrorMessage(@StdString String aErrorMessage);

    @Override
    public native int GetOriginalHttpStatusCode();

    @Override
    public native void SetOriginalHttpStatusCode(int aOriginalHttpStatusCode);

    @Override
    public native boolean GetIsUseErrorMessageFromServer();

    @Override
    public native void SetIsUseErrorMessageFromServer(boolean aIsUseErrorMessageFromServer);

    @Override
    public native int GetErrorCode();

    @Override
    public native void SetErrorCode(int aErrorCode);

    // SmartPtr makes the getter return the object held by the C++ smart pointer and the setter
    // pass a smart pointer to C++; it carries a single object, not a list.
    @SmartPtr(retType = "BBMobileSDK::OfflineMetaData")
    public native OfflineMetaData GetOfflineMetaData();
    @SmartPtr(paramType = "BBMobileSDK::OfflineMetaData")
    public native void SetOfflineMetaData(OfflineMetaData OfflineMetaData);

    public OfflineMetaDataBean getOfflineMetaDataBean() {
        // Builds a new bean from the current native metadata on each call.
        return new OfflineMetaDataBean(GetOfflineMetaData());
    }

    public void setOfflineMetaDataBean(OfflineMetaDataBean b) {
        // A null bean throws NullPointerException. Otherwise its native form replaces the stored
        // metadata.
        SetOfflineMetaData(b.toNativeObject());
    }
}
