/*
 * Java binding, through JavaCPP, to the native discussion response. Besides the status, error and
 * cache fields shared with SharedBaseResponse, it carries a discussion settings update, a
 * discussion folder and detailed course content. Each native method forwards to the C++ member
 * named in its @Name. The lower-case bean helpers turn the native sub-objects into bean objects
 * and back, using isNull to spot a wrapper that holds no native address.
 */
package com.melnofen.mobile.shared.model.discussion;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.discussion.bean.DiscussionFolderBean;
import com.melnofen.mobile.shared.model.discussion.bean.DiscussionSettingsUpdateBean;
import com.melnofen.mobile.shared.model.outline.CourseOutlineObject;
import com.melnofen.mobile.shared.model.outline.CourseOutlineObjectWrapper;
import com.melnofen.mobile.shared.model.outline.bean.CourseOutlineObjectBean;
import com.melnofen.mobile.shared.utils.ObjectWrapperUtil;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * Maps to BBMobileSDK::DiscussionResponse from the listed header, resolved against the
 * BlackboardMobile native library.
 */
@Namespace("BBMobileSDK")
@Name("DiscussionResponse")
@Platform(include = "shared/model/discussion/DiscussionResponse.h", link = "BlackboardMobile")
public class DiscussionResponse extends SharedBaseResponse {

    /**
     * Creates a new native response through allocate, so a Java-built response always has its own
     * native object.
     */
    public DiscussionResponse()
    {
        allocate();
    }

    /**
     * Wraps an existing native address without allocating, as when another native call returns a
     * response.
     */
    public DiscussionResponse(Pointer p) {
        super(p);
    }

    /**
     * Allocates a native array of i responses instead of a single object.
     */
    public DiscussionResponse(int i){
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

    /**
     * The native side hands the settings update back as a smart pointer of the named C++ type, and
     * this getter wraps it.
     */
    @Name("GetDiscussionSettingsUpdate")
    @SmartPtr(retType = "BBMobileSDK::DiscussionSettingsUpdate")
    public native DiscussionSettingsUpdate GetDiscussionSettingsUpdate();

    @Name("SetDiscussionSettingsUpdate")
    @SmartPtr(paramType = "BBMobileSDK::DiscussionSettingsUpdate")
    public native void SetDiscussionSettingsUpdate(DiscussionSettingsUpdate discussionSettingsUpdate);

    @Name("GetDiscussionFolder")
    @SmartPtr(retType = "BBMobileSDK::DiscussionFolder")
    public native DiscussionFolder GetDiscussionFolder();

    @Name("SetDiscussionFolder")
    @SmartPtr(paramType = "BBMobileSDK::DiscussionFolder")
    public native void SetDiscussionFolder(DiscussionFolder discussionFolder);

    @Name("GetDetailedContent")
    @SmartPtr(retType = "BBMobileSDK::CourseOutlineObject")
    public native CourseOutlineObject GetDetailedContent();

    @Name("SetDetailedContent")
    @SmartPtr(paramType = "BBMobileSDK::CourseOutlineObject")
    public native void SetDetailedContent(CourseOutlineObject courseOutlineObject);

    @Name("GetOutlineObjectWrapper")
    @SmartPtr(retType = "BBMobileSDK::CourseOutlineObjectWrapper")
    public native CourseOutlineObjectWrapper GetOutlineObjectWrapper();

    /**
     * Reads the detailed content through GetOutlineObjectWrapper and ObjectWrapperUtil rather than
     * through GetDetailedContent. Two checks must pass before a bean is built: the wrapper and the
     * unwrapped object must each be non-null with a non-zero address. If either check fails, the
     * method returns null.
     */
    public CourseOutlineObjectBean getDetailedContentBean() {
        CourseOutlineObjectWrapper wrapper = GetOutlineObjectWrapper();
        if (wrapper != null && !wrapper.isNull()) {
            CourseOutlineObject obj = ObjectWrapperUtil.getCourseOutlineObjectByWrapper(wrapper);
            if (obj != null && !obj.isNull())
                return CourseOutlineObjectBean.newInstance(obj);
        }
        return null;
    }

    /**
     * Unlike the other bean helpers, this passes the native result to the bean constructor without
     * a null or isNull check.
     */
    public DiscussionFolderBean getDiscussionFolderBean() {
        DiscussionFolder obj = GetDiscussionFolder();
        return new DiscussionFolderBean(obj);
    }

    /**
     * Calls the native getter up to three times, once per check and once for the bean, each a
     * separate native call. It returns null when no settings update is present.
     */
    public DiscussionSettingsUpdateBean getDiscussionSettingsUpdateBean() {
        if (GetDiscussionSettingsUpdate() == null || GetDiscussionSettingsUpdate().isNull())
            return null;
        return new DiscussionSettingsUpdateBean(GetDiscussionSettingsUpdate());
    }

    /**
     * The bean is converted with toNativeObject before it is stored. A null bean throws
     * NullPointerException before any native call is made.
     */
    public void setDiscussionSettingsUpdateBean(DiscussionSettingsUpdateBean bean) {
        this.SetDiscussionSettingsUpdate(bean.toNativeObject());
    }

    private native void allocate();

    private native void allocateArray(int size);

}
