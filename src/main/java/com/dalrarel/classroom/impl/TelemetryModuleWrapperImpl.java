/*
 * Binds the telemetry wrapper to native methods. It holds no state, so calls differ only by the
 * address and arguments passed.
 */
package com.dalrarel.classroom.impl;

public class TelemetryModuleWrapperImpl implements TelemetryModuleWrapper {
    public TelemetryModuleWrapperImpl() {}

    public native void sendLogEvent(long nativePtr, String eventName);
    public native void sendLogEventWithParams(long nativePtr,
                                              String eventName,
                                              String[] keyValPairs);
}
