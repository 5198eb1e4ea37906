/*
 * Reads and changes a native view mode: the current ViewMode, who initiated it, and whether a
 * switch is permitted or requested. Modes cross to native code as ints, converted by getValue on
 * the way out and by valueOf on the way back.
 */
package com.dalrarel.classroom.impl;

import com.dalrarel.classroom.APIConstants;
import com.dalrarel.classroom.ViewFeature;

public class ViewFeatureImpl implements ViewFeature {
    public ViewFeatureImpl(ViewModelWrapper wrapper, NativeSharedPtr nativePtr) {
        wrapper_ = wrapper;
        nativePtr_ = nativePtr;
    }
    @Override
    public void dispose() {
        nativePtr_.dispose();
    }

    @Override
    public APIConstants.ViewMode getViewMode() {
        return APIConstants.ViewMode.valueOf(wrapper_.getViewMode(nativePtr_.getAddress()));
    }

    @Override
    public int getViewInitiator() {
        return wrapper_.getViewInitiator(nativePtr_.getAddress());
    }

    @Override
    public boolean requestModeSwitch(APIConstants.ViewMode mode) {
        // The result comes from native code. mode must be non-null, because getValue is called on
        // it.
        return wrapper_.requestModeSwitch(nativePtr_.getAddress(), mode.getValue());
    }

    @Override
    public boolean checkModeSwitchPermitted(APIConstants.ViewMode mode) {
        return wrapper_.checkModeSwitchPermitted(nativePtr_.getAddress(), mode.getValue());
    }

    private final ViewModelWrapper wrapper_;
    private final NativeSharedPtr nativePtr_;
}
