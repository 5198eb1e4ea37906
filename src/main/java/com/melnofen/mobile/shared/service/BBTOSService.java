/*
 * Reads and records TOS agreement state through a native TOSService bound by JavaCPP. Each public
 * method forwards its arguments unchanged to a private native method and returns the response
 * backed by a smart pointer.
 */
package com.melnofen.mobile.shared.service;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.credential.TOSAgreementStateResponse;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

/**
 * The BBTOSService
 */
@Name("TOSService")
@Namespace("BBMobileSDK")
@Platform(include = "shared/service/TOSService.h", link = "BlackboardMobile")
public class BBTOSService extends Pointer {

    public BBTOSService(){
        super();
        allocate();
    }

    public native void allocate();

    /**
     * Wraps an existing native TOSService address instead of allocating a new one.
     */
    @SuppressWarnings ("unused")
    public BBTOSService(final Pointer p){
        super(p);
    }

    /**
     * Get TOS Agreement. 
     * @return The TOS agreement response.
     * */
    public TOSAgreementStateResponse getTOSAgreeementState(int type) {
        // The type argument is passed as the native tosId; Java checks nothing.
        return GetTOSAgreeementState(type);
    }

    @SmartPtr(retType = "BBMobileSDK::TOSAgreementStateResponse")
    private native TOSAgreementStateResponse GetTOSAgreeementState(int tosId);    
    
    /**
     * Set TOS Agreement
     * */
    public SharedBaseResponse setTOSAgreementState(int type, boolean agreed) {
        // Forwards type as tosId and agreed unchanged, then returns the native result.
        return SetTOSAgreementState(type, agreed);
    }

    @SmartPtr(retType = "BBMobileSDK::SharedBaseResponse")
    private native SharedBaseResponse SetTOSAgreementState(int tosId, boolean agreed);
}
