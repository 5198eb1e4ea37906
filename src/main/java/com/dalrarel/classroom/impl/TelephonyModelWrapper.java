/*
 * Native telephony calls. getUserMode also takes a user's native address and returns the mode as
 * an int.
 */
package com.dalrarel.classroom.impl;

public interface TelephonyModelWrapper {
    void requestPin(long nativePtr);
    int getUserMode(long nativePtr, long userAddr);
    int getMaxCalls(long nativePtr);
    int getCallCount(long nativePtr);
    String getSessionTelephoneNumber(long nativePtr);
}
