/*
 * Exposes the native life-cycle service directly: every call is a public native method with no
 * Java-side checks, so callers get native responses exactly as returned.
 */
package com.melnofen.mobile.api.deviceapi.student;

import com.melnofen.mobile.models.student.BaseResponse;
import com.melnofen.mobile.models.student.utility.InitResponse;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Name("LifeCycleService")
@Namespace("BBMobileSDK")
@Platform(include = {"deviceapis/services/student/LifeCycleService.h"}, link = "BlackboardMobile")
public class BBLifeCycleService extends Pointer {

    public BBLifeCycleService() {
        allocate();
    }

    public BBLifeCycleService(Pointer p) {
        super(p);
    }

    private native void allocate();

    @SmartPtr(retType = "BBMobileSDK::BaseResponse")
    public native BaseResponse Initialize();

    @SmartPtr(retType = "BBMobileSDK::InitResponse")
    public native InitResponse InitWithResult();

    // runInBackground and refresh are passed straight to native code without any Java-side
    // handling.
    @SmartPtr(retType = "BBMobileSDK::BaseResponse")
    public native BaseResponse InitOnDemand(boolean runInBackground, boolean refresh);

    public native void StartBackgroundQueueing(boolean enable);

}
