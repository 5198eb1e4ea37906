/*
 * Binds ProfileModelWrapper to native methods; the native library must be loaded before any call,
 * or it throws UnsatisfiedLinkError.
 */
package com.dalrarel.classroom.impl;

public class ProfileModelWrapperImpl implements ProfileModelWrapper {

    @Override
    public native String  getUploadURI(long nativePtr);

    @Override
    public native void    sendSetName(long nativePtr, String nameToUse);

    @Override
    public native void    sendDiscard(long nativePtr);

    @Override
    public native int     getDistributionMode(long nativePtr);

    @Override
    public native boolean changeDistributionMode(long nativePtr, int mode);

}
