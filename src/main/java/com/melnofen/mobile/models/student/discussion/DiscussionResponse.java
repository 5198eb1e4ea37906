/*
 * Wraps a native discussion response that extends the shared response base. It adds a discussion
 * folder, detailed content and an outline object wrapper, all held as shared pointers. The cache
 * and error accessors override the base class with native calls on this type. Two bean fields live
 * only on the Java side; they are never passed to native code, so they are lost when the same
 * native response is wrapped again through the Pointer constructor.
 */
package com.melnofen.mobile.models.student.discussion;

import com.melnofen.mobile.models.student.BaseResponse;
import com.melnofen.mobile.models.student.discussion.bean.DiscussionFolderBean;
import com.melnofen.mobile.models.student.outline.CourseOutlineObject;
import com.melnofen.mobile.models.student.outline.CourseOutlineObjectWrapper;
import com.melnofen.mobile.models.student.outline.bean.CourseOutlineObjectBean;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Name("DiscussionResponse")
@Namespace("BBMobileSDK")
@Platform(include = "deviceapis/models/student/discussion/DiscussionResponse.h", link = "BlackboardMobile")
public class DiscussionResponse extends BaseResponse {
    public DiscussionResponse() {
        allocate();
    }

    public DiscussionResponse(int size) {
        allocateArray(size);
    }

    /**
     * Wraps existing native memory; the bean fields of the new wrapper start as null.
     */
    public DiscussionResponse(Pointer p) {
        super(p);
    }

    private native void allocate();

    private native void allocateArray(int size);

    @SmartPtr(retType = "BBMobileSDK::DiscussionFolder")
    public native DiscussionFolder GetDiscussionFolder();

    @SmartPtr(paramType = "BBMobileSDK::DiscussionFolder")
    public native void SetDiscussionFolder(DiscussionFolder discussionFolder);

    @SmartPtr(retType = "BBMobileSDK::CourseOutlineObject")
    public native CourseOutlineObject GetDetailedContent();

    @SmartPtr(paramType = "BBMobileSDK::CourseOutlineObject")
    public native void SetDetailedContent(CourseOutlineObject oo);

    /**
     * Only a getter is declared for the outline object wrapper; no setter exists here.
     */
    @SmartPtr(retType = "BBMobileSDK::CourseOutlineObjectWrapper")
    public native CourseOutlineObjectWrapper GetOutlineObjectWrapper();

    /**
     * Overridden so the cache and error calls bind to the native class named on this type rather
     * than to the base binding.
     */
    @Override
    public native long GetCacheUpdateTime();

    @Override
    public native void SetCacheUpdateTime(long nCacheUpdateTime);

    @Override
    @StdString
    public native String GetErrorMessage();

    @Override
    public native void SetErrorMessage(String errorMessage);

    @Override
    public native boolean GetIsCacheExpired();

    @Override
    public native void SetIsCacheExpired(boolean bIsCacheExpired);

    @Override
    public native int GetErrorCode();

    @Override
    public native void SetErrorCode(int errorCode);

    @Override
    public native int GetOriginalHttpStatusCode();

    @Override
    public native void SetOriginalHttpStatusCode(int OriginalHttpStatusCode);

    /**
     * Plain Java state for bean forms of the detailed content and the folder; nothing in this
     * class fills them from the native getters, so callers set them through the setters below.
     */
    private CourseOutlineObjectBean detailedContentBean;
    private DiscussionFolderBean discussionFolderBean;

    public DiscussionFolderBean getDiscussionFolderBean() {
        return discussionFolderBean;
    }

    public void setDiscussionFolderBean(DiscussionFolderBean discussionFolderBean) {
        this.discussionFolderBean = discussionFolderBean;
    }

    public CourseOutlineObjectBean getDetailedContentBean() {
        return detailedContentBean;
    }

    public void setDetailedContentBean(CourseOutlineObjectBean detailedContentBean) {
        this.detailedContentBean = detailedContentBean;
    }

}
