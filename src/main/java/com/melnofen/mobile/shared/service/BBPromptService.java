/*
 * Gives Java access to a native prompt service. Two public methods forward to private native
 * calls: one returns a prompt response and the other a shared base response, each held through a
 * smart pointer.
 */
package com.melnofen.mobile.shared.service;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.prompt.PromptResponse;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Name("PromptService")
@Namespace("BBMobileSDK")
@Platform(include = "shared/service/PromptService.h", link = "BlackboardMobile")
public class BBPromptService extends Pointer {
    
    /**
     * Creates a new native service object through allocate, while the other constructor wraps one
     * that already exists.
     */
    public BBPromptService() { 
    	allocate();
    }
    
    public BBPromptService(Pointer p) {
        super(p);
    }
   
    public native void allocate(); 

    public SharedBaseResponse dismissPrompt(){
    	return DismissPrompt();
    }

    public PromptResponse getMyPrompt(){
    	return GetMyPrompt();
    }
    
    /**
     * The native calls are private, so callers go through the lower-case methods, and the
     * annotation names the C++ type of the result.
     */
    @SmartPtr(retType =  "BBMobileSDK::SharedBaseResponse")
    private native SharedBaseResponse DismissPrompt();
    
    @SmartPtr(retType =  "BBMobileSDK::PromptResponse")
    private native PromptResponse GetMyPrompt();
    
}
