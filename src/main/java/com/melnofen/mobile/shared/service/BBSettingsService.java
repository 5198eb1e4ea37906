/*
 * Binds a native settings service that covers three groups of user settings: language and privacy,
 * email, and stream. Each group has a cache read and a refresh read keyed by user id, both
 * returning a group-specific response. Each group also has an update that takes a request object
 * and returns a shared response. Every public lower-case method only forwards to a private native
 * call of matching name, so the behaviour lives in the C++ class. Only the language and privacy
 * update also takes user and school identifiers besides its request.
 */
package com.melnofen.mobile.shared.service;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.profile.EmailRequest;
import com.melnofen.mobile.shared.model.profile.EmailSettingsResponse;
import com.melnofen.mobile.shared.model.profile.LanguagePrivacyResponse;
import com.melnofen.mobile.shared.model.profile.ProfileRequest;
import com.melnofen.mobile.shared.model.profile.StreamRequest;
import com.melnofen.mobile.shared.model.profile.StreamSettingsResponse;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Name("SettingsService")
@Namespace("BBMobileSDK")
@Platform(include = "shared/service/SettingsService.h", link = "BlackboardMobile")
public class BBSettingsService extends Pointer {
    
    public BBSettingsService() { 
    	allocate();
    }
    
    public BBSettingsService(Pointer p) {
        super(p);
    }
    
    /**
     * The cache and refresh reads return group-specific response types held through smart
     * pointers; where each read gets its data is decided on the native side.
     */
    @SmartPtr(retType =  "BBMobileSDK::LanguagePrivacyResponse")
    private native LanguagePrivacyResponse CacheLanguagePrivacy(String userId);
    
    @SmartPtr(retType =  "BBMobileSDK::EmailSettingsResponse")
    private native EmailSettingsResponse CacheEmailSetting(String userId);
    
    @SmartPtr(retType =  "BBMobileSDK::StreamSettingsResponse")
    private native StreamSettingsResponse CacheStreamSetting(String userId);
    
    @SmartPtr(retType =  "BBMobileSDK::LanguagePrivacyResponse")
    private native LanguagePrivacyResponse RefreshLanguagePrivacy(String userId);
    
    @SmartPtr(retType =  "BBMobileSDK::EmailSettingsResponse")
    private native EmailSettingsResponse RefreshEmailSetting(String userId);
    
    @SmartPtr(retType =  "BBMobileSDK::StreamSettingsResponse")
    private native StreamSettingsResponse RefreshStreamSetting(String userId);
    
    /**
     * paramType gives JavaCPP the C++ type of the request argument, which crosses as a smart
     * pointer, and retType does the same for the result.
     */
    @SmartPtr(paramType =  "BBMobileSDK::ProfileRequest", retType = "BBMobileSDK::SharedBaseResponse")
    private native SharedBaseResponse UpdateLanguagePrivacy(String userId, ProfileRequest request, String schoolId); 
    
    @SmartPtr(paramType =  "BBMobileSDK::EmailRequest", retType = "BBMobileSDK::SharedBaseResponse")
    private native SharedBaseResponse UpdateEmailSetting(EmailRequest request); 
    
    /**
     * Follows the same pattern as the email update, taking only its own request type and no
     * identifiers.
     */
    @SmartPtr(paramType =  "BBMobileSDK::StreamRequest", retType = "BBMobileSDK::SharedBaseResponse")
    private native SharedBaseResponse  UpdateStreamSetting(StreamRequest request); 
    
    /**
     * Creates the native object behind this pointer, and every private native call needs it.
     */
    public native void allocate(); 
    
    public LanguagePrivacyResponse cacheLanguagePrivacy(String userId)
    {
    	return CacheLanguagePrivacy(userId);
    }
    
    public EmailSettingsResponse cacheEmailSetting(String userId)
    {
    	return CacheEmailSetting(userId);
    }
    
    public StreamSettingsResponse cacheStreamSetting(String userId)
    {
    	return CacheStreamSetting(userId);
    }
    
    public LanguagePrivacyResponse refreshLanguagePrivacy(String userId)
    {
    	return RefreshLanguagePrivacy(userId);
    }
    
    public EmailSettingsResponse refreshEmailSetting(String userId)
    {
    	return RefreshEmailSetting(userId);
    }
    
    public StreamSettingsResponse refreshStreamSetting(String userId)
    {
    	return RefreshStreamSetting(userId);
    }
    
    /**
     * request has to wrap a native ProfileRequest object, because it is handed to C++ as that
     * smart-pointer type.
     */
    public SharedBaseResponse updateLanguagePrivacy(String userId, ProfileRequest request, String schoolId)
    {
    	return UpdateLanguagePrivacy(userId, request, schoolId);
    }
    
    public SharedBaseResponse updateEmailSetting(EmailRequest request)
    {
    	return UpdateEmailSetting(request);
    }
    
    public SharedBaseResponse updateStreamSetting(StreamRequest request)
    {
    	return UpdateStreamSetting(request);
    }
}
