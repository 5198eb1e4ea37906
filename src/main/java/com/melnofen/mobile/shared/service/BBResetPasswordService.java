/*
 * Binds a native reset-password service in which getResetPasswordUrl passes a school identifier to
 * the native call and hands back the URL result.
 */
package com.melnofen.mobile.shared.service;

import com.melnofen.mobile.shared.model.credential.ResetPasswordUrl;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Name("ResetPasswordService")
@Namespace("BBMobileSDK")
@Platform(include = "shared/service/ResetPasswordService.h", link = "BlackboardMobile")
public class BBResetPasswordService extends Pointer {
    
    /**
     * Creates the native service object that the private native call runs against.
     */
    public BBResetPasswordService() { 
    	allocate();
    }
    
    public BBResetPasswordService(Pointer p) {
        super(p);
    }
	
    @SmartPtr(retType =  "BBMobileSDK::ResetPasswordUrl")
    private native ResetPasswordUrl GetResetPasswordUrl(String schoolId);
    
    public native void allocate(); 

    public ResetPasswordUrl getResetPasswordUrl(String schoolId)
    {
    	ResetPasswordUrl r = GetResetPasswordUrl(schoolId);
    	if(r != null && !r.isNull())
    	{
    	}
    	// The result is returned as received, so callers still have to handle a null reference or
    	// a wrapper whose native address is null.
    	return r;
    }	
 
}
