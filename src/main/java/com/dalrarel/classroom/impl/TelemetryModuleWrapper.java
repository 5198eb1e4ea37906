/*
 * Native telemetry calls, each taking the module's native address first.
 */
package com.dalrarel.classroom.impl;

public interface TelemetryModuleWrapper {
    void sendLogEvent(long nativePtr, String eventName);
    void sendLogEventWithParams(long nativePtr, String eventName, String[] keyValPairs);
}
