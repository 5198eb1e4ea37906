/*
 * Java binding for a native submission-attachment response. It holds native accessors for one
 * attachment plus the shared error, cache and status fields. Bean helpers convert the attachment
 * between its native and Java forms. getAttachmentBean returns null when there is no native
 * attachment, and setAttachmentBean converts the bean into a new native object before storing it.
 */
package com.melnofen.mobile.inst.model.outline;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.models.student.outline.Attachment;
import com.melnofen.mobile.shared.model.outline.bean.AttachmentBean;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * Binds this class to the C++ type of the same name in the given namespace, compiled against the
 * listed headers and linked to the named library.
 */
@Name("InstSubmissionAttachmentResponse")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/outline/Attachment.h", "shared/model/SharedBaseResponse.h",
        "inst/model/outline/InstSubmissionAttachmentResponse.h"},
        link = "BlackboardMobile")
public class InstSubmissionAttachmentResponse extends SharedBaseResponse {

    // allocate builds a new native object. allocateArray reserves size native objects. The Pointer
    // constructor wraps an existing address, such as one returned from a native call, without
    // allocating.
    public InstSubmissionAttachmentResponse(){ allocate(); }

    public InstSubmissionAttachmentResponse(int size) { allocateArray(size); }

    public InstSubmissionAttachmentResponse(Pointer p) { super(p); }

    private native void allocate();

    private native void allocateArray(int size);

    // The native shared pointer is unwrapped into an Attachment that may be null or may wrap
    // address zero when no attachment is set.
    @SmartPtr(retType = "BBMobileSDK::Attachment")
    public native Attachment GetAttachment();

    // Both the null case and the zero-address case yield null; otherwise the attachment is copied
    // into a new AttachmentBean.
    public AttachmentBean getAttachmentBean() {
        return this.GetAttachment() != null && !this.GetAttachment().isNull()
                ? new AttachmentBean(this.GetAttachment())
                : null;
    }

    @Override
    @StdString
    public native String GetErrorMessage();

    @Override
    public native boolean GetIsCacheValid();

    @Override
    public native boolean GetIsUseErrorMessageFromServer();

    @Override
    public native long GetCacheUpdateTime();

    @Override
    public native int GetCode();

    @Override
    public native int GetErrorCode();

    @Override
    public native int GetOriginalHttpStatusCode();

    @SmartPtr(paramType = "BBMobileSDK::Attachment")
    public native void SetAttachment(Attachment attachment);

    // attachmentBean must be non-null, or a NullPointerException is thrown before native code is
    // reached. Its native form is then stored through SetAttachment.
    public void setAttachmentBean(AttachmentBean attachmentBean) {
        this.SetAttachment(attachmentBean.toNativeObject());
    }

    @Override
    public native void SetErrorMessage(@StdString String errorMessage);

    @Override
    public native void SetIsCacheValid(boolean is_cache_valid);

    @Override
    public native void SetIsUseErrorMessageFromServer(boolean is_use_error_message_from_server);

    @Override
    public native void SetCacheUpdateTime(long cacheUpdateTime);

    @Override
    public native void SetCode(int code);

    @Override
    public native void SetErrorCode(int errorCode);

    @Override
    public native void SetOriginalHttpStatusCode(int originalHttpStatusCode);
}
