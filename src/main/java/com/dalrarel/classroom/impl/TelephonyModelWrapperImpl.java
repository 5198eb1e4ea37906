/*
 * Binds the telephony wrapper to native methods. It holds no fields, so one instance can serve any
 * model address.
 */
package com.dalrarel.classroom.impl;

public class TelephonyModelWrapperImpl implements TelephonyModelWrapper {
    public TelephonyModelWrapperImpl() {}
    public native void requestPin(long nativePtr);
    public native int getUserMode(long nativePtr, long userAddr);
    public native int getMaxCalls(long nativePtr);
    public native int getCallCount(long nativePtr);
    public native String getSessionTelephoneNumber(long nativePtr);
}
