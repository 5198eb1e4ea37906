/*
 * Wraps the native BBMobileSDK::SharedCredentialService through JavaCPP to store and read the
 * chosen school, log in and out, and save a user id with cookies. It also reads stored credentials
 * and cookies and checks license and role status. Login-style calls return a SharedLoginResponse,
 * and a Java SharedCredentialsBean copy is attached to it when native credentials are present.
 * School and credential getters return a bean directly, or null. A nested FunctionPointer subclass
 * lets Java code be handed to native code as the authorization-failed callback.
 */
package com.melnofen.mobile.api.deviceapi.shared;

import com.melnofen.mobile.models.shared.credential.SharedCredentials;
import com.melnofen.mobile.models.shared.credential.SharedInstitution;
import com.melnofen.mobile.models.shared.credential.SharedLicenseResp;
import com.melnofen.mobile.models.shared.credential.SharedLoginResponse;
import com.melnofen.mobile.models.shared.credential.bean.SharedCredentialsBean;
import com.melnofen.mobile.models.shared.credential.bean.SharedInstitutionBean;

import org.bytedeco.javacpp.FunctionPointer;
import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.ByVal;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Namespace("BBMobileSDK")
@Name("SharedCredentialService")
@Platform(include = "deviceapis/services/shared/SharedCredentialService.h", link = "BlackboardMobile")
public class BBSharedCredentialService extends Pointer {

  public BBSharedCredentialService()       { allocate(); }
  public native void allocate();
  public BBSharedCredentialService(Pointer p) { super(p); }

  /**
   * The bean is converted to its native form first; when that conversion gives null or a zero
   * address, the method returns false without calling native.
   */
  public boolean setMySchool(SharedInstitutionBean bean) {
    SharedInstitution institution = bean.toNativeObject();
    if (institution == null || institution.isNull()) {
      return false;
    }
    return SetMySchool(institution);
  }

  /**
   * Returns null rather than an empty bean when native reports no school, so callers must check
   * for null.
   */
  public SharedInstitutionBean getMySchool() {
    SharedInstitution institution = GetMySchool();
    if (institution == null || institution.isNull()) {
      return null;
    }
    return new SharedInstitutionBean(institution);
  }

  /**
   * Same null handling as getMySchool, but it reads the native notification school.
   */
  public SharedInstitutionBean getMySchoolForNotification() {
    SharedInstitution institution = GetMySchoolForNotification();
    if (institution == null || institution.isNull()) {
      return null;
    }
    return new SharedInstitutionBean(institution);
  }

  public SharedLoginResponse login(String url, String password, boolean enable) {
    SharedLoginResponse response = Login(url, password, enable);
    // Only the outer response is checked for a zero address here; the credentials are wrapped
    // whenever GetCredentials returns a non-null Java object.
    if (response != null && !response.isNull()) {
      if (response.GetCredentials() != null) {
        response.setCredentialsBean(new SharedCredentialsBean(response.GetCredentials()));
      }
    }
    return response;
  }

  public SharedLicenseResp checkUserLicense(String feature) {
    SharedLicenseResp response = CheckUserLicense(feature);
    if(!response.isNull() && response != null){
      response.getLicenseStatus();
    }
    return response;
  }

  public SharedLicenseResp checkUserRole(String feature,String username) {
    // The feature name and username are forwarded as given, and the native SharedLicenseResp is
    // returned to the caller.
    SharedLicenseResp response = CheckUserRole(feature,username);
    if(!response.isNull() && response != null){
      response.getLicenseStatus();
    }
    return response;
  }

  public SharedLoginResponse saveUserIdAndCookies(String userId, String cookies) {
    SharedLoginResponse response = SaveUserIdAndCookies(userId, cookies);
    // Unlike login, this checks both the credentials object and its native address before building
    // the bean.
    if (response != null && !response.isNull()) {
      SharedCredentials credentials = response.GetCredentials();
      if (credentials != null && !credentials.isNull()) {
        response.setCredentialsBean(new SharedCredentialsBean(credentials));
      }
    }
    return response;
  }

  public SharedCredentialsBean getMyCredentials() {
    SharedCredentials credentials = GetMyCredentials();
    // A missing or zero-address credentials object gives null, not a bean, so a null result means
    // no stored credentials.
    if (credentials == null || credentials.isNull()) {
      return null;
    }
    return new SharedCredentialsBean(credentials);
  }

  public String getCookies() {
    // This cookie getter and getEncodedCookiesForMbaas rely on @StdString on their native methods,
    // so the native std::string arrives as a Java String.
    return GetCookies();
  }

  public String getEncodedCookiesForMbaas() {
    return GetEncodedCookiesForMbaas();
  }

  public void logout() {
    Logout();
  }

  public SharedLoginResponse ftwLogin(String url, String password, boolean enable, boolean enable1) {
    // Same wrapping as saveUserIdAndCookies; both boolean flags are passed unchanged to the native
    // FTWLogin.
    SharedLoginResponse response = FTWLogin(url, password, enable, enable1);
    if (response != null && !response.isNull()) {
      SharedCredentials credentials = response.GetCredentials();
      if (credentials != null && !credentials.isNull()) {
        response.setCredentialsBean(new SharedCredentialsBean(credentials));
      }
    }
    return response;
  }

  // Private Methods

  @SmartPtr(paramType = "BBMobileSDK::SharedInstitution")
  private native boolean SetMySchool(SharedInstitution inst);

  /**
   * retType tells JavaCPP the native method returns a smart pointer to SharedCredentials, which is
   * wrapped in the Java type.
   */
  @SmartPtr(retType = "BBMobileSDK::SharedCredentials")
  private native SharedCredentials GetMyCredentials();

  @SmartPtr(retType = "BBMobileSDK::SharedLoginResponse")
  private native SharedLoginResponse Login(String url, String password, boolean enable);

  @SmartPtr(retType = "BBMobileSDK::SharedLicenseResp")
  public native SharedLicenseResp CheckUserLicense(String feature);

  @SmartPtr(retType = "BBMobileSDK::SharedLicenseResp")
  private native SharedLicenseResp CheckUserRole(String featureName,String username);

  @SmartPtr(retType = "BBMobileSDK::SharedLoginResponse")
  private native SharedLoginResponse SaveUserIdAndCookies(String userId, String cookies);

  @SmartPtr(retType = "BBMobileSDK::SharedInstitution")
  private native SharedInstitution GetMySchool();

  @SmartPtr(retType = "BBMobileSDK::SharedInstitution")
  private native SharedInstitution GetMySchoolForNotification();

  @SmartPtr(retType = "BBMobileSDK::SharedLoginResponse")
  private native SharedLoginResponse FTWLogin(String url, String password, boolean enable, boolean enable1);

  /**
   * Logout takes and returns nothing, so it needs no SmartPtr or StdString mapping.
   */
  private native void Logout();

  @StdString
  private native String GetEncodedCookiesForMbaas();

  @StdString
  private native String GetCookies();

  /**
   * Subclasses implement invoked. Native code calls the call method through the FunctionPointer
   * machinery, and call forwards to invoked.
   */
  public static abstract class IBBAuthorizationFailedCallback extends FunctionPointer {
    /**
     * allocate creates the native function pointer that routes native calls into this Java object.
     */
    public IBBAuthorizationFailedCallback() { allocate(); }
    // Entry point called from native code
    public void call() { invoked(); }
    private native void allocate();
    public abstract void invoked();
  }

  /**
   * The callback object is passed by value to the native registration method.
   */
  public native void RegisterRequestAuthorizationFailedCallback(@ByVal IBBAuthorizationFailedCallback listener);
}
