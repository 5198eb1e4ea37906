/*
 * Carries the outcome of a post deletion between Java and native code as a SharedBaseResponse
 * subclass: a soft-delete flag plus the deleted reply, held as a shared-pointer DiscussionPost.
 * The base response fields (codes, error message, cache state, HTTP status) are redeclared as
 * native methods so each call goes to this class's C++ type. The two bean helpers at the end
 * convert the reply to and from DiscussionPostBean.
 */
package com.melnofen.mobile.shared.model.discussion;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.discussion.bean.DiscussionPostBean;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * All three headers are listed because the generated binding refers to DiscussionPost and
 * SharedBaseResponse types, as well as to this response.
 */
@Platform(include = {"shared/model/discussion/DiscussionPost.h", "shared/model/SharedBaseResponse.h", "shared/model/discussion/DiscussionDeleteResponse.h"}, link = "BlackboardMobile")
@Namespace("BBMobileSDK")
@Name("DiscussionDeleteResponse")
public class DiscussionDeleteResponse extends SharedBaseResponse
{
    public DiscussionDeleteResponse() { allocate(); }
    private native void allocate();
    public DiscussionDeleteResponse(int size) { allocateArray(size); }
    private native void allocateArray(int size);
    public DiscussionDeleteResponse(Pointer p) { super(p); }

    public native boolean GetIsSoftDeleted();
    public native void SetIsSoftDeleted(boolean isSoftDeleted);

    // retType names the C++ pointee, so the binding can turn the returned shared pointer into a
    // DiscussionPost wrapper.
    @SmartPtr(retType = "BBMobileSDK::DiscussionPost")
    public native DiscussionPost GetDeletedReply();
    // paramType lets the binding build the shared pointer the native setter expects from the
    // DiscussionPost passed in.
    @SmartPtr(paramType = "BBMobileSDK::DiscussionPost")
    public native void SetDeletedReply(DiscussionPost deletedReply);

    // Each inherited accessor from here down is redeclared native, so the generated JNI code
    // invokes it on a DiscussionDeleteResponse rather than through the parent's binding.
    @Override
    public native long GetCacheUpdateTime();
    @Override
    public native void SetCacheUpdateTime(long cacheUpdateTime);

    @Override
    public native int GetCode();
    @Override
    public native void SetCode(int code);

    @Override
    public native int GetErrorCode();
    @Override
    public native void SetErrorCode(int errorCode);

    @Override
    public native @StdString String GetErrorMessage();
    @Override
    public native void SetErrorMessage(@StdString String errorMessage);

    @Override
    public native boolean GetIsCacheValid();
    @Override
    public native void SetIsCacheValid(boolean isCacheValid);

    @Override
    public native boolean GetIsUseErrorMessageFromServer();
    @Override
    public native void SetIsUseErrorMessageFromServer(boolean isUseErrorMessageFromServer);

    @Override
    public native int GetOriginalHttpStatusCode();
    @Override
    public native void SetOriginalHttpStatusCode(int originalHttpStatusCode);

    // Builds a new DiscussionPostBean on every call from whatever GetDeletedReply returns; no
    // empty-pointer check is made here.
    public DiscussionPostBean getDeletedReplyBean() { return new DiscussionPostBean(GetDeletedReply()); }
    // deletedReplyBean must be non-null, since toNativeObject is called on it; its native object
    // is then handed to the shared-pointer setter.
    public void setDeletedReplyBean(DiscussionPostBean deletedReplyBean) { SetDeletedReply(deletedReplyBean.toNativeObject()); }
}
