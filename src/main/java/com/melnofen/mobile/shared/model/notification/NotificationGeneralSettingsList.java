/*
 * Binds a native container that holds two NotificationGeneralSettings entries, one for discussion
 * response recipients and one for a reminder interval. Both entries pass through smart pointers of
 * the named native type. A getter therefore returns a Java peer that wraps the native entry.
 */
package com.melnofen.mobile.shared.model.notification;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

/**
 * Peer of the native BBMobileSDK::NotificationGeneralSettingsList.
 */
@Name("NotificationGeneralSettingsList")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/notification/NotificationGeneralSettingsList.h"}, link = "BlackboardMobile")
public class NotificationGeneralSettingsList extends Pointer {
    public NotificationGeneralSettingsList() {
        allocate();
    }

    public NotificationGeneralSettingsList(int size) {
        allocateArray(size);
    }

    public NotificationGeneralSettingsList(Pointer p) {
        super(p);
    }

    private native void allocate();

    private native void allocateArray(int size);

    // Each retType and paramType here must name BBMobileSDK::NotificationGeneralSettings to match
    // the Java return and parameter type, or the glue converts to the wrong type.
    @SmartPtr(retType = "BBMobileSDK::NotificationGeneralSettings")
    public native NotificationGeneralSettings GetPush_discussion_response_recipients();

    @SmartPtr(paramType = "BBMobileSDK::NotificationGeneralSettings")
    public native void SetPush_discussion_response_recipients(NotificationGeneralSettings value);

    @SmartPtr(retType = "BBMobileSDK::NotificationGeneralSettings")
    public native NotificationGeneralSettings GetReminder_interval();

    @SmartPtr(paramType = "BBMobileSDK::NotificationGeneralSettings")
    public native void SetReminder_interval(NotificationGeneralSettings value);

}
