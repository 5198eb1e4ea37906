/*
 * Binds a native registration cache service with a single operation, reached through
 * checkSchoolId, which takes no arguments and returns a response object held through a smart
 * pointer.
 */
package com.melnofen.mobile.shared.service;

import com.melnofen.mobile.shared.model.credential.RegistrationCacheResponse;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Name("RegistrationCacheService")
@Namespace("BBMobileSDK")
@Platform(include = "shared/service/RegistrationCacheService.h", link = "BlackboardMobile")
public class BBRegistrationCacheService extends Pointer {
    
    /**
     * Allocates the native object; until an address is set this pointer is null and the native
     * check cannot run on it.
     */
    public BBRegistrationCacheService() { 
    	allocate();
    }
    
    public BBRegistrationCacheService(Pointer p) {
        super(p);
    }
	
    @SmartPtr(retType =  "BBMobileSDK::RegistrationCacheResponse")
    private native RegistrationCacheResponse CheckSchoolId();
    
    public native void allocate(); 

    public RegistrationCacheResponse checkSchoolId()
    {
    	return CheckSchoolId();
    }	
    
    
}
