/*
 * Binds a native push-notification settings service with four native calls. Each takes a device
 * identifier and returns a shared response object held through a smart pointer. No Java wrappers
 * exist here, so callers use the capitalised native names directly, on an instance built by the
 * no-argument constructor or around an existing native pointer.
 */
package com.melnofen.mobile.shared.service;

import com.melnofen.mobile.models.shared.SharedBaseResponse;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Name("PushNotificationSettingsService")
@Namespace("BBMobileSDK")
@Platform(include = "shared/service/PushNotificationSettingsService.h", link = "BlackboardMobile")
public class BBPushNotificationSettingsService extends Pointer {
    
    public BBPushNotificationSettingsService() { 
    	allocate();
    }
    
    public BBPushNotificationSettingsService(Pointer p) {
        super(p);
    }
    
    @SmartPtr(retType =  "BBMobileSDK::SharedBaseResponse")
    public native SharedBaseResponse DeregisterUser(String deviceId); 

    @SmartPtr(retType =  "BBMobileSDK::SharedBaseResponse")
    public native SharedBaseResponse RegisterUser(String deviceId); 

    /**
     * Only this device identifier is marked for std::string conversion, while the other String
     * parameters in this class cross as C character pointers; nbrOfStudents is forwarded unchanged
     * as an int.
     */
    @SmartPtr(retType =  "BBMobileSDK::SharedBaseResponse")
    public native SharedBaseResponse RegisterUserForAndroid (@StdString String deviceId, int nbrOfStudents); 

    @SmartPtr(retType =  "BBMobileSDK::SharedBaseResponse")
    public native SharedBaseResponse  RegisterUserForSchool(String deviceId); 

    /**
     * Kept private, so the no-argument constructor is the only way to create a native object from
     * Java in this class.
     */
    private native void allocate(); 
}
