package com.melnofen.mobile.shared.model.notification;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;

/**
 * Peer of the native BBMobileSDK::NotificationSettings.
 */
@Name("NotificationSettings")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/notification/NotificationSettings.h"}, link = "BlackboardMobile")
public class NotificationSettings extends Pointer {
    public NotificationSettings() {
        allocate();
    }

    public NotificationSettings(int size) {
        allocateArray(size);
    }

    public NotificationSettings(Pointer p) {
        super(p);
    }

    private native void allocate();

    private native void allocateArray(int size);

    public native boolean GetCanUserChange();

    public native void SetCanUserChange(boolean value);

    public native @StdString String GetCategory();

    public native void SetCategory(@StdString String value);

    public native boolean GetEnabled();

    public native void SetEnabled(boolean value);

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends NotificationSettings> list) {
        for (int i = 0; i < list.size(); i++) {
            NotificationSettings slot = position(i);
            slot.put(list.get(i));
        }
        position(0);
    }

    public native @Name("operator =") @ByRef NotificationSettings put(@ByRef NotificationSettings other);
}
