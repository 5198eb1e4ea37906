/*
 * Binds a native settings entry that pairs an attribute name with a value and a localized
 * attribute name, plus a flag for whether the user may change it. NotificationGeneralSettingsList
 * holds these entries through smart pointers. Every accessor calls straight into native code, and
 * the strings convert between Java String and std::string on each call.
 */
package com.melnofen.mobile.shared.model.notification;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * Peer of the native BBMobileSDK::NotificationGeneralSettings.
 */
@Name("NotificationGeneralSettings")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/notification/NotificationGeneralSettings.h"}, link = "BlackboardMobile")
public class NotificationGeneralSettings extends Pointer {
    public NotificationGeneralSettings() {
        allocate();
    }

    // Allocates a native array of size default-constructed entries.
    public NotificationGeneralSettings(int size) {
        allocateArray(size);
    }

    public NotificationGeneralSettings(Pointer p) {
        super(p);
    }

    private native void allocate();

    private native void allocateArray(int size);

    public native @StdString String GetAttributeName();

    public native void SetAttributeName(@StdString String value);

    public native @StdString String GetAttributeValue();

    public native void SetAttributeValue(@StdString String value);

    public native boolean GetCanUserChange();

    public native void SetCanUserChange(boolean value);

    public native @StdString String GetLocalizedAttributeName();

    public native void SetLocalizedAttributeName(@StdString String value);

}
