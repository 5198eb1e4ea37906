/*
 * Offers one entry point, setNativeRtcHandler, which receives a NativeSharedPtr.
 */
package com.dalrarel.classroom.impl;

public class RTCHandler
{
    public void setNativeRtcHandler(NativeSharedPtr builder)
    {
    }
}
