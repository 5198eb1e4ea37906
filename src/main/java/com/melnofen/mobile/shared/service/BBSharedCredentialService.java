/*
 * Wraps a native C++ credential service through JavaCPP, exposing login, cookie, saved-account,
 * license, concurrent-session and school operations to Java. Each public lower-case method calls a
 * native method of matching name. The login methods, the school getters and the account list then
 * wrap native results in Java beans, but only when the returned pointer has a non-zero address.
 * Two FunctionPointer subclasses let native code call back into Java for cookie refreshes and
 * authorization failures. A native instance must exist before any call, created by the no-argument
 * constructor or wrapped from an existing address.
 */
package com.melnofen.mobile.shared.service;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.credential.SharedCredentials;
import com.melnofen.mobile.shared.model.credential.SharedInstitution;
import com.melnofen.mobile.models.shared.credential.SharedLicenseResp;
import com.melnofen.mobile.shared.model.credential.SharedLoginResponse;
import com.melnofen.mobile.shared.model.credential.SharedManageAccountResponse;
import com.melnofen.mobile.shared.model.credential.SharedManageAccounts;
import com.melnofen.mobile.shared.model.credential.bean.SharedCredentialsBean;
import com.melnofen.mobile.shared.model.credential.bean.SharedInstitutionBean;
import com.melnofen.mobile.shared.model.credential.bean.SharedManageAccountsBean;
import com.melnofen.mobile.shared.model.profile.ConcurrentSessionSettingsTORest;

import java.util.ArrayList;

import org.bytedeco.javacpp.FunctionPointer;
import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.ByVal;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * These annotations bind the class to the C++ type BBMobileSDK::SharedCredentialService declared
 * in the named header, and link it against the named native library; JavaCPP generates the JNI
 * glue from them.
 */
@Namespace("BBMobileSDK")
@Name("SharedCredentialService")
@Platform(include = "shared/service/SharedCredentialService.h", link="BlackboardMobile")
public class BBSharedCredentialService extends Pointer {
    /**
     * The native allocate creates the C++ service object that backs this instance; no method is
     * usable until it has run.
     */
    public BBSharedCredentialService(){ allocate(); }
    /**
     * Wraps the native object already at p's address instead of allocating a new one.
     */
    public BBSharedCredentialService(Pointer p) { super(p); }
    public native void allocate();

    /**
     * Subclass this and implement invoked, then pass an instance to the public native
     * RegisterRequestAuthorizationFailedCallback to receive authorization-failure calls from
     * native code.
     */
    public abstract static class IBBAuthorizationFailedCallback extends FunctionPointer
    {
        public IBBAuthorizationFailedCallback(){ allocate();}
        private native void allocate();
        public abstract void invoked();
        /**
         * JavaCPP routes each native invocation of this function pointer to call, which forwards
         * to the subclass's invoked; there are no arguments and no return value.
         */
        public void call() { invoked(); }
    }

    /**
     * Same shape as the authorization callback, but registered through
     * registerCookieUpdateCallback and removed with unRegisterCookieUpdateCallback.
     */
    public abstract static class IBBUserCookieRefreshedCallback extends FunctionPointer
    {
        public IBBUserCookieRefreshedCallback(){ allocate();}
        private native void allocate();
        public abstract void invoked();
        public void call() { invoked(); }
    }

    public SharedLicenseResp checkUserLicense(String bbUserId) {
        return CheckUserLicense(bbUserId);
    }

    public SharedLicenseResp checkUserRole(String userId,String role){
        return CheckUserRole(userId,role);
    }

    public SharedBaseResponse deleteSavedAccount(String bbUserId) {
        return DeleteSavedAccount(bbUserId);
    }

    /**
     * Adds a Java bean of the credentials only when both the response and its credentials have a
     * non-zero native address. A null response, or one with a zero address, is returned unchanged.
     */
    public SharedLoginResponse ftwLogin(String userName, String password, boolean isDefaultFTWOID, boolean isFTWByEmail){
        SharedLoginResponse slr = FTWLogin(userName,password,isDefaultFTWOID,isFTWByEmail);
        // The ternary short-circuits, so GetCredentials is never called on a null or zero-address
        // response.
        SharedCredentials scs = slr != null && !slr.isNull() ? slr.GetCredentials() : null;
        if(scs != null && !scs.isNull()) {
            SharedCredentialsBean scb = new SharedCredentialsBean(scs);
            slr.setCredentialsBean(scb);
        }
        return slr;
    }

    public ConcurrentSessionSettingsTORest getConcurrentSession() {
        return GetConcurrentSession();
    }

    public String getCookies() {
        return GetCookies();
    }

    public String getEncodedCookiesForMbaas() {
        return GetEncodedCookiesForMbaas();
    }

    /**
     * A null or zero-address native response is returned as is. Otherwise one
     * SharedManageAccountsBean is built per element of getManageAccounts() and the list is
     * attached, so an empty native list yields an empty bean list rather than null.
     */
    public SharedManageAccountResponse getManageAccounts(String domainName){
       SharedManageAccountResponse smar = GetManageAccounts(domainName);
        if(smar == null || smar.isNull()){
            return smar;
        }
        ArrayList<SharedManageAccountsBean> manageAccountsBeanList = new ArrayList<>();
        for(SharedManageAccounts smas : smar.getManageAccounts()){
            SharedManageAccountsBean samb = new SharedManageAccountsBean(smas);
            manageAccountsBeanList.add(samb);
        }
        smar.setManageAccountsBeans(manageAccountsBeanList);
        return smar;
    }

    /**
     * Returns null both when the native call returns null and when it returns a wrapper at address
     * zero, so callers need only a null check; the same holds for the two school getters below.
     */
    public SharedCredentialsBean getMyCredentials(){
        SharedCredentials scs = GetMyCredentials();
        if(scs != null && !scs.isNull()){
            return new SharedCredentialsBean(scs);
        }
        return null;
    }

    public SharedInstitutionBean getMySchool() {
        SharedInstitution instit = GetMySchool();
        if(instit != null && !instit.isNull()) {
            return new SharedInstitutionBean(instit);
        }
        return null;
    }

    public SharedInstitutionBean getMySchoolForNotification() {
        SharedInstitution sin = GetMySchoolForNotification();
        if(sin != null && !sin.isNull()) {
            return new SharedInstitutionBean(sin);
        }
        else {
            return null;
        }
    }

    /**
     * Checks only that GetCredentials returns a non-null reference, not its address, and calls
     * GetCredentials twice: once for the test and once for the bean.
     */
    public SharedLoginResponse guestLogin(){
        SharedLoginResponse slr = GuestLogin();
        if(slr != null && !slr.isNull() && slr.GetCredentials() != null) {
            SharedCredentialsBean scb = new SharedCredentialsBean(slr.GetCredentials());
            slr.setCredentialsBean(scb);
        }
        return slr;
    }

    /**
     * Same bean attachment as guestLogin; isRememberedLogin becomes the native call's final
     * boolean.
     */
    public SharedLoginResponse login(String userName, String password, boolean isRememberedLogin){
        SharedLoginResponse slr = Login(userName,password,isRememberedLogin);
        if(slr != null && !slr.isNull() && slr.GetCredentials() != null) {
            SharedCredentialsBean scb = new SharedCredentialsBean(slr.GetCredentials());
            slr.setCredentialsBean(scb);
        }
        return slr;
    }

    public void logout(){
        Logout();
    }

    public boolean refreshCookies(){
        return RefreshCookies();
    }

    public void registerCookieUpdateCallback(IBBUserCookieRefreshedCallback callback){
        RegisterCookieUpdateCallback(callback);
    }

    public SharedBaseResponse saveUserCredential(String bbUserId, String userName,String password,
                                                      String schoolId,String schoolName,boolean isUpdate){
        return SaveUserCredential(bbUserId,userName,password,schoolId,schoolName,isUpdate);
    }


    /**
     * Same null and zero-address guards as ftwLogin before the credentials bean is attached.
     */
    public SharedLoginResponse saveUserIdAndCookies(String bbUserId, String cookies){
         SharedLoginResponse slr = SaveUserIdAndCookies(bbUserId, cookies);
        SharedCredentials scs = slr != null && !slr.isNull() ? slr.GetCredentials() : null;
        if(scs != null && !scs.isNull()) {
            SharedCredentialsBean scb = new SharedCredentialsBean(scs);
            slr.setCredentialsBean(scb);
        }
        return slr;
    }

    /**
     * instituteBean must be non-null, since toNativeObject is called on it directly. If the
     * converted object is null or at address zero, SetMySchool is skipped and false is returned.
     */
    public boolean setMySchool(SharedInstitutionBean instituteBean){
       SharedInstitution instit = instituteBean.toNativeObject();
        boolean isSaveSuccessfully = false;
        if(instit != null && !instit.isNull()) {
            isSaveSuccessfully =  SetMySchool(instit);
        }
        return isSaveSuccessfully;
    }

    public void unRegisterCookieUpdateCallback(){
        UnRegisterCookieUpdateCallback();
    }


    /**
     * Counterpart of the public native RegisterRequestAuthorizationFailedCallback, which callers
     * invoke directly because it has no lower-case wrapper.
     */
    public void unRegisterRequestAuthorizationFailedCallback() {
        UnRegisterRequestAuthorizationFailedCallback();
    }


    private native @SmartPtr(retType = "BBMobileSDK::SharedManageAccountResponse") SharedManageAccountResponse GetManageAccounts(String bbUserId);
    public native @SmartPtr(retType = "BBMobileSDK::SharedLicenseResp") SharedLicenseResp CheckUserLicense(String bbUserId);
    private native @SmartPtr(retType = "BBMobileSDK::SharedLicenseResp") SharedLicenseResp CheckUserRole(String bbUserId,
                                                                                        String role);
    private native @SmartPtr(retType = "BBMobileSDK::SharedBaseResponse") SharedBaseResponse SaveUserCredential(
            String bbUserId, String userName, String password,
            String cookies, String guestModeUserProfile, boolean isReset);

    private native @SmartPtr(retType = "BBMobileSDK::SharedBaseResponse") SharedBaseResponse DeleteSavedAccount(String bbUserId);
    private native @SmartPtr(retType = "BBMobileSDK::SharedCredentials") SharedCredentials GetMyCredentials();
    private native @SmartPtr(retType = "BBMobileSDK::SharedInstitution") SharedInstitution GetMySchool();
    private native @SmartPtr(retType = "BBMobileSDK::SharedInstitution") SharedInstitution GetMySchoolForNotification();
    private native @SmartPtr(retType = "BBMobileSDK::SharedLoginResponse") SharedLoginResponse GuestLogin();
    private native @SmartPtr(retType = "BBMobileSDK::SharedLoginResponse") SharedLoginResponse Login(String userName, String password, boolean isRemember);
    private native void Logout();
    private native boolean RefreshCookies();
    private native void RegisterCookieUpdateCallback(@ByVal IBBUserCookieRefreshedCallback callback);
    private native void UnRegisterRequestAuthorizationFailedCallback();
    private native @SmartPtr(retType = "BBMobileSDK::SharedLoginResponse") SharedLoginResponse SaveUserIdAndCookies(String bbUserId, String cookies);
    private native @SmartPtr(retType = "BBMobileSDK::SharedLoginResponse") SharedLoginResponse FTWLogin(String userName, String password, boolean isDefaultFTWOID, boolean isFTWByEmail);

    private native @SmartPtr(retType = "BBMobileSDK::ConcurrentSessionSettingsTORest") ConcurrentSessionSettingsTORest GetConcurrentSession();
    /**
     * paramType makes JavaCPP pass the SharedInstitution's native object as a smart pointer of
     * that C++ type rather than a raw pointer.
     */
    private native @SmartPtr(paramType = "BBMobileSDK::SharedInstitution") boolean SetMySchool(SharedInstitution instit);
    public native void RegisterRequestAuthorizationFailedCallback(@ByVal IBBAuthorizationFailedCallback callback);
    private native void UnRegisterCookieUpdateCallback();

    private native @StdString String GetCookies();
    private native @StdString String GetEncodedCookiesForMbaas();
}
