/*
 * Binds a native response for launching a collaboration session: the shared response fields plus
 * one launch-session object held through a smart pointer. getLaunchSessionBean copies that object
 * into a Java bean. setLaunchSessionBean builds a new native object from a bean and stores it in
 * the response.
 */
package com.melnofen.mobile.shared.model.collab;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.collab.bean.LaunchSessionBean;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Name("LaunchSessionResponse")
@Namespace("BBMobileSDK")
@Platform(
        include = {
                "shared/model/collab/LaunchSession.h",
                "shared/model/SharedBaseResponse.h",
                "shared/model/collab/LaunchSessionResponse.h"
        },
        link = "BlackboardMobile")
public class LaunchSessionResponse extends SharedBaseResponse {
    // Allocates one native response. The Pointer constructor instead wraps an existing address,
    // and the int constructor allocates a native array of that length.
    public LaunchSessionResponse() {
        allocate();
    }

    public LaunchSessionResponse(Pointer p) {
        super(p);
    }

    public LaunchSessionResponse(int i) {
        allocateArray(i);
    }

    private native void allocate();

    private native void allocateArray(int i);

    // These overrides redeclare the base accessors as native so they bind to this response type's
    // own native members.
    @Override
    public native long GetCacheUpdateTime();

    @Override
    public native void SetCacheUpdateTime(long cache_update_time);

    @Override
    public native int GetCode();

    @Override
    public native void SetCode(int code);

    @Override
    public native int GetErrorCode();

    @Override
    public native void SetErrorCode(int error_code);

    @Override
    @StdString
    public native String GetErrorMessage();

    @Override
    public native void SetErrorMessage(@StdString String error_message);

    @Override
    public native boolean GetIsCacheValid();

    @Override
    public native void SetIsCacheValid(boolean is_cache_valid);

    @Override
    public native boolean GetIsUseErrorMessageFromServer();

    @Override
    public native void SetIsUseErrorMessageFromServer(boolean is_use_error_message_from_server);

    @Override
    public native int GetOriginalHttpStatusCode();

    @Override
    public native void SetOriginalHttpStatusCode(int original_http_status_code);

    // An unset smart pointer is reported as null or as a wrapper with a null address, so both are
    // checked before use.
    @SmartPtr(retType = "BBMobileSDK::LaunchSession")
    public native LaunchSession GetLaunchSession();

    @SmartPtr(paramType = "BBMobileSDK::LaunchSession")
    public native void SetLaunchSession(LaunchSession launch_session);

    //Getter
    public LaunchSessionBean getLaunchSessionBean() {
        // Returns null when no launch session is present; otherwise the bean copies the native
        // object's four fields.
        if (GetLaunchSession() != null && !GetLaunchSession().isNull()) {
            return new LaunchSessionBean(GetLaunchSession());
        } else {
            return null;
        }
    }

    //Setter
    public void setLaunchSessionBean(LaunchSessionBean launch_session) {

        // Needs a non-null bean. A fresh native object is filled from it, and any null string
        // fields leave that object's defaults in place.
        SetLaunchSession(launch_session.toNativeObject());
    }
}
