/*
 * Binds the native push notification settings service. Registration, deregistration and the
 * settings get and refresh calls are public native methods used as is.
 * setAllPushNotificationSettings is the one Java helper: it flattens a map of setting names to
 * Boolean flags into a StringWrapper vector of alternating names and values before the native
 * call.
 */
package com.melnofen.mobile.api.deviceapi.student;

import com.melnofen.mobile.models.student.BaseResponse;
import com.melnofen.mobile.models.student.utility.PushNotificationSettingsResponse;
import com.melnofen.mobile.utils.shared.StringWrapper;

import java.util.ArrayList;
import java.util.HashMap;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;
import org.bytedeco.javacpp.annotation.StdVector;

@Name("PushNotificationSettingsService")
@Namespace("BBMobileSDK")
@Platform(include = {"deviceapis/services/student/PushNotificationSettingsService.h"}, link = "BlackboardMobile")
public class BBPushNotificationSettingsService extends Pointer {
    public native @SmartPtr(retType = "BBMobileSDK::BaseResponse") BaseResponse RegisterUser(String userID); 
	// registrationID is marshalled as a std::string through @StdString, while the other user IDs
	// use the binding's default string mapping.
	public native @SmartPtr(retType = "BBMobileSDK::BaseResponse") BaseResponse RegisterUserForAndroid(@StdString String registrationID, int primaryKey); 
	public native @SmartPtr(retType = "BBMobileSDK::BaseResponse") BaseResponse RegisterUserForSchool(String userID);
	public native @SmartPtr(retType = "BBMobileSDK::BaseResponse") BaseResponse DeregisterUser(String userID);
	
	public native @SmartPtr(retType = "BBMobileSDK::BaseResponse") BaseResponse SetAllPushNotificationSettings(@StdVector("BBMobileSDK::StringWrapper") StringWrapper passedInAttributes);
	// Each Boolean is sent as its toString text, so native code receives "true" or "false", and
	// values must be non-null because toString is called on them. The wrapper is created with
	// twice the map size; for example, 2 settings give 4 entries in name-then-value order.
	public BaseResponse setAllPushNotificationSettings(HashMap<String, Boolean> setting) {
		ArrayList<StringWrapper> attributesAsList = new ArrayList<StringWrapper>();
		StringWrapper swSettings = new StringWrapper(setting.size()*2);
		for (String key : setting.keySet()) {
			StringWrapper nativeAttributePairName = new StringWrapper();
			StringWrapper nativeAttributePairValue = new StringWrapper();
			String pairName = key;
			Object pairValue = setting.get(key);
			
			nativeAttributePairName.SetString(pairName);
			nativeAttributePairValue.SetString((pairValue).toString());
			attributesAsList.add(nativeAttributePairName);
			attributesAsList.add(nativeAttributePairValue);
			
		}
		swSettings.AddList(attributesAsList);
		return SetAllPushNotificationSettings(swSettings);
	}
	
	public native @SmartPtr(retType = "BBMobileSDK::PushNotificationSettingsResponse") PushNotificationSettingsResponse GetAllPushNotificationSettings(); 
	
	public native @SmartPtr(retType = "BBMobileSDK::PushNotificationSettingsResponse") PushNotificationSettingsResponse RefreshAllPushNotificationSettings();
	
    private native void allocate();

    // Allocates a new native settings service, while the Pointer constructor below wraps an
    // existing one.
    public BBPushNotificationSettingsService() {
        allocate();
    }

    public BBPushNotificationSettingsService(Pointer p) {
        super(p);
    }

}
