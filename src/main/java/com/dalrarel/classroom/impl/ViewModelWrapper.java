/*
 * Native view-model calls; modes are passed and returned as plain ints, not ViewMode values.
 */
package com.dalrarel.classroom.impl;

public interface ViewModelWrapper {
    int getViewMode(long nativePtr);
    int getViewInitiator(long nativePtr);
    boolean requestModeSwitch(long nativePtr, int mode);
    boolean checkModeSwitchPermitted(long nativePtr, int mode);
}
