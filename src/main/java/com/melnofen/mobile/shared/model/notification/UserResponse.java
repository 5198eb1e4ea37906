/*
 * Wraps a native response holding one User through a native smart pointer, along with the shared
 * status and cache accessors. getUserBean and setUserBean convert between that native User and a
 * UserBean. The getter gives null when no user is present.
 */
package com.melnofen.mobile.shared.model.notification;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.notification.bean.UserBean;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * A container for UserInfo
 */
@Platform(include = {"shared/model/SharedBaseResponse.h", "shared/model/notification/User.h","shared/model/notification/UserResponse.h"}, link = "BlackboardMobile")
@Namespace("BBMobileSDK")
@Name("UserResponse")
public class UserResponse extends SharedBaseResponse {
    // The no-argument constructor allocates one native object, the int constructor allocates a
    // native array, and the Pointer constructor wraps existing memory.
    public UserResponse() { allocate(); }
    private native void allocate();
    public UserResponse(int size) { allocateArray(size); }
    private native void allocateArray(int size);
    public UserResponse(Pointer p) { super(p); }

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
    
    // The @SmartPtr annotations mean the native side holds the User through a smart pointer. The
    // setter passes the wrapped object in that form.
    @SmartPtr(paramType="BBMobileSDK::User")   public native void SetUser(User v);
    @SmartPtr(retType="BBMobileSDK::User")   public native User GetUser();

    // Returns null when GetUser yields no wrapper or a wrapper with a null address. Otherwise it
    // calls GetUser again and builds the bean from that second result.
    public UserBean getUserBean() {
        User user = this.GetUser();
        if((user == null)||(user.isNull()))
            return null;
        else
            return new UserBean(this.GetUser());
    }
    // userInfo must not be null, because toNativeObject is called on it with no check.
    public void setUserBean(UserBean userInfo) {
        this.SetUser(userInfo.toNativeObject());
    }
}
