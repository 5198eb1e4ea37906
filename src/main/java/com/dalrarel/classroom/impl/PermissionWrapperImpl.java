/*
 * Binds PermissionWrapper to native methods, each keyed by a permission's native address; the
 * native library must be loaded first or calls throw UnsatisfiedLinkError.
 */
package com.dalrarel.classroom.impl;

/**
 * The actual interface which the native process must implement.
 */
public class PermissionWrapperImpl implements PermissionWrapper {

    public native String getName(long nativePtr);

    public native boolean isGranted(long nativePtr);

    public native boolean isDefault(long nativePtr);

    public native boolean canGrant(long nativePtr);

    public native boolean canSetDefault(long nativePtr);

    public native void setGranted(long nativePtr, boolean granted);

    public native void setDefault(long nativePtr, boolean granted);

}
