/*
 * Java handle onto a native institution record, bound through JavaCPP. Every getter and setter
 * reads or writes a field of the native object, and strings are converted between Java String and
 * std::string on each call. The no-argument constructor allocates a fresh native object. The
 * Pointer constructor views one made elsewhere, such as the element pointer returned by
 * InstitutionResponse.GetInstitutions.
 */
package com.melnofen.mobile.models.student.credential;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Platform(include = "deviceapis/models/student/credential/Institution.h",
        link = "BlackboardMobile")
@Namespace("BBMobileSDK")
@Name("Institution")
public class Institution extends Pointer {
    /** Default native constructor. */
    public Institution() {
        allocate();
    }

    /** Pointer cast constructor. Invokes {@link Pointer#Pointer(Pointer)}. */
    public Institution(Pointer p) {
        // No native object is made here: this instance views the same memory as p, so setters
        // called through it change that object.
        super(p);
    }

    private native void allocate();

    /**
     * Each string getter builds a new Java String from the native value, so later setters do not
     * alter a string already fetched.
     */
    public native @StdString String GetId();
    public native @StdString String GetName();
    public native boolean GetIsMobileSupported();
    public native @StdString String GetPeopleSoftInstitutionId();
    public native @StdString String GetDomain();
    public native @StdString String GetLoginUrl();
    public native boolean GetIsForceWebLogin();
    public native boolean GetPollingLogin();
    public native boolean GetNeedCheckUserLicense();
    public native @StdString String GetErrorMessage();

    public native void SetId(@StdString String id);
    public native void SetName(@StdString String name);
    public native void SetIsMobileSupported(boolean is_mobile_support);
    public native void SetPeopleSoftInstitutionId(@StdString String peopleSoftInsId);
    public native void SetDomain(@StdString String domain);
    public native void SetLoginUrl(@StdString String loginUrl);
    public native void SetIsForceWebLogin(boolean is_force_web_login);
    public native void SetPollingLogin(boolean is_polling_login);
    public native void SetNeedCheckUserLicense(boolean is_need_check_user_license);
    public native void SetErrorMessage(@StdString String errorMessage);
}
