/*
 * Wraps the native response to a message status counts request: the shared status, error and cache
 * fields plus one MessageStatusCounts held by shared pointer. The bean methods convert that single
 * record to and from MessageStatusCountsBean. This lets callers work with Java beans while the
 * native object keeps the data.
 */
package com.melnofen.mobile.shared.model.messages;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.messages.bean.MessageStatusCountsBean;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Namespace("BBMobileSDK")
@Platform(include={"shared/model/messages/MessageStatusCounts.h","shared/model/SharedBaseResponse.h","shared/model/messages/MessageStatusCountsResponse.h"},
        link = "BlackboardMobile")
@Name("MessageStatusCountsResponse")
public class MessageStatusCountsResponse extends SharedBaseResponse {

    public MessageStatusCountsResponse(Pointer pointer) {
        super(pointer);
    }

    public MessageStatusCountsResponse() {
        this.allocate();
    }

    public MessageStatusCountsResponse(int size) {
        this.allocateArray(size);
    }

    private native void allocate();

    private native void allocateArray(int size);

    // Returned through a native shared pointer rather than by value.
    @SmartPtr(retType = "BBMobileSDK::MessageStatusCounts")
    public native MessageStatusCounts GetMessageStatusCounts();


    @SmartPtr(paramType = "BBMobileSDK::MessageStatusCounts")
    public native void SetMessageStatusCounts(MessageStatusCounts messageStatusCounts);

    // Redeclared native so JavaCPP binds the inherited status, error and cache accessors to this
    // class's native type.
    public native @Override
    long GetCacheUpdateTime();

    public native @Override
    int GetCode();

    public native @Override
    int GetErrorCode();

    public native @Override
    @StdString
    String GetErrorMessage();

    public native @Override
    boolean GetIsCacheValid();

    public native @Override
    boolean GetIsUseErrorMessageFromServer();

    public native @Override
    int GetOriginalHttpStatusCode();





    public native @Override
    void SetCacheUpdateTime(long cacheUpdateTime);

    public native @Override
    void SetCode(int code);

    public native @Override
    void SetErrorCode(int errorCode);

    public native @Override
    void SetErrorMessage(@StdString String errorMessage);

    public native @Override
    void SetIsCacheValid(boolean isCacheValid);

    public native @Override
    void SetIsUseErrorMessageFromServer(boolean isUseErrorMessageFromServer);

    public native @Override
    void SetOriginalHttpStatusCode(int originalHttpStatusCode);



    // bean must not be null. Its native object is built first and then handed over as a shared
    // pointer.
    public void setMessageStatusCountsBean(MessageStatusCountsBean bean)
    {
        SetMessageStatusCounts(bean.toNativeObject());
    }
    // Returns null when the counts are missing or point at a null address; otherwise returns a
    // bean read from the native record.
    public MessageStatusCountsBean getMessageStatusCountsBean()
    {
        if(GetMessageStatusCounts() != null && !GetMessageStatusCounts().isNull())
            return new MessageStatusCountsBean(GetMessageStatusCounts());
        return null;
    }
}
