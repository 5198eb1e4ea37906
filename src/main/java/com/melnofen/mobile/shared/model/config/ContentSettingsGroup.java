package com.melnofen.mobile.shared.model.config;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;
import org.bytedeco.javacpp.annotation.StdVector;

/**
 * Peer of the native BBMobileSDK::ContentSettingsGroup.
 */
@Name("ContentSettingsGroup")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/config/ContentSettingsGroup.h"}, link = "BlackboardMobile")
public class ContentSettingsGroup extends Pointer {
    public ContentSettingsGroup() {
        allocate();
    }

    public ContentSettingsGroup(int size) {
        allocateArray(size);
    }

    public ContentSettingsGroup(Pointer p) {
        super(p);
    }

    private native void allocate();

    private native void allocateArray(int size);

    public native int GetGroupName();

    public native void SetGroupName(int value);

    public native @StdVector int[] GetParamName();

    public native void SetParamName(@StdVector int[] value);

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends ContentSettingsGroup> list) {
        for (int i = 0; i < list.size(); i++) {
            ContentSettingsGroup slot = position(i);
            slot.put(list.get(i));
        }
        position(0);
    }

    public native @Name("operator =") @ByRef ContentSettingsGroup put(@ByRef ContentSettingsGroup other);
}
