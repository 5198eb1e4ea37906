/*
 * Wraps a native first-time-user-experience state service. getFTUEState reads the state for one
 * user id, setFTUEState calls the native setter with no arguments, and each method returns the
 * native response unchanged.
 */
package com.melnofen.mobile.shared.service;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.credential.FTUEStateResponse;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Namespace("BBMobileSDK")
@Name("FTUEService")
@Platform(include = "shared/service/FTUEService.h", link = "BlackboardMobile")

public class BBFTUEService extends Pointer {
    public BBFTUEService() {
        allocate();
    }
    public BBFTUEService(Pointer p) {
        super(p);
    }
    public native void allocate();

    /**
     * The user id is forwarded as it is, and the result is a smart-pointer response wrapped in
     * FTUEStateResponse.
     */
    @SmartPtr(retType = "BBMobileSDK::FTUEStateResponse")
    private native FTUEStateResponse GetFTUEState(String userId);

    @SmartPtr(retType = "BBMobileSDK::SharedBaseResponse")
    private native SharedBaseResponse SetFTUEState();

    //bean methods
    public FTUEStateResponse getFTUEState(String userId) {
        FTUEStateResponse response = GetFTUEState(userId);
        return response;
    }

    /**
     * No state value or user is passed, so whatever this sets is chosen entirely on the native
     * side.
     */
    public SharedBaseResponse setFTUEState() {
        SharedBaseResponse response = SetFTUEState();
        return response;
    }

}
