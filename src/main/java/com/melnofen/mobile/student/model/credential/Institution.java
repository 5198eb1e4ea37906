/*
 * Maps the native Institution class for JavaCPP so institution data can be read and written from
 * Java. Each accessor is a native call on the object this Pointer addresses. String accessors pass
 * through std::string conversion, while boolean accessors pass their values directly.
 */
package com.melnofen.mobile.student.model.credential;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * Java wrapper of native Institution (Institution.h)
 */
@Name("Institution")
@Namespace("BBMobileSDK")
@Platform(include = {"student/model/credential/Institution.h"}, link = {"BlackboardMobile"})
public class Institution extends Pointer {
    // Allocates a fresh native Institution through the native allocate call.
    public Institution() {
        super();
        allocate();
    }

    // Wraps an existing native Institution without allocating. This class has no array
    // constructor, so several Institution objects in a row come only from native memory, such as
    // the vector behind InstitutionResponse.
    public Institution(Pointer p) {
        super(p);
    }

    private native void allocate();

    public native @StdString
    String GetId();

    public native void SetId(@StdString String id);

    public native @StdString
    String GetName();

    public native void SetName(@StdString String name);

    public native @StdString
    String GetLoginUrl();

    public native void SetLoginUrl(@StdString String loginUrl);

    public native boolean GetPollingLogin();

    public native void SetPollingLogin(boolean pollingLogin);

    public native boolean GetIsForceWebLogin();

    public native void SetIsForceWebLogin(boolean isForceWebLogin);

    public native @StdString
    String GetErrorMessage();

    public native void SetErrorMessage(@StdString String errorMessage);

    public native boolean GetIsMobileSupported();

    public native void SetIsMobileSupported(boolean isMobileSupported);

    public native @StdString
    String GetDomain();

    public native void SetDomain(@StdString String domain);

    public native boolean GetNeedCheckUserLicense();

    public native void SetNeedCheckUserLicense(boolean needCheckUserLicense);

    public native @StdString
    String GetPeopleSoftInstitutionId();

    public native void SetPeopleSoftInstitutionId(@StdString String peopleSoftInstitutionId);

}
