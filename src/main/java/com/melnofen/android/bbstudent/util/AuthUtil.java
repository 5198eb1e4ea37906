/*
 * Static helpers for the signed-in session: checking login state, turning the profile into a
 * UserProfile, logging out, and fetching reset-password and callback data. Each method looks up
 * its service from ServiceManager on every call, so the class holds no state of its own.
 * checkLandingPageConfiguration reads either the cached or a refreshed profile and passes the
 * response through CommonExceptionUtil.checkException, so an error surfaces as a CommonException
 * before any field is read. It then hands the profile, a chosen locale and an audio URL to
 * CourseSDKUtil.convertProfile.
 */
package com.melnofen.android.bbstudent.util;

import android.webkit.WebViewDatabase;

import com.melnofen.android.appkit.BbAppKitApplication;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.util.LocaleHelper;
import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.android.bblogin.util.CookieUtil;
import com.melnofen.android.bbstudent.featurelist.BbFeatureListManager;
import com.melnofen.android.bbstudent.notification.FcmDataProviderImpl;
import com.melnofen.android.googleanalytics.AnalyticsUtil;
import com.melnofen.mobile.android.bbfoundation.data.user.UserProfile;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.shared.model.credential.bean.SharedCredentialsBean;
import com.melnofen.mobile.shared.model.profile.ProfileResponse;
import com.melnofen.mobile.shared.model.profile.bean.ProfileBean;
import com.melnofen.mobile.shared.model.profile.bean.ProfileDetailsBean;
import com.melnofen.mobile.shared.service.BBProfileService;
import com.melnofen.mobile.shared.service.BBResetPasswordService;
import com.melnofen.mobile.shared.service.BBSharedCredentialService;
import com.melnofen.mobile.shared.service.BBUtilityService;

public class AuthUtil {

    /**
     * Logged in means four things hold: a credential service is registered, it returns
     * credentials, they report logged in, and the password is not flagged expired. A missing
     * service or missing credentials gives false rather than throwing.
     */
    public static boolean isUserLoggedIn() {
        BBSharedCredentialService serviceInstance = ServiceManager.getInstance().get(BBSharedCredentialService.class);
        if (serviceInstance == null) {
            return false;
        }

        SharedCredentialsBean credentialsBean = serviceInstance.getMyCredentials();
        return credentialsBean != null && credentialsBean.isLoggedIn() && !credentialsBean.toNativeObject().GetPasswordExpired();
    }

    /**
     * Passing true reads the stored profile, and false asks the service for a fresh one with
     * refreshMyProfile(true). Returns null when the response carries no profile, even if it
     * carries details.
     */
    public static UserProfile checkLandingPageConfiguration(boolean getProfileFromLocal) throws CommonException {
        ProfileResponse profileResponse = getProfileFromLocal
                ? ServiceManager.getInstance().get(BBProfileService.class).getMyProfile()
                : ServiceManager.getInstance().get(BBProfileService.class).refreshMyProfile(true);
        // Throws here for any response that maps to an error, so the fields below are only read
        // from a successful response.
        CommonExceptionUtil.checkException(profileResponse);
        ProfileBean profile = profileResponse.getProfile();
        ProfileDetailsBean profileDetailsBean = profileResponse.getProfileDetailsBean();
        if (profile == null) {
            return null;
        }
        // These defaults hold when details are absent: an empty audio URL and "en_US". Details
        // with no pronunciation audio also leave the URL empty, and an empty details locale falls
        // back to "en_US".
        String audioUrl = "";
        String locale = "en_US";
        if (profileDetailsBean != null) {
            audioUrl = profileDetailsBean.getPronunciationAudio() == null ? "" : profileDetailsBean.getPronunciationAudio().getPermanentUrl();
            locale = StringUtil.isEmpty(profileDetailsBean.getLocale()) ? "en_US" : profileDetailsBean.getLocale();
        }
        String phoneLocale;
        if(!BbFeatureListManager.isUltraEnabledInstance()){
            // Non-Ultra instances use the phone language
            phoneLocale = LocaleHelper.getPhoneLanguage(BbAppKitApplication.getInstance());
        } else {
            // Ultra instances use the profile locale worked out above, so a profile with an empty
            // locale gives "en_US" here.
            phoneLocale = locale;
        }

        if (profileDetailsBean != null) {
            // Role analytics are logged only when details exist, and the call happens before
            // conversion, so it runs even if conversion later fails.
            AnalyticsUtil.INSTANCE.logUserRoleEvent(profileDetailsBean.getSystemRoles(),profileDetailsBean.getInsRoles());
        }

        return CourseSDKUtil.convertProfile(profile, phoneLocale, audioUrl);
    }

    /**
     * Steps run in this order: the biometric flag is cleared, then cookies, then saved WebView
     * HTTP auth credentials, then push registration, and last the credential service's own logout.
     */
    public static void logout() {
        BbBaseApplication.canShowBioMetricDialog = false;
        CookieUtil.clearCookies();

        // clear the WebViewDatabase
        WebViewDatabase.getInstance(BbBaseApplication.getInstance()).
                clearHttpAuthUsernamePassword();

        FcmDataProviderImpl.unregister();
        ServiceManager.getInstance().get(BBSharedCredentialService.class).logout();
    }

    /**
     * Asks the reset-password service for the given username on each call and returns the URL from
     * its response.
     */
    public static String getResetPasswordUrl(String username) {
        return ServiceManager.getInstance().get(BBResetPasswordService.class).getResetPasswordUrl(username).GetPasswordResetUrl();
    }

    /**
     * Returns nothing. It asks the utility service to refresh the callbacks and logs any
     * exception's message under "AuthUtil" instead of throwing.
     */
    public static void getRwdCallbackJson() {
        try {
            ServiceManager.getInstance().get(BBUtilityService.class).RefreshRwdCallbacks(true);
        } catch (Exception e) {
            Logr.error("AuthUtil", e.getMessage());
        }
    }

}
