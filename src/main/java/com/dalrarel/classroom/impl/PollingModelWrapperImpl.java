/*
 * Binds PollingModelWrapper to native methods; the native library must be loaded first, or each
 * call throws UnsatisfiedLinkError.
 */
package com.dalrarel.classroom.impl;

public class PollingModelWrapperImpl implements PollingModelWrapper {

    @Override
    public native void setMyPollStatus(long nativePtr, int pollStatus);

    @Override
    public native void resetPoll(long nativePtr);

    @Override
    public native void setPollingMode(long nativePtr, int pollingMode);

    /**
     * Returns the mode as an int, which PollingFeatureImpl converts back to an enum.
     */
    @Override
    public native int getPollingMode(long nativePtr);

    @Override
    public native void setLocked(long nativePtr, boolean locked);

    @Override
    public native boolean isLocked(long nativePtr);

    @Override
    public native void setVisible(long nativePtr, boolean visible);

    @Override
    public native boolean isVisible(long nativePtr);
}
