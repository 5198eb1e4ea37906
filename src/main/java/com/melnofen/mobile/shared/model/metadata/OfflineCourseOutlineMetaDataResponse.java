/*
 * Wraps a native C++ outline response through JavaCPP. It holds the shared status, cache and error
 * fields and a single OfflineCourseMetaData passed as a smart pointer instead of a vector. The
 * bean helpers convert between that native object and OfflineCourseMetaDataBean, calling
 * toNativeObject on the way in and the bean constructor on the way out.
 */
package com.melnofen.mobile.shared.model.metadata;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.metadata.bean.OfflineCourseMetaDataBean;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * Java wrapper over the OfflineCourseOutlineMetaDataResponse C++ implementation
 */
@Name("OfflineCourseOutlineMetaDataResponse")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/metadata/OfflineCourseMetaData.h", "shared/model/SharedBaseResponse.h", "shared/model/metadata/OfflineCourseOutlineMetaDataResponse.h"}, link = "BlackboardMobile")
public class OfflineCourseOutlineMetaDataResponse extends SharedBaseResponse {
    public OfflineCourseOutlineMetaDataResponse() {
        // Constructs a new C++ object that JavaCPP ties to this wrapper.
        allocate();
    }

    public OfflineCourseOutlineMetaDataResponse(Pointer p) {
        // Wraps an existing native object without allocating.
        super(p);
    }

    public OfflineCourseOutlineMetaDataResponse(int size) {
        allocateArray(size);
    }

    private native void allocate();

    private native void allocateArray(int size);

    // Declared native again so that JavaCPP binds the inherited accessors to this C++ type.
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

    // The getter receives the object held by the C++ smart pointer, and the setter passes a smart
    // pointer back to the C++ side.
    @SmartPtr(retType = "BBMobileSDK::OfflineCourseMetaData")
    public native OfflineCourseMetaData GetOfflineCourseMetaData();
    @SmartPtr(paramType = "BBMobileSDK::OfflineCourseMetaData")
    public native void SetOfflineCourseMetaData(OfflineCourseMetaData offlineCourseMetaDataInfo);

    public OfflineCourseMetaDataBean getOfflineCourseMetaDataBean() {
        // Each call builds a new bean from the metadata stored at that moment.
        return new OfflineCourseMetaDataBean(GetOfflineCourseMetaData());
    }

    public void setOfflineCourseMetaDataBean(OfflineCourseMetaDataBean b) {
        // A null bean throws NullPointerException. Otherwise the bean's native form replaces the
        // stored metadata.
        SetOfflineCourseMetaData(b.toNativeObject());
    }
}
