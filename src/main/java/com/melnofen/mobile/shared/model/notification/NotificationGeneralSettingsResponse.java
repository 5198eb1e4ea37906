/*
 * Wraps a native response that holds one general notification-settings list object, reached
 * through a native smart pointer. It also exposes the shared response status and cache accessors
 * as native methods. The bean methods convert that single object to and from
 * NotificationGeneralSettingsListBean. The bean getter reports an absent native object as null.
 */
package com.melnofen.mobile.shared.model.notification;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.notification.bean.NotificationGeneralSettingsListBean;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Platform(include = {"shared/model/SharedBaseResponse.h", "shared/model/notification/NotificationGeneralSettingsList.h","shared/model/notification/NotificationGeneralSettingsResponse.h"}, link = "BlackboardMobile")
@Namespace("BBMobileSDK")
@Name("NotificationGeneralSettingsResponse")
public class NotificationGeneralSettingsResponse extends SharedBaseResponse {
    // The no-argument constructor allocates a native object, the int constructor allocates a
    // native array, and the Pointer constructor wraps existing memory.
    public NotificationGeneralSettingsResponse() { allocate(); }
    private native void allocate();
    public NotificationGeneralSettingsResponse(int size) { allocateArray(size); }
    private native void allocateArray(int size);
    public NotificationGeneralSettingsResponse(Pointer p) { super(p); }

    @Override public native void SetCacheUpdateTime(long v);
    @Override public native long GetCacheUpdateTime();

    @Override public native void SetCode(int v);
    @Override public native int GetCode();

    @Override public native void SetErrorCode(int v);
    @Override public native int GetErrorCode();

    @Override public native void SetErrorMessage(@StdString String v);
    @Override public native @StdString String GetErrorMessage();

    @Override public native void SetIsCacheValid(boolean v);
    @Override public native boolean GetIsCacheValid();

    @Override public native void SetIsUseErrorMessageFromServer(boolean v);
    @Override public native boolean GetIsUseErrorMessageFromServer();

    @Override public native void SetOriginalHttpStatusCode(int v);
    @Override public native int GetOriginalHttpStatusCode();

    // The @SmartPtr annotations tell JavaCPP that the native side passes this object as a smart
    // pointer, not as a raw value.
    @SmartPtr(paramType="BBMobileSDK::NotificationGeneralSettingsList")   public native void SetSettings(NotificationGeneralSettingsList v);
    @SmartPtr(retType="BBMobileSDK::NotificationGeneralSettingsList")   public native NotificationGeneralSettingsList GetSettings();

    // Returns null when the native getter yields either no wrapper or a wrapper with a null
    // address. Otherwise it calls GetSettings a second time and builds the bean from that second
    // result.
    public NotificationGeneralSettingsListBean getSettingsBean() {
        NotificationGeneralSettingsList nativeObj = this.GetSettings();
        if((nativeObj == null)||(nativeObj.isNull()))
            return null;
        else
            return new NotificationGeneralSettingsListBean(GetSettings());
    }
    // javaBeanObj must not be null; toNativeObject is called on it directly.
    public void setSettingsBean(NotificationGeneralSettingsListBean javaBeanObj) {
        this.SetSettings(javaBeanObj.toNativeObject());
    }
}
