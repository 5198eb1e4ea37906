/*
 * Binds through JavaCPP to a native UserCredentialsService in the BBMobileSDK namespace, linked
 * from the BlackboardMobile library. The native methods handle login, cookies, the user id,
 * license checks and the chosen school, passing native model objects through smart pointers. The
 * Java wrappers turn these into bean objects: credentials and school are read from the native side
 * and wrapped in beans, while SetMySchoolBean copies a bean's fields into a new native
 * Institution. An instance needs a native object behind it, made either by the no-argument
 * constructor or by wrapping an existing pointer.
 */
package com.melnofen.mobile.student.service;

import com.melnofen.mobile.student.model.course.bean.InstitutionBean;
import com.melnofen.mobile.student.model.credential.Institution;
import com.melnofen.mobile.student.model.credential.LicenseStatusResponse;
import com.melnofen.mobile.student.model.credential.LoginResponse;
import com.melnofen.mobile.student.model.credential.UserCredentials;
import com.melnofen.mobile.student.model.credential.bean.UserCredentialsBean;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Name("UserCredentialsService")
@Namespace("BBMobileSDK")
@Platform(include = "student/service/UserCredentialsService.h", link="BlackboardMobile")
public class BBUserCredentialsService extends Pointer
{
    public BBUserCredentialsService(){
        super();
        // Creates the native service instance and binds this Java object to it, so the native
        // calls below have an object to run on.
        allocate();
    }

    public LoginResponse Login(UserCredentialsBean userCredentialsBean){
        // A null user name or password skips the native call and returns an empty LoginResponse.
        if(userCredentialsBean.getUserName() != null && userCredentialsBean.getPassword() != null) {
            return Login(userCredentialsBean.getUserName(), userCredentialsBean.getPassword(), userCredentialsBean.getKeepMeLoggedIn());
        }
        else{
            return new LoginResponse();
        }
    }

    /**
     * Wraps a native object that already exists instead of allocating a new one.
     */
    public BBUserCredentialsService(Pointer p) {
        super(p);
    }

    private native void allocate();

    /**
     * The retType tells JavaCPP that the native method returns a smart pointer to this type.
     */
    @SmartPtr(retType = "BBMobileSDK::UserCredentials")
    private native UserCredentials GetMyCredentials();

    @SmartPtr(retType = "BBMobileSDK::LoginResponse")
    public native LoginResponse Login(String userName, String password, boolean keepLoggedIn);

    @SmartPtr(retType = "BBMobileSDK::LoginResponse")
    public native LoginResponse FtwLogin(@StdString String userName, @StdString String password, boolean keepLoggedIn);

    /**
     * Here the smart pointer type applies to the parameter rather than to the return value.
     */
    @SmartPtr(paramType = "BBMobileSDK::Institution")
    public native boolean SetMySchool(Institution institution);

    @SmartPtr(retType = "BBMobileSDK::Institution")
    private native Institution GetMySchoolForNotification();

    @SmartPtr(retType = "BBMobileSDK::LicenseStatusResponse")
    public native LicenseStatusResponse CheckLicenseStatusByUserId(@StdString String buid);

    @SmartPtr(retType = "BBMobileSDK::Institution")
    private native Institution GetMySchool();

    public native boolean SaveCookiesForFTW(String cookies);

    public native boolean SaveUserId(String userId);

    public native boolean logout();

    @StdString
    public native String GetCookies();

    public UserCredentialsBean GetMyCredentialsBean()
    {
        // The native result goes straight into the bean constructor without a null check here.
        UserCredentials nativeUserCredentials = GetMyCredentials();
        UserCredentialsBean bean = new UserCredentialsBean(nativeUserCredentials);
        return bean;
    }

    public InstitutionBean GetMySchoolBean()
    {
        Institution inst = GetMySchool();
        InstitutionBean bean = new InstitutionBean(inst);
        return bean;
    }

    public boolean SetMySchoolBean(InstitutionBean institutionBean)
    {
        // The bean must carry a native institution, but that object is not what gets passed on; a
        // new one is built from the bean's fields instead.
        if(institutionBean != null && institutionBean.getNativeInstitution() != null)
        {
            // Nine fields are copied one by one, so any field added to the bean must also be
            // copied here to reach the native side.
            Institution institution = new Institution();
            institution.SetId(institutionBean.getId());
            institution.SetName(institutionBean.getName());
            institution.SetErrorMessage(institutionBean.getErrorMessage());
            institution.SetIsForceWebLogin(institutionBean.isForceWebLogin());
            institution.SetLoginUrl(institutionBean.getLoginUrl());
            institution.SetPollingLogin(institutionBean.isPollingLogin());
            institution.SetIsMobileSupported(institutionBean.isMobileSupported());
            institution.SetDomain(institutionBean.getDomain());
            institution.SetPeopleSoftInstitutionId(institutionBean.getPeopleSoftInstitutionId());
            return SetMySchool(institution);
        }
        // Without a bean or its native institution, the method returns false and never calls
        // native code.
        return false;
    }

    // Camel case wrapper for FtwLogin
    public LoginResponse ftwLogin(String username, String password, boolean keepMeLoggedIn)
    {
        // Passes the arguments through unchanged to the native FtwLogin.
        return FtwLogin(username, password, keepMeLoggedIn);
    }

    public InstitutionBean getMySchoolBeanForNotification()
    {
        // Works like GetMySchoolBean but reads the school from the notification variant of the
        // native call.
        Institution inst = GetMySchoolForNotification();
        InstitutionBean bean = new InstitutionBean(inst);
        return bean;
    }
}
