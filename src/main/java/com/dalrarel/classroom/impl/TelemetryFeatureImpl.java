/*
 * Sends named log events to a native telemetry module, either alone or with an array of
 * parameters. The address held by its shared pointer is passed on each call.
 */
package com.dalrarel.classroom.impl;

import com.dalrarel.classroom.TelemetryFeature;

public class TelemetryFeatureImpl implements TelemetryFeature {
    public TelemetryFeatureImpl(TelemetryModuleWrapper wrapper, NativeSharedPtr nativePtr) {
        wrapper_ = wrapper;
        nativePtr_ = nativePtr;
    }

    @Override
    public void dispose() {
        nativePtr_.dispose();
    }

    @Override
    public void sendLogEvent(String eventName) {
        wrapper_.sendLogEvent(nativePtr_.getAddress(), eventName);
    }

    @Override
    public void sendLogEvent(String eventName, String[] keyValPairs) {
        // The overload with parameters maps to a distinct native call and passes the array as
        // given.
        wrapper_.sendLogEventWithParams(nativePtr_.getAddress(), eventName, keyValPairs);
    }

    private final TelemetryModuleWrapper wrapper_;
    private final NativeSharedPtr nativePtr_;
}
