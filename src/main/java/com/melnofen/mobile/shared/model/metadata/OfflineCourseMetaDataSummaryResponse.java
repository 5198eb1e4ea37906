/*
 * Wraps a native C++ summary response through JavaCPP. It carries the shared status, cache and
 * error fields, a vector of OfflineCourseMetaData, and two flags for whether the course is
 * removable and whether it is fully downloaded. All values live in the C++ object, and this class
 * keeps no Java state. The list getters turn the adapter's native array into per-element wrappers
 * and then into beans. The setters run in reverse: beans become native objects, which are packed
 * into a new native array before SetOfflineCourseMetaDatas is called.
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
 * Java wrapper over the OfflineCourseMetaDataSummaryResponse C++ implementation
 */
@Name("OfflineCourseMetaDataSummaryResponse")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/metadata/OfflineCourseMetaData.h", "shared/model/SharedBaseResponse.h", "shared/model/metadata/OfflineCourseMetaDataSummaryResponse.h"}, link = "BlackboardMobile")
public class OfflineCourseMetaDataSummaryResponse extends SharedBaseResponse {
    public OfflineCourseMetaDataSummaryResponse() {
        // Constructs a new C++ object that JavaCPP ties to this wrapper.
        allocate();
    }

    public OfflineCourseMetaDataSummaryResponse(Pointer p) {
        // Wraps a native object that already exists, without allocating.
        super(p);
    }

    public OfflineCourseMetaDataSummaryResponse(int size) {
        // Allocates a native array of size objects, addressed by position.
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

    // VectorAdapter returns the vector as one array wrapper whose capacity is the element count;
    // use getOfflineCourseMetaDatas to get a list.
    @Adapter("VectorAdapter<BBMobileSDK::OfflineCourseMetaData>")
    public native OfflineCourseMetaData GetOfflineCourseMetaDatas();
    public native void SetOfflineCourseMetaDatas(@Adapter("VectorAdapter<BBMobileSDK::OfflineCourseMetaData>") OfflineCourseMetaData aOfflineCourseMetaDatas);
    // The flags are plain native accessors, so a set value is visible only through the matching
    // getter on the same C++ object.
    public native boolean GetIsCourseRemovable();
    public native void SetIsCourseRemovable(boolean aIsRemovable);
    public native boolean GetIsFullCourseDownloaded();
    public native void SetIsFullCourseDownloaded(boolean aIsFullCourseDownloaded);

    public ArrayList<OfflineCourseMetaData> getOfflineCourseMetaDatas() {
        Pointer ptr = GetOfflineCourseMetaDatas();
        ArrayList<OfflineCourseMetaData> retArr = new ArrayList<OfflineCourseMetaData>();
        if (ptr != null) {
            // Example: 2 elements give capacity 2, which yields wrappers at positions 0 and 1. A
            // null array or an empty vector yields an empty list rather than null.
            for (int j = 0; ptr != null && j < ptr.capacity(); j++) {
                OfflineCourseMetaData result = new OfflineCourseMetaData(ptr.position(j));
                retArr.add(result);
            }
        }
        return retArr;
    }

    public ArrayList<OfflineCourseMetaDataBean> getOfflineCourseMetaDatasBeans() {
        ArrayList<OfflineCourseMetaDataBean> retBeanArr = new ArrayList<OfflineCourseMetaDataBean>();
        ArrayList<OfflineCourseMetaData> objArr = getOfflineCourseMetaDatas();
        if (objArr != null) {
            for (int i = 0; i < objArr.size(); i++) {
                OfflineCourseMetaDataBean bean = new OfflineCourseMetaDataBean(objArr.get(i));
                retBeanArr.add(bean);
            }
        }
        return retBeanArr;
    }

    public void setOfflineCourseMetaDatas(ArrayList<OfflineCourseMetaData> objArr) {
        // Throws NullPointerException on a null list. The native array gets exactly one slot per
        // element before AddList fills it.
        OfflineCourseMetaData retObjArr = new OfflineCourseMetaData(objArr.size());
        retObjArr.AddList(objArr);
        SetOfflineCourseMetaDatas(retObjArr);
    }

    public void setOfflineCourseMetaDatasBeans(ArrayList<OfflineCourseMetaDataBean> beanArr) {
        ArrayList<OfflineCourseMetaData> objArr = new ArrayList<OfflineCourseMetaData>();
        // Drops a null list and null beans, so the stored vector can be shorter than beanArr.
        if (beanArr != null) {
            for (int i = 0; i < beanArr.size(); i++) {
                OfflineCourseMetaDataBean bean = beanArr.get(i);
                if (bean != null) {
                    objArr.add(bean.toNativeObject());
                }
            }
        }
        setOfflineCourseMetaDatas(objArr);
    }
}
