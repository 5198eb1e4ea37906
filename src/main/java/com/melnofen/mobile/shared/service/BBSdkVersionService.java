/*
 * Binds a native SDK version service whose getVersion call returns the version text as a Java
 * String.
 */
package com.melnofen.mobile.shared.service;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Name("SdkVersionService")
@Namespace("BBMobileSDK")
@Platform(include = "shared/service/SdkVersionService.h", link = "BlackboardMobile")
public class BBSdkVersionService extends Pointer {
    
    public BBSdkVersionService() { 
    	allocate();
    }
    
    public BBSdkVersionService(Pointer p) {
        super(p);
    }
	
    /**
     * Converts the std::string returned by the native call into a Java String.
     */
    @StdString
    private native String GetVersion();
    
    private native void allocate();
    
    public String getVersion() {
    	return GetVersion();
    }
}
