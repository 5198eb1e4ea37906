/*
 * Carries the SCO launch type string between Java and the native setting object, with both
 * accessors converting between Java String and std::string.
 */
package com.melnofen.mobile.shared.model.outline;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * Peer of the native BBMobileSDK::ScormAdvancedSetting.
 */
@Name("ScormAdvancedSetting")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/outline/ScormAdvancedSetting.h"}, link = "BlackboardMobile")
public class ScormAdvancedSetting extends Pointer {
    public ScormAdvancedSetting() {
        allocate();
    }

    // Allocates size native settings, and one must be selected with position() before the
    // accessors are used.
    public ScormAdvancedSetting(int size) {
        allocateArray(size);
    }

    public ScormAdvancedSetting(Pointer p) {
        super(p);
    }

    private native void allocate();

    private native void allocateArray(int size);

    // Returns a new Java String converted from the native std::string on each call.
    public native @StdString String GetScoLaunchType();

    public native void SetScoLaunchType(@StdString String value);

}
