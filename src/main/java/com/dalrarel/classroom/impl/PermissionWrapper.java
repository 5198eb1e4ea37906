package com.dalrarel.classroom.impl;

/**
 * The interface which must be implemented by a native extension.
 */
public interface PermissionWrapper {

    /**
     * Every nativePtr is a permission address obtained from a participant.
     */
    String getName(long nativePtr);

    boolean isGranted(long nativePtr);

    boolean isDefault(long nativePtr);

    boolean canGrant(long nativePtr);

    boolean canSetDefault(long nativePtr);

    void setGranted(long nativePtr, boolean granted);

    /**
     * The boolean is the new default value, as passed by PermissionImpl.setDefault.
     */
    void setDefault(long nativePtr, boolean granted);

}
