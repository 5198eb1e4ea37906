/*
 * Answers bug-report queries through methods tagged with @Path names, each returning device,
 * build, server, login or screenshot details as a string or a string map. The constructor looks up
 * the shared credential service once, and getLoginInfo depends on it. Any failure in that path is
 * logged and yields an empty or partial map. Missing values are replaced with "Unknown". The
 * screenshot path is kept in a static AtomicReference shared by all instances.
 */
package com.melnofen.android.bbstudent.bugreporter;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import com.melnofen.android.appkit.BbAppKitApplication;
import com.melnofen.android.appkit.dataprovider.BaseDataProviderImpl;
import com.melnofen.android.appkit.dataprovider.Path;
import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.android.bbstudent.R;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.shared.model.credential.bean.SharedCredentialsBean;
import com.melnofen.mobile.shared.model.credential.bean.SharedInstitutionBean;
import com.melnofen.mobile.shared.service.BBSharedCredentialService;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

public class BugReporterDataProvider extends BaseDataProviderImpl {
    /**
     * Starts as an empty string, so getScreenshotPath returns "" until a path is stored;
     * AtomicReference makes the latest stored value visible to any thread reading it.
     */
    public static AtomicReference<String> sFilePath = new AtomicReference<String>("");

    /**
     * Stays null if the lookup in the constructor throws; getUser then hits a NullPointerException
     * that its catch logs, and it returns an empty map.
     */
    private BBSharedCredentialService credentialService;

    public BugReporterDataProvider() {
        // A lookup failure is logged instead of thrown, so constructing the provider always
        // succeeds.
        try {
            credentialService = ServiceManager.getInstance().get(BBSharedCredentialService.class);
        }catch (Exception e){
            Logr.debug("BugReporterDataProvider", e);
        }
    }

    @Path("getDeviceInfo")
    public HashMap<String, String> getDevice(JsonObject parameters) {
        HashMap<String, String> map = new HashMap<String, String>();
        String name = DeviceUtil.getDeviceName();
        map.put("device", name == null ? "Unknown" : name);

        map.put("systemName", "android");

        String version = DeviceUtil.getOSVersion();
        map.put("systemVersion", version == null ? "Unknown" : version);
        // Any failure in this block leaves language and region out of the map, while the device
        // fields already added are still returned.
        try {
            Configuration config = Resources.getSystem().getConfiguration();
            Locale current;
            // Before API 24 (N) only the single deprecated locale field exists; from N on, the
            // first entry of the locale list is the primary locale.
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                //noinspection deprecation
                current = config.locale;
            }else {
                current = config.getLocales().get(0);
            }
            map.put("language", current.getLanguage());
            map.put("region", current.getCountry());
        }catch (Exception e) {
            Logr.debug("BugReporterDataProvider", "Cannot get locale information.");
        }
        return map;
    }

    @Path("getBuildInfo")
    public HashMap<String, String> getBuild(JsonObject parameters) {
        HashMap<String, String> map = new HashMap<String, String>();
        BbAppKitApplication application = BbAppKitApplication.getInstance();
        // The SDK version comes from the mobilesdk module's resources, while branch and commit
        // come from this app's own R.
        String sdkVersion = application.getString(com.melnofen.android.mobilesdk.R.string.student_sdk_version);
        map.put("sdkVersion", sdkVersion);
        String branchName = application.getString(R.string.android_bbstudent_current_branch_name);
        map.put("gitBranch", branchName);
        // gitVersion is always sent, as an empty string.
        map.put("gitVersion", "");
        String commitHash = application.getString(R.string.android_bbstudent_current_commit_hash);
        map.put("gitCommit", commitHash);
        String bundleVersion = DeviceUtil.getVersionName(BbAppKitApplication.getInstance());
        map.put("version", bundleVersion == null ? "Unknown" : bundleVersion);
        return map;
    }

    @Path("getmBaaSHost")
    public String getMBaas(JsonObject parameters) {
        BbBaseApplication application = BbBaseApplication.getInstance();
        // Falls back to the fixed default host when nothing is saved under that preference key;
        // the null check below covers a stored null value.
        String host = application.getAndroidPrefs().getString("last_saved_mBaas_server_key", "10.103.32.111:80");
        return host == null ? "Unknown" : host;
    }

    @Path("getLoginInfo")
    public HashMap<String, String> getUser(JsonObject parameters) {
        HashMap<String, String> map = new HashMap<String, String>();
        try {
            SharedCredentialsBean credential = credentialService.getMyCredentials();
            // Only a logged-in credential fills the map; a null or logged-out credential leaves it
            // empty.
            if (credential != null) {
                if (credential.isLoggedIn()) {
                    String userID = credential.getUserId();
                    map.put("userId", userID == null ? "Unknown" : userID);
                    String userName = credential.getUserName();
                    map.put("displayName", userName == null ? "Unknown" : userName);
                    String schoolID = credential.getSchoolId();
                    map.put("schoolId", schoolID == null ? "Unknown" : schoolID);
                    String schoolName = credential.getSchoolName();
                    map.put("name", schoolName == null ? "Unknown" : schoolName);

                    SharedInstitutionBean institutionBean = credentialService.getMySchool();
                    // domain is added only when a school record exists, so a logged-in user yields
                    // four or five entries.
                    if (institutionBean != null) {
                        String domain = institutionBean.getDomain();
                        map.put("domain", domain == null ? "Unknown" : domain);
                    }
                }
            }
        } catch (Exception e) {
            Logr.debug("BugReporterDataProvider", e);
        }
        return map;
    }

    @Path("getScreenshotPath")
    public String getScreenShot(JsonObject parameters) {
        return sFilePath.get();
    }
}
