/*
 * Keeps the WebView's cookies and stored school details in step with the native login session. A
 * single instance from SyncCookieUtilHolder owns the credential service and the cookie callback.
 * registerAutoSyncCookie hooks that callback into the service, and syncNativeCookieToWebView
 * copies cookies and ids for the logged-in school into WebView and preferences.
 */
package com.melnofen.android.bbstudent.login;

import android.text.TextUtils;

import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.AndroidPrefs;
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.android.bbkit.util.BbKitWebViewHelper;
import com.melnofen.mobile.shared.model.credential.bean.SharedCredentialsBean;
import com.melnofen.mobile.shared.model.credential.bean.SharedInstitutionBean;
import com.melnofen.mobile.shared.service.BBSharedCredentialService;

import unnamed.CookieUpdateCallback;
import unnamed.SyncCookieUtilHolder;

public class SyncCookieUtil {

    public final BBSharedCredentialService credentialService =
        ServiceManager.getInstance().get(BBSharedCredentialService.class);

    /** Held here: native code keeps only a weak reference to a registered callback. */
    public final CookieUpdateCallback cookieUpdateCallback = new CookieUpdateCallback();

    public static void registerAutoSyncCookie() {

        SyncCookieUtil syncCookieUtil = SyncCookieUtilHolder.instance;
        // Registers the held callback, whose lifetime is tied to the holder's instance.
        syncCookieUtil.credentialService.registerCookieUpdateCallback(syncCookieUtil.cookieUpdateCallback);
    }

    /**
     * Run right after a successful login to push the session cookies into WebView.
     */
    public static void syncNativeCookieToWebView() {
        Logr.debug("SyncCookie-->>Start");

        SyncCookieUtil syncCookieUtil = SyncCookieUtilHolder.instance;
        // sync cookie to WebView
        SharedInstitutionBean institutionBean = syncCookieUtil.credentialService.getMySchool();
        SharedCredentialsBean credentialsBean = syncCookieUtil.credentialService.getMyCredentials();
        AndroidPrefs prefs = BbBaseApplication.getInstance().getAndroidPrefs();
        String domainName = "";

        // Cookies and ids are written only with a stored school and logged-in credentials; an
        // empty domain skips the cookie step but still saves the ids.
        if (institutionBean != null && (credentialsBean != null && credentialsBean.isLoggedIn())) {
            Logr.debug("SyncCookie-->>isLoggedIn: " + true);
            domainName = institutionBean.getDomain();

            if (!TextUtils.isEmpty(domainName)) {
                Logr.debug("SyncCookie-->>domain: " + domainName);
                BbKitWebViewHelper.setCookiesForWebView(BbBaseApplication.getInstance(), domainName);
            }

            prefs.saveString("school_register_id", credentialsBean.getSchoolId());
            prefs.saveString("school_user_id", credentialsBean.getUserId());
        }

        // Always written, so when not logged in the stored domain is reset to an empty string.
        prefs.saveString("school_domain_name", domainName);

        Logr.debug("SyncCookie-->>End");
    }
}
