package com.melnofen.mobile.shared.model.config;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;

/**
 * Peer of the native BBMobileSDK::UiProperty.
 */
@Name("UiProperty")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/config/UiProperty.h"}, link = "BlackboardMobile")
public class UiProperty extends Pointer {
    public UiProperty() {
        allocate();
    }

    public UiProperty(int size) {
        allocateArray(size);
    }

    public UiProperty(Pointer p) {
        super(p);
    }

    private native void allocate();

    private native void allocateArray(int size);

    public native int GetName();

    public native void SetName(int value);

    public native @StdString String GetValue();

    public native void SetValue(@StdString String value);

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends UiProperty> list) {
        for (int i = 0; i < list.size(); i++) {
            UiProperty slot = position(i);
            slot.put(list.get(i));
        }
        position(0);
    }

    public native @Name("operator =") @ByRef UiProperty put(@ByRef UiProperty other);
}
