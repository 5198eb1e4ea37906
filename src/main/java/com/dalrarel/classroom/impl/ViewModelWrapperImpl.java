/*
 * Binds the view-model wrapper to native methods. With no fields of its own, each result depends
 * only on the address and mode passed.
 */
package com.dalrarel.classroom.impl;

public class ViewModelWrapperImpl implements ViewModelWrapper {
    public ViewModelWrapperImpl() {}
    public native int getViewMode(long nativePtr);
    public native int getViewInitiator(long nativePtr);
    public native boolean requestModeSwitch(long nativePtr, int mode);
    public native boolean checkModeSwitchPermitted(long nativePtr, int mode);
}
