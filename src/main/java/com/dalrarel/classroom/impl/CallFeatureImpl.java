package com.dalrarel.classroom.impl;

import com.dalrarel.classroom.CallFeature;

/**
 * Holds the native call manager and RTC handler that Classroom's CallFeatureFactory made, with the
 * Java RTCHandler attached to the latter. CallFeature declares no methods.
 */
public class CallFeatureImpl implements CallFeature {

    private final CallFeatureWrapper wrapper;
    private final NativeSharedPtr callManager;
    private final NativeSharedPtr rtcHandlerPtr;
    private final RTCHandler rtcHandler;

    public CallFeatureImpl(CallFeatureWrapper wrapper, NativeSharedPtr callManager, NativeSharedPtr rtcHandlerPtr,
                           RTCHandler rtcHandler) {
        this.wrapper = wrapper;
        this.callManager = callManager;
        this.rtcHandlerPtr = rtcHandlerPtr;
        this.rtcHandler = rtcHandler;
    }
}
