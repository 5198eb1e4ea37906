/*
 * Holds process-wide static state for the session: role, timeline name and user language. Role
 * checks default to student, so callers must call setRoleType before any check can return an
 * instructor answer. Other helpers test for ULTRA paths, build URLs from the school domain stored
 * in the app preferences, and set up window appearance and inset listeners.
 */
package com.melnofen.android.appkit.util;

import android.app.Activity;
import android.content.res.Resources;
import android.net.Uri;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.RoleMembershipType;
import com.melnofen.android.BbFoundation.util.StorageUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import unnamed.ContentTypeHelper;
import unnamed.ImeInsetListener;
import unnamed.WindowInsetListener;

public class CommonUtil {
    /**
     * Null until setRoleType is called; getRoleType reports BB_STUDENT in that case.
     */
    public static RoleMembershipType roleType;
    public static String timeLineName = "";
    public static final String LOCAL_FILE_URL_HOST = "file:///";
    public static final String INSTRUCTOR_APP = "instructor";
    public static final String QUERY_PARAM_DOWNLOAD_FILENAME = "downloadFileName";
    /**
     * Declared volatile, so a language set on one thread is seen by reads on any other thread.
     */
    public static volatile String userLang = "";

    /**
     * Sets only the appearance of the status and navigation bars. Both use the light-bar
     * appearance when the theme's windowLightStatusBar attribute resolves to a non-zero value, and
     * the dark appearance otherwise, including when the attribute is missing.
     */
    public static void enableEdgeToEdge(Activity activity) {
        if (activity != null && activity.getWindow() != null) {
            Window window = activity.getWindow();
            View decorView = window.getDecorView();
            WindowInsetsControllerCompat windowInsetsController = new WindowInsetsControllerCompat(window, decorView);

            TypedValue typedValue = new TypedValue();
            Resources.Theme theme = activity.getTheme();
            boolean lightTheme = theme.resolveAttribute(android.R.attr.windowLightStatusBar, typedValue, true)
                    && typedValue.data != 0;

            windowInsetsController.setAppearanceLightStatusBars(lightTheme);
            windowInsetsController.setAppearanceLightNavigationBars(lightTheme);
        }
    }

    public static String getFormattedWebUrl(String url) {
        String urlPrecedent = StringUtil.safeSubstring(url, 0, 5);
        if (!urlPrecedent.equalsIgnoreCase("http:") && !urlPrecedent.equalsIgnoreCase("https")) {
            return ContentTypeHelper.prependScheme("https://", url);
        }
        return url;
    }

    public static String getFtuVersion() {
        boolean isInstructor = isInstructor();
        // Returns one of two fixed strings, chosen only by whether the current role is instructor.
        return isInstructor ? "4.7.0" : "6.7.0";
    }

    public static RoleMembershipType getRoleType() {
        if (roleType == null) {
            return RoleMembershipType.BB_STUDENT;
        } else {
            return roleType;
        }
    }

    /**
     * Get schoolBaseUrl, which is the school domain name with https:// prepended when it has no http(s) scheme
     */
    public static String getSchoolBaseUrl() {
        // Uses the same five-character scheme test as getFormattedWebUrl.
        String domainName = getSchoolDomainName();
        String urlPrecedent = StringUtil.safeSubstring(domainName, 0, 5);
        if (!urlPrecedent.equalsIgnoreCase("http:") && !urlPrecedent.equalsIgnoreCase("https")) {
            return ContentTypeHelper.prependScheme("https://", domainName);
        }
        return domainName;
    }

    public static String getSchoolDomainName(){
        return BbBaseApplication.getInstance().getAndroidPrefs().getSchoolDomainName();
    }

    public static String getSdkLocalStoragePath() {
        return StorageUtil.getLocalStoragePath(BbBaseApplication.getInstance());
    }

    public static String getTimeLineName() {
        return timeLineName;
    }

    public static String getUserLang() { return userLang; }

    public static boolean isAllyUrl(String url){
        // A plain prefix test; a null url throws NullPointerException.
        return url.startsWith("https://ally-qa");
    }

    public static boolean isFileUrlFromSameDomain(String url){
        // True only when the host equals the school domain and the query parameter name appears
        // anywhere in the URL string.
        return isUrlFromSameDomain(url) && url.contains(CommonUtil.QUERY_PARAM_DOWNLOAD_FILENAME);
    }

    public static boolean isInstructor() {
        return RoleMembershipType.BB_INSTRUCTOR == getRoleType();
    }

    public static boolean isInstructorRole(RoleMembershipType roleType) {
        return RoleMembershipType.BB_INSTRUCTOR == roleType;
    }

    public static boolean isInstructorRwd(String navigationPath, String uuid) {
        return isUltra(navigationPath) && isInstructor() && !StringUtil.isEmpty(uuid);
    }

    public static boolean isRwd(String navigationPath, String uuid) {
        // && binds tighter than ||, so this means isUltra and (student, or instructor with a
        // non-empty uuid). A student passes with an empty uuid; an instructor does not.
        return isUltra(navigationPath) && (isStudent() || isInstructor() && !StringUtil.isEmpty(uuid));
    }

    public static boolean isStudent() {
        return RoleMembershipType.BB_STUDENT == getRoleType();
    }

    public static boolean isStudentRole(RoleMembershipType roleType) {
        return RoleMembershipType.BB_STUDENT== roleType;
    }

    public static boolean isStudentRwd(String navigationPath) {
        return isUltra(navigationPath) && isStudent();
    }

    /**
     * Checks if navigationPath contains "ULTRA"
     */
    public static boolean isUltra(String navigationPath) {
        return !StringUtil.isEmpty(navigationPath) && navigationPath.contains("ULTRA");
    }

    public static boolean isUrlFromSameDomain(String url){
        // Compares the stored domain with the parsed host exactly. A URL without a host gives
        // null, so the result is false.
        return getSchoolDomainName().equals(Uri.parse(url).getHost());
    }

    public static void setRoleType(RoleMembershipType roleType) {
        CommonUtil.roleType = roleType;
    }

    public static void setTimeLineName(String timeLineName) {
        CommonUtil.timeLineName = timeLineName;
    }

    public static void setUserLang(String lang) { userLang = lang; }

    public static void setWindowInset(View view) {
        if (!BuildVersionUtil.hasAndroid15() || view == null) {
            return;
        }

        // setOnApplyWindowInsetsListener keeps one listener per view, so this method and the two
        // IME setups replace each other when used on the same view.
        ViewCompat.setOnApplyWindowInsetsListener(view, new WindowInsetListener(0));
    }

    /**
     * Sets up IME inset listener on Android 15 and above.
     *
     * @param view The root view to apply insets to
     */
    public static void setupImeInsetListener(View view) {
        if (!BuildVersionUtil.hasAndroid15() || view == null) {
            return;
        }

        ViewCompat.setOnApplyWindowInsetsListener(view, new ImeInsetListener(29));
    }

    /**
     * Sets up IME inset listener for views that should only respond to bottom insets (IME),
     * on Android 15 and above.
     *
     * @param view The view to apply bottom-only insets to
     */
    public static void setupImeInsetListenerBottomOnly(View view) {
        if (!BuildVersionUtil.hasAndroid15() || view == null) {
            return;
        }

        ViewCompat.setOnApplyWindowInsetsListener(view, new ImeInsetListener(28));
    }

}
