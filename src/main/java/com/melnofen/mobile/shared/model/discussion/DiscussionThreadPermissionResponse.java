/*
 * JavaCPP binding to the native response that carries one discussion thread permission alongside
 * the status, error and cache fields shared with SharedBaseResponse. Native methods forward to the
 * C++ members named in @Name. The permission crosses as a smart pointer, and the bean helpers
 * convert it to and from DiscussionThreadPermissionBean.
 */
package com.melnofen.mobile.shared.model.discussion;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.discussion.bean.DiscussionThreadPermissionBean;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;
import com.melnofen.mobile.models.student.discussion.DiscussionThreadPermission;

/**
 * Includes the base-response and permission headers with this class's own header, so the bridge
 * can compile the permission smart pointer.
 */
@Namespace("BBMobileSDK")
@Name("DiscussionThreadPermissionResponse")
@Platform(include = {"shared/model/SharedBaseResponse.h",
        "shared/model/discussion/DiscussionThreadPermission.h",
        "shared/model/discussion/DiscussionThreadPermissionResponse.h"},
        link = "BlackboardMobile")
public class DiscussionThreadPermissionResponse extends SharedBaseResponse {

    // Creates a new native response of this type through allocate.
    public DiscussionThreadPermissionResponse() {
        allocate();
    }

    // Wraps a native address that already exists without allocating.
    public DiscussionThreadPermissionResponse(Pointer p) {
        super(p);
    }

    // Allocates a native array of i responses.
    public DiscussionThreadPermissionResponse(int i) {
        allocateArray(i);
    }

    @Override
    @Name("GetCode")
    public native int GetCode();

    @Override
    @Name("SetCode")
    public native void SetCode(int nCode);

    @Override
    @Name("GetErrorCode")
    public native int GetErrorCode();

    @Override
    @Name("SetErrorCode")
    public native void SetErrorCode(int nErrorCode);

    @Override
    @Name("GetErrorMessage")
    public native @StdString String GetErrorMessage();

    @Override
    @Name("SetErrorMessage")
    public native void SetErrorMessage(@StdString String strErrorMessage);

    @Override
    @Name("GetIsUseErrorMessageFromServer")
    public native boolean GetIsUseErrorMessageFromServer();

    @Override
    @Name("SetIsUseErrorMessageFromServer")
    public native void SetIsUseErrorMessageFromServer(boolean bIsUseErrorMessageFromServer);

    @Override
    @Name("GetOriginalHttpStatusCode")
    public native int GetOriginalHttpStatusCode();

    @Override
    @Name("SetOriginalHttpStatusCode")
    public native void SetOriginalHttpStatusCode(int nOriginalHttpStatusCode);

    @Override
    @Name("GetIsCacheValid")
    public native boolean GetIsCacheValid();

    @Override
    @Name("SetIsCacheValid")
    public native void SetIsCacheValid(boolean bCacheIsValid);

    @Override
    @Name("GetCacheUpdateTime")
    public native long GetCacheUpdateTime();

    @Override
    @Name("SetCacheUpdateTime")
    public native void SetCacheUpdateTime(long qnInTimeMs);

    // Yields the permission from a native smart pointer of the named C++ type, possibly with a
    // zero address.
    @Name("GetPermission")
    @SmartPtr(retType = "BBMobileSDK::DiscussionThreadPermission")
    public native DiscussionThreadPermission GetPermission();

    @Name("SetPermission")
    @SmartPtr(paramType = "BBMobileSDK::DiscussionThreadPermission")
    public native void SetPermission(DiscussionThreadPermission permission);

    // Calls GetPermission up to three times, for the null check, the isNull check and the bean
    // itself. It returns null when the permission is absent or has a zero native address.
    public DiscussionThreadPermissionBean getPermissionBean() {
        if (GetPermission() == null || GetPermission().isNull())
            return null;
        else
            return new DiscussionThreadPermissionBean(this.GetPermission());
    }

    // Converts the bean with toNativeObject before storing it. A null bean throws
    // NullPointerException.
    public void setPermissionBean(DiscussionThreadPermissionBean bean) {
        this.SetPermission(bean.toNativeObject());
    }

    private native void allocate();

    private native void allocateArray(int size);

}
