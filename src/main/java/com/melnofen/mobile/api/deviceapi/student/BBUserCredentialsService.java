/*
 * Wraps a native user credentials service through JavaCPP so Java code can log in, check license
 * status, keep cookies and the user id, log out, and read or set the current institution and
 * credentials. The native calls return model objects held by smart pointers. The lowercase and
 * Bean-named Java methods sit on top of those calls and convert between bean classes and native
 * models. Each instance either owns a native service object made by the no-arg constructor or
 * wraps one passed in as a Pointer.
 */
package com.melnofen.mobile.api.deviceapi.student;

import com.melnofen.mobile.models.student.course.bean.InstitutionBean;
import com.melnofen.mobile.models.student.credential.Institution;
import com.melnofen.mobile.models.student.credential.LicenseStatusResponse;
import com.melnofen.mobile.models.student.credential.LoginResponse;
import com.melnofen.mobile.models.student.credential.UserCredentials;
import com.melnofen.mobile.models.student.credential.bean.UserCredentialsBean;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Platform(include="deviceapis/services/student/UserCredentialsService.h",
        link="BlackboardMobile")
@Namespace("BBMobileSDK")
@Name("UserCredentialsService")
public class BBUserCredentialsService extends Pointer {
    /**
     * Allocates a fresh native service object; the Pointer constructor below wraps memory that
     * already exists and allocates nothing.
     */
    public BBUserCredentialsService() {
        allocate();
    }

    public BBUserCredentialsService(Pointer p) {
        super(p);
    }

    private native void allocate();

    /**
     * The result comes back held by the native smart pointer type named in retType and is wrapped
     * as a LoginResponse.
     */
    @SmartPtr(retType = "BBMobileSDK::LoginResponse")
    public native LoginResponse Login(String userName, String password, boolean keepMeLoggedIn);

    @SmartPtr(retType = "BBMobileSDK::LoginResponse")
    public native LoginResponse FtwLogin(@StdString String userName, @StdString String loginUrl, boolean keepMeLoggedIn);

    @SmartPtr(retType = "BBMobileSDK::LicenseStatusResponse")
    public native LicenseStatusResponse CheckLicenseStatusByUserId(@StdString String userId);

    /**
     * Returns the stored cookies as one Java string converted from std::string.
     */
    @StdString
    public native String GetCookies();

    public native boolean SaveCookiesForFTW(String cookieHeader);
    public native boolean SaveUserId(String userId);
    public native boolean logout();

    /**
     * Lowercase entry point that forwards its arguments unchanged to the native FtwLogin.
     */
    public LoginResponse ftwLogin(String userName, String loginUrl, boolean keepMeLoggedIn) {
        return FtwLogin(userName, loginUrl, keepMeLoggedIn);
    }

    /**
     * These three native getters are private, so callers reach them only through the Bean methods
     * below, which wrap each result.
     */
    @SmartPtr(retType = "BBMobileSDK::UserCredentials")
    private native UserCredentials GetMyCredentials();

    @SmartPtr(retType = "BBMobileSDK::Institution")
    private native Institution GetMySchool();

    @SmartPtr(retType = "BBMobileSDK::Institution")
    private native Institution GetMySchoolForNotification();

    /**
     * When the user name is set, this overload unpacks user name, password and keep-me-logged-in
     * into the native Login. Otherwise it makes no native call and returns a newly allocated,
     * empty LoginResponse.
     */
    public LoginResponse Login(UserCredentialsBean bean) {
        if (bean.getUserName() != null && bean.getUserName() != null) {
            return Login(bean.getUserName(), bean.getPassword(), bean.getKeepMeLoggedIn());
        }
        else {
            return new LoginResponse();
        }
    }

    @SmartPtr(paramType = "BBMobileSDK::Institution")
    public native boolean SetMySchool(Institution bean);

    /**
     * Returns false with no native call when the bean or its native institution is null. Otherwise
     * it builds a new native Institution, copies each field from the bean (ids, name, error
     * message, login URL, domain and the three flags) and returns what SetMySchool reports.
     */
    public boolean SetMySchoolBean(InstitutionBean institutionBean) {
        boolean isSet = false;
        if (institutionBean != null && institutionBean.getNativeInstitution() != null) {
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
            isSet = SetMySchool(institution);
        }
        return isSet;
    }

    /**
     * Reads the stored institution natively and wraps it in an InstitutionBean.
     */
    public InstitutionBean GetMySchoolBean() {
        Institution institution = GetMySchool();
        return new InstitutionBean(institution);
    }

    /**
     * Works like GetMySchoolBean but reads the native institution kept for notifications.
     */
    public InstitutionBean getMySchoolBeanForNotification() {
        Institution institution = GetMySchoolForNotification();
        return new InstitutionBean(institution);
    }

    /**
     * Reads the native credentials and wraps them in a UserCredentialsBean.
     */
    public UserCredentialsBean GetMyCredentialsBean() {
        UserCredentials credentials = GetMyCredentials();
        return new UserCredentialsBean(credentials);
    }

}
