/*
 * Binds the native BBMobileSDK::DataService. The no-argument constructor allocates a new native
 * instance, and the Pointer constructor wraps an existing one. Initialize, CleanAllData and
 * PostFeedback call straight into native code with no Java-side handling.
 */
package com.melnofen.mobile.api.deviceapi.student;

import com.melnofen.mobile.models.student.BaseResponse;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Namespace("BBMobileSDK")
@Name("DataService")
@Platform(include = "deviceapis/services/student/DataService.h", link="BlackboardMobile")
public class BBDataService extends Pointer {
    public BBDataService() {allocate();}
    
    public BBDataService(Pointer p) { super(p); }
    
    private native void allocate ();

    public native void Initialize();
    public native void CleanAllData();

    @Deprecated
    public @SmartPtr(retType = "BBMobileSDK::BaseResponse")     native BaseResponse PostFeedback(String feedback, String contact_info, String receivers);
}
