/*
 * Builds a flat string-to-string telemetry record and writes it to the telemetry logger.
 * logHasMapTelemetry starts from defaults taken from the base application's preferences and the
 * device build, overlays the caller's payload, and then derives ContextType, ObjectType and
 * Classification. It serializes the map with TelemetryUtil and logs it at info level through the
 * logger named by its log argument. The logger is reached through TelemetryKit.getInstance(), so
 * TelemetryKit.init() must have run before any call.
 */
package com.melnofen.mobile.android.bbfoundation.telemetry;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.melnofen.mobile.android.bbfoundation.BbBaseApplication;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.AndroidPrefs;
import com.melnofen.mobile.android.bbfoundation.util.TelemetryUtil;

import java.util.HashMap;
import java.util.Iterator;

public class TelemetryLogUtil {

    /**
     * Uses the manifest label: the localized string resource when labelRes is set, otherwise the
     * literal nonLocalizedLabel; a null context yields an empty string.
     */
    public static String appName(Context context){
        String appName = "";
        if(context == null){
            return appName;
        }

        ApplicationInfo applicationInfo = context.getApplicationInfo();
        int stringId = applicationInfo.labelRes;
        appName = stringId == 0 ? applicationInfo.nonLocalizedLabel.toString() : context.getString(stringId);

        return appName;
    }

    public static void logHasMapTelemetry(Context context, String log, HashMap<String, String> logPayload) {
        HashMap<String, String> telemetryPayload = new HashMap<>();
        telemetryPayload.put("ProductId", BbBaseApplication.getInstance().appProductID());

        BbBaseApplication bbApp = BbBaseApplication.getInstance();
        String schoolRegisterId = bbApp.getAndroidPrefs().getString(AndroidPrefs.SCHOOL_REGISTER_ID);
        // Only the part before the first bracket becomes InstanceId, e.g. "abc[xyz" gives "abc";
        // "abc[" splits to a single element (trailing empties are dropped), so the whole "abc[" is
        // kept.
        String[] splitReginterId = schoolRegisterId.split("\\[");
        if (splitReginterId.length > 1) {
            telemetryPayload.put("InstanceId", splitReginterId[0]);
        }
        else {
            telemetryPayload.put("InstanceId", BbBaseApplication.getInstance().getAndroidPrefs().getString(AndroidPrefs.SCHOOL_REGISTER_ID));
        }

        telemetryPayload.put("ClientId", BbBaseApplication.getInstance().getAndroidPrefs().getString(AndroidPrefs.PEOPLE_SOFT_INSTITUTION_ID));
        telemetryPayload.put("UserId", BbBaseApplication.getInstance().getAndroidPrefs().getString(AndroidPrefs.SCHOOL_USER_ID));
        // Empty defaults keep these keys in every record; the caller's payload may overwrite any
        // of them below.
        telemetryPayload.put("ContextId", "");
        telemetryPayload.put("ContextType", "");
        telemetryPayload.put("ObjectId", "");
        telemetryPayload.put("ObjectType", "");
        telemetryPayload.put("Result", "");
        telemetryPayload.put("Type", "");

        // UserAgent takes the form Android/manufacturer/OS release/app label/app version; with a
        // null context the last two fields are empty, e.g. "Android/X/13//".
        StringBuilder osBuilder = new StringBuilder("");;
        osBuilder.append("Android");
        osBuilder.append("/");
        osBuilder.append(Build.MANUFACTURER);
        osBuilder.append("/");
        osBuilder.append(Build.VERSION.RELEASE);
        osBuilder.append("/");
        osBuilder.append(appName(context));
        osBuilder.append("/");
        String appVersion = "";
        if(context != null) {
            try {
                PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                appVersion = pInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                Logr.error("TelemetryLogUtil", "Exception caught", e);
            }
        }
        osBuilder.append(appVersion);
        telemetryPayload.put("UserAgent", osBuilder.toString());


        String val;
        String key;
        // The put sits in the loop's update clause, so it runs after each body and stores the
        // value after the ContextId rewrite; caller entries replace any default with the same key.
        // ContextId is matched ignoring case but stored under the caller's spelling, so
        // "contextid" lands beside the empty "ContextId" default rather than replacing it.
        for (Iterator<String> it = logPayload.keySet().iterator(); it.hasNext(); telemetryPayload.put(key, val)) {
            key = it.next();
            val = logPayload.get(key);
            if (key.equalsIgnoreCase("ContextId")) {
                // Strips every "ULTRA-" occurrence, e.g. "ULTRA-_42_1" becomes "_42_1".
                val = val.replace("ULTRA-", "");
            }
        }

        // A non-empty ContextId marks the record as course-scoped; otherwise ContextType keeps its
        // default or the caller's value.
        if (!TextUtils.isEmpty(telemetryPayload.get("ContextId"))) {
            telemetryPayload.put("ContextType", "COURSE");
        }

        // With no ObjectId, ObjectType is forced back to empty even if the caller supplied one.
        if (TextUtils.isEmpty(telemetryPayload.get("ObjectId"))) {
            telemetryPayload.put("ObjectType", "");
        }

        // Terms of service events are classified as "Blackboard", all other events as "Institution".
        String type = logPayload.get("Type");
        String classification;
        // Type is read from the caller's payload, not the merged map, and compared with exact
        // case.
        if (!TextUtils.isEmpty(type) &&
                (type.equals("TOS_SHOWN") ||
                        type.equals("TOS_AGREED") ||
                        type.equals("TOS_DISAGREED"))) {

            classification = "Blackboard";
        }
        else {
            classification = "Institution";
        }
        telemetryPayload.put("Classification", classification);


        // The caller's Type is passed to the serializer separately from the merged map, and the
        // resulting string is logged under the key "telemetry_key".
        String msg = TelemetryUtil.serialize(logPayload.get("Type"), "", telemetryPayload);
        TelemetryKit.getInstance().getLogManager().getLogger(log).info("telemetry_key", msg);
    }
}
