/*
 * Binds the native BBMobileSDK::SubmissionAttachmentResponse, a response that carries one
 * attachment along with the status, error and cache fields of SharedBaseResponse. The inherited
 * accessors are redeclared as native so they call into this native class. A bean pair converts the
 * attachment to and from AttachmentBean.
 */
package com.melnofen.mobile.shared.model.outline;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.outline.bean.AttachmentBean;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;
import com.melnofen.mobile.models.student.outline.Attachment;

@Namespace("BBMobileSDK")
@Name("SubmissionAttachmentResponse")
@Platform(include = {"shared/model/outline/Attachment.h",
                     "shared/model/SharedBaseResponse.h",
                     "shared/model/outline/SubmissionAttachmentResponse.h"},
        link="BlackboardMobile" )
public class SubmissionAttachmentResponse extends SharedBaseResponse {
    // Calls super() before allocate(), so the native object is created by this class's own
    // allocator.
    public SubmissionAttachmentResponse()   { super(); allocate();}
    public SubmissionAttachmentResponse(int size) { super(); allocateArray(size); }
    public SubmissionAttachmentResponse(Pointer p) { super(p); }

    private native void allocate();

    private native void allocateArray(int size);

    // The attachment of the response.
    public native @SmartPtr(paramType = "BBMobileSDK::Attachment") void SetAttachment(Attachment value);
    public native @SmartPtr(retType = "BBMobileSDK::Attachment") Attachment GetAttachment();

    // Each override is declared native so the call binds to this native class rather than to the
    // base class's binding.
    @Override
    public native long GetCacheUpdateTime();
    @Override
    public native void SetCacheUpdateTime(long time);

    @Override
    public native int GetCode();
    @Override
    public native void SetCode(int code);

    @Override
    public native int GetErrorCode();
    @Override
    public native void SetErrorCode(int code);

    @Override
    public native @StdString String GetErrorMessage();
    @Override
    public native void SetErrorMessage(@StdString String message);

    @Override
    public native boolean GetIsCacheValid();
    @Override
    public native void SetIsCacheValid(boolean valid);

    @Override
    public native boolean GetIsUseErrorMessageFromServer();
    @Override
    public native void SetIsUseErrorMessageFromServer(boolean useServerMessage);

    @Override
    public native int GetOriginalHttpStatusCode();
    @Override
    public native void SetOriginalHttpStatusCode(int statusCode);

    public AttachmentBean getAttachmentBean() {
        // Returns null both when the wrapper is null and when it holds a null address, so callers
        // get either a bean built from a real attachment or null. Each GetAttachment call goes
        // back to the native side.
        if(GetAttachment() == null || GetAttachment().isNull()) return null;
        return new AttachmentBean(GetAttachment());
    }
    public void setAttachmentBean(AttachmentBean attachment) {
        // A null bean throws NullPointerException. Otherwise the bean is turned back into a native
        // Attachment by toNativeObject before being stored.
        SetAttachment(attachment.toNativeObject());
    }
}
