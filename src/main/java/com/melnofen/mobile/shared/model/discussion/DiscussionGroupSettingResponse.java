/*
 * Binds the native BBMobileSDK::DiscussionGroupSettingResponse as a SharedBaseResponse subclass
 * whose payload is one shared-pointer DiscussionGroupSetting. The payload accessors are private,
 * so Java callers only reach the setting through getDiscussionGroupSettingBean, which wraps it in
 * a DiscussionGroupSettingBean or returns null. The base response fields are redeclared as native
 * methods so they bind against this C++ type.
 */
package com.melnofen.mobile.shared.model.discussion;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.discussion.bean.DiscussionGroupSettingBean;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;
import com.melnofen.mobile.models.student.discussion.DiscussionGroupSetting;

@Platform(include ={"shared/model/discussion/DiscussionGroupSettingResponse.h"}, link = "BlackboardMobile")
@Namespace("BBMobileSDK")
@Name("DiscussionGroupSettingResponse")
public class DiscussionGroupSettingResponse extends SharedBaseResponse
{
    public DiscussionGroupSettingResponse() { allocate(); }
    private native void allocate();
    // Allocates a native array of size responses.
    public DiscussionGroupSettingResponse(int size) { allocateArray(size); }
    private native void allocateArray(int size);
    public DiscussionGroupSettingResponse(Pointer p) { super(p); }

    // Private, so the raw native setting never leaves this class except through the bean method
    // below.
    @SmartPtr(retType = "BBMobileSDK::DiscussionGroupSetting")
    private native DiscussionGroupSetting GetDiscussionGroupSetting();
    @SmartPtr(paramType = "BBMobileSDK::DiscussionGroupSetting")
    private native void SetDiscussionGroupSetting(DiscussionGroupSetting discussionGroupSetting);

    // Each inherited response accessor from here down is redeclared native, so the generated code
    // calls it on this response type.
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
    
    // Gives null both when the binding returns no object and when it returns a wrapper with a zero
    // address (isNull). For example, a response with no setting yields null rather than a bean
    // around an empty pointer.
    public DiscussionGroupSettingBean getDiscussionGroupSettingBean() {
        DiscussionGroupSetting po = GetDiscussionGroupSetting();
        return po != null && !po.isNull() ? new DiscussionGroupSettingBean(po) : null;
    }
}
