/*
 * Binds the native conditional availability settings of an outline item. These are adaptive
 * release rules held through a smart pointer, plus several ints, booleans and a progress
 * percentage. Every accessor reads or writes the native field directly, with no checks on the Java
 * side. The int state, visibility and item state values pass through unchanged, so their meaning
 * is set in native code.
 */
package com.melnofen.mobile.shared.model.outline;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

/**
 * Peer of the native BBMobileSDK::ConditionalAvailabilitySettings.
 */
@Name("ConditionalAvailabilitySettings")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/outline/ConditionalAvailabilitySettings.h"}, link = "BlackboardMobile")
public class ConditionalAvailabilitySettings extends Pointer {
    public ConditionalAvailabilitySettings() {
        allocate();
    }

    public ConditionalAvailabilitySettings(int size) {
        allocateArray(size);
    }

    public ConditionalAvailabilitySettings(Pointer p) {
        super(p);
    }

    private native void allocate();

    private native void allocateArray(int size);

    // Returns a Java peer of the native LearningModuleAdaptiveRules held by this record. The
    // retType string must match that Java type.
    @SmartPtr(retType = "BBMobileSDK::LearningModuleAdaptiveRules")
    public native LearningModuleAdaptiveRules GetAdaptiveReleaseRules();

    @SmartPtr(paramType = "BBMobileSDK::LearningModuleAdaptiveRules")
    public native void SetAdaptiveReleaseRules(LearningModuleAdaptiveRules value);

    public native int GetCurrentAvailableItemState();

    public native void SetCurrentAvailableItemState(int value);

    public native int GetCurrentItemIndex();

    public native void SetCurrentItemIndex(int value);

    public native boolean GetInLesson();

    public native void SetInLesson(boolean value);

    public native boolean GetInSequence();

    public native void SetInSequence(boolean value);

    public native boolean GetIsPartiallyVisible();

    public native void SetIsPartiallyVisible(boolean value);

    public native boolean GetIsSequential();

    public native void SetIsSequential(boolean value);

    // Returned as a double exactly as stored natively, with no scaling or range check here.
    public native double GetPercentageOfProgress();

    public native void SetPercentageOfProgress(double value);

    public native int GetState();

    public native void SetState(int value);

    public native int GetVisibility();

    public native void SetVisibility(int value);

}
