/*
 * Binds a native record of four boolean content settings. Each setting has a native get and set
 * pair, with no logic on the Java side. Instances come from the default constructor, from a native
 * array of a given size, or from an existing address.
 */
package com.melnofen.mobile.shared.model.outline;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;

/**
 * Peer of the native BBMobileSDK::ContentSettingsValues.
 */
@Name("ContentSettingsValues")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/outline/ContentSettingsValues.h"}, link = "BlackboardMobile")
public class ContentSettingsValues extends Pointer {
    public ContentSettingsValues() {
        allocate();
    }

    // Allocates size native elements in one block. Elements past the first are reached through
    // position.
    public ContentSettingsValues(int size) {
        allocateArray(size);
    }

    public ContentSettingsValues(Pointer p) {
        super(p);
    }

    private native void allocate();

    private native void allocateArray(int size);

    public native boolean GetIsMaxPointsEditable();

    public native void SetIsMaxPointsEditable(boolean value);

    public native boolean GetIsOriginalMediaContentDeletable();

    public native void SetIsOriginalMediaContentDeletable(boolean value);

    public native boolean GetIsPostFirstEditable();

    public native void SetIsPostFirstEditable(boolean value);

    public native boolean GetRemoveCA();

    public native void SetRemoveCA(boolean value);

}
