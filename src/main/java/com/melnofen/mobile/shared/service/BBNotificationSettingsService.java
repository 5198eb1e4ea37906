/*
 * Makes the native notification-settings service callable from Java through JavaCPP. Each public
 * method forwards to a private native method of the same C++ class, and JavaCPP returns the native
 * reply as a Java response object. The two patch calls first turn a Java bean into its native
 * counterpart with toNativeObject, so callers pass beans in and get response wrappers back. The
 * no-argument constructor creates a new native instance; the Pointer constructor instead wraps one
 * that already exists.
 */
package com.melnofen.mobile.shared.service;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.notification.NotificationGeneralSettingsResponse;
import com.melnofen.mobile.shared.model.notification.NotificationSettingsResponse;
import com.melnofen.mobile.shared.model.notification.UserResponse;
import com.melnofen.mobile.shared.model.notification.bean.NotificationGeneralSettingsResponseBean;
import com.melnofen.mobile.shared.model.notification.bean.NotificationSettingsResponseBean;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

/**
 * The header and link library tell JavaCPP where the C++ class lives. Together with the namespace
 * and name annotations, they map this Java class onto BBMobileSDK::NotificationSettingsService.
 */
@Platform(include = "shared/service/NotificationSettingsService.h", link="BlackboardMobile")
@Namespace("BBMobileSDK") @Name("NotificationSettingsService")
public class BBNotificationSettingsService extends Pointer {

    public BBNotificationSettingsService() { allocate(); }
    public BBNotificationSettingsService(Pointer p) { super(p); }
    /**
     * Creates the native service object and stores its address in this Pointer; only the
     * no-argument constructor calls it.
     */
    public native void allocate();
    public NotificationGeneralSettingsResponse getNotificationGeneralSettings() {
        return GetGeneralNotificationSettings();
    }
    public NotificationGeneralSettingsResponse cacheGeneralNotificationSettings() {
        return CacheGeneralNotificationSettings();
    }
    public NotificationSettingsResponse getNotificationSettings() {
        return GetNotificationSettings();
    }
    public UserResponse getUserRole(String courseId, boolean forceRefres) {
        return GetUserRole(courseId, forceRefres);
    }
    public NotificationSettingsResponse cacheNotificationSettings() {
        return CacheNotificationSettings();
    }
    /**
     * A null bean returns null before any native call, so a null result can mean that nothing was
     * sent rather than that the native side replied with nothing.
     */
    public SharedBaseResponse patchGeneralNotificationSettings(NotificationGeneralSettingsResponseBean settingsBean){
        if(settingsBean == null)
            return null;
        return this.patchGeneralNotificationSettings(settingsBean.toNativeObject());
    }

    public SharedBaseResponse patchNotificationSettings(NotificationSettingsResponseBean settingsBean){
        if(settingsBean == null)
            return null;
        return this.patchNotificationSettings(settingsBean.toNativeObject());
    }

    /**
     * SmartPtr makes the generated glue pass the settings in, and take the reply back, as smart
     * pointers of the named C++ types instead of raw pointers.
     */
    @SmartPtr (paramType = "BBMobileSDK::NotificationGeneralSettingsResponse",  retType = "BBMobileSDK::SharedBaseResponse")
    private native SharedBaseResponse patchGeneralNotificationSettings(NotificationGeneralSettingsResponse settings);
    @SmartPtr (paramType = "BBMobileSDK::NotificationSettingsResponse", retType = "BBMobileSDK::SharedBaseResponse")
    private native SharedBaseResponse patchNotificationSettings(NotificationSettingsResponse settings);

    @SmartPtr (retType = "BBMobileSDK::NotificationGeneralSettingsResponse")
    private native NotificationGeneralSettingsResponse GetGeneralNotificationSettings();
    @SmartPtr (retType = "BBMobileSDK::NotificationGeneralSettingsResponse")
    private native NotificationGeneralSettingsResponse CacheGeneralNotificationSettings();
    @SmartPtr (retType = "BBMobileSDK::NotificationSettingsResponse")
    private native NotificationSettingsResponse GetNotificationSettings();
    @SmartPtr (retType = "BBMobileSDK::UserResponse")
    private native UserResponse GetUserRole(String courseId, boolean forceRefresh);
    @SmartPtr (retType = "BBMobileSDK::NotificationSettingsResponse")
    private native NotificationSettingsResponse CacheNotificationSettings();
}
