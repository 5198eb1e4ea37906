/*
 * Exposes a native C++ response to Java through JavaCPP. The constructors either create the C++
 * object or wrap one that already exists. The native methods read and write its status, cache and
 * error fields. The result list crosses as a C++ vector of OfflineCourseMetaDataResult through
 * VectorAdapter. getResult splits the returned native array into one wrapper per element, and
 * getResultBeans turns those into beans. In the other direction, setResultBeans converts beans to
 * native objects and passes them to setResult, which packs them into a new native array for
 * SetResult.
 */
package com.melnofen.mobile.shared.model.metadata;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.metadata.bean.OfflineCourseMetaDataResultBean;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * Java wrapper over the OfflineCourseMetaDataResponse C++ implementation
 */
@Name("OfflineCourseMetaDataResponse")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/metadata/OfflineCourseMetaDataResult.h", "shared/model/SharedBaseResponse.h", "shared/model/metadata/OfflineCourseMetaDataResponse.h"}, link = "BlackboardMobile")
public class OfflineCourseMetaDataResponse extends SharedBaseResponse {
    public OfflineCourseMetaDataResponse() {
        // Constructs a new C++ object that JavaCPP ties to this wrapper.
        allocate();
    }

    public OfflineCourseMetaDataResponse(Pointer p) {
        // Wraps native memory that already exists, such as an element returned by the SDK, without
        // allocating.
        super(p);
    }

    public OfflineCourseMetaDataResponse(int size) {
        // Allocates a native array of size objects; each element is reached by moving the
        // position.
        allocateArray(size);
    }

    private native void allocate();

    private native void allocateArray(int size);

    // The inherited accessors are declared native again so that JavaCPP generates bindings for
    // them against this C++ type.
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

    // The adapter returns the C++ vector as one native array whose capacity is its element count;
    // getResult splits that array into a list.
    @Adapter("VectorAdapter<BBMobileSDK::OfflineCourseMetaDataResult>")
    public native OfflineCourseMetaDataResult GetResult();
    public native void SetResult(@Adapter("VectorAdapter<BBMobileSDK::OfflineCourseMetaDataResult>") OfflineCourseMetaDataResult aResult);

    public ArrayList<OfflineCourseMetaDataResult> getResult() {
        Pointer ptr = GetResult();
        ArrayList<OfflineCourseMetaDataResult> retArr = new ArrayList<OfflineCourseMetaDataResult>();
        if (ptr != null) {
            // Example: a vector of 3 results gives capacity 3, so positions 0, 1 and 2 each become
            // a separate wrapper over the same array. A null or empty result gives an empty list,
            // never null.
            for (int j = 0; ptr != null && j < ptr.capacity(); j++) {
                OfflineCourseMetaDataResult result = new OfflineCourseMetaDataResult(ptr.position(j));
                retArr.add(result);
            }
        }
        return retArr;
    }

    public ArrayList<OfflineCourseMetaDataResultBean> getResultBeans() {
        ArrayList<OfflineCourseMetaDataResultBean> retBeanArr = new ArrayList<OfflineCourseMetaDataResultBean>();
        ArrayList<OfflineCourseMetaDataResult> objArr = getResult();
        if (objArr != null) {
            for (int i = 0; i < objArr.size(); i++) {
                OfflineCourseMetaDataResultBean bean = new OfflineCourseMetaDataResultBean(objArr.get(i));
                retBeanArr.add(bean);
            }
        }
        return retBeanArr;
    }

    public void setResult(ArrayList<OfflineCourseMetaDataResult> objArr) {
        // A null list throws NullPointerException here. The native array is sized to the list, so
        // each element has its own slot.
        OfflineCourseMetaDataResult retObjArr = new OfflineCourseMetaDataResult(objArr.size());
        retObjArr.AddList(objArr);
        SetResult(retObjArr);
    }

    public void setResultBeans(ArrayList<OfflineCourseMetaDataResultBean> beanArr) {
        ArrayList<OfflineCourseMetaDataResult> objArr = new ArrayList<OfflineCourseMetaDataResult>();
        // Null lists and null entries are skipped, so the native side receives only the non-null
        // beans, in their original order.
        if (beanArr != null) {
            for (int i = 0; i < beanArr.size(); i++) {
                OfflineCourseMetaDataResultBean bean = beanArr.get(i);
                if (bean != null) {
                    objArr.add(bean.toNativeObject());
                }
            }
        }
        setResult(objArr);
    }
}
