/*
 * Wraps a native C++ course outline summary response through JavaCPP. The shared status, cache and
 * error accessors are bound natively. The summary itself is a C++ vector of OfflineCourseMetaData
 * that crosses through VectorAdapter. getOfflineCourseOutlineSummary splits the native array into
 * one wrapper per element, and the bean getter turns those into OfflineCourseMetaDataBean. The
 * setters reverse the path: beans become native objects, which are copied into a new array of
 * matching size and handed to the native setter.
 */
package com.melnofen.mobile.shared.model.metadata;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.metadata.bean.OfflineCourseMetaDataBean;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * Java wrapper over the OfflineCourseOutlineSummaryResponse C++ implementation
 */
@Name("OfflineCourseOutlineSummaryResponse")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/metadata/OfflineCourseMetaData.h", "shared/model/SharedBaseResponse.h", "shared/model/metadata/OfflineCourseOutlineSummaryResponse.h"}, link = "BlackboardMobile")
public class OfflineCourseOutlineSummaryResponse extends SharedBaseResponse {
    public OfflineCourseOutlineSummaryResponse() {
        // Constructs a new C++ object that JavaCPP ties to this wrapper.
        allocate();
    }

    public OfflineCourseOutlineSummaryResponse(Pointer p) {
        // Wraps a native object that already exists, without allocating.
        super(p);
    }

    public OfflineCourseOutlineSummaryResponse(int size) {
        // Allocates a native array of size objects, addressed by position.
        allocateArray(size);
    }

    private native void allocate();

    private native void allocateArray(int size);

    // Declared native again so that JavaCPP generates bindings for these inherited accessors on
    // this C++ type.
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

    // The adapter turns the vector into one array wrapper whose capacity is the element count;
    // getOfflineCourseOutlineSummary splits it into a list.
    @Adapter("VectorAdapter<BBMobileSDK::OfflineCourseMetaData>")
    public native OfflineCourseMetaData GetOfflineCourseOutlineSummary();
    public native void SetOfflineCourseOutlineSummary(@Adapter("VectorAdapter<BBMobileSDK::OfflineCourseMetaData>") OfflineCourseMetaData aOfflineCourseOutlineSummary);

    public ArrayList<OfflineCourseMetaData> getOfflineCourseOutlineSummary() {
        Pointer ptr = GetOfflineCourseOutlineSummary();
        ArrayList<OfflineCourseMetaData> retArr = new ArrayList<OfflineCourseMetaData>();
        if (ptr != null) {
            // Example: 4 summaries give capacity 4 and wrappers at positions 0 to 3, all sharing
            // the one array. A null array or an empty vector gives an empty list.
            for (int j = 0; ptr != null && j < ptr.capacity(); j++) {
                OfflineCourseMetaData result = new OfflineCourseMetaData(ptr.position(j));
                retArr.add(result);
            }
        }
        return retArr;
    }

    public ArrayList<OfflineCourseMetaDataBean> getOfflineCourseOutlineSummaryBeans() {
        ArrayList<OfflineCourseMetaDataBean> retBeanArr = new ArrayList<OfflineCourseMetaDataBean>();
        ArrayList<OfflineCourseMetaData> objArr = getOfflineCourseOutlineSummary();
        if (objArr != null) {
            for (int i = 0; i < objArr.size(); i++) {
                OfflineCourseMetaDataBean bean = new OfflineCourseMetaDataBean(objArr.get(i));
                retBeanArr.add(bean);
            }
        }
        return retBeanArr;
    }

    public void setOfflineCourseOutlineSummary(ArrayList<OfflineCourseMetaData> objArr) {
        // A null list throws NullPointerException. The array size matches the list size, so
        // AddList has a slot for each element.
        OfflineCourseMetaData retObjArr = new OfflineCourseMetaData(objArr.size());
        retObjArr.AddList(objArr);
        SetOfflineCourseOutlineSummary(retObjArr);
    }

    public void setOfflineCourseOutlineSummaryBeans(ArrayList<OfflineCourseMetaDataBean> beanArr) {
        ArrayList<OfflineCourseMetaData> objArr = new ArrayList<OfflineCourseMetaData>();
        // A null list or null bean is skipped, so only non-null beans reach the native vector, in
        // order.
        if (beanArr != null) {
            for (int i = 0; i < beanArr.size(); i++) {
                OfflineCourseMetaDataBean bean = beanArr.get(i);
                if (bean != null) {
                    objArr.add(bean.toNativeObject());
                }
            }
        }
        setOfflineCourseOutlineSummary(objArr);
    }
}
