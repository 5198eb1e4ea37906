/*
 * Supplies the debug settings screen with its groups of items and applies what the user saves or
 * clicks. getCurrentSettingGroups builds the groups, reading switch states from the application's
 * AndroidPrefs and current values from SdkConfigHelper. saveSettingItems walks the edited items
 * and writes each back to prefs and, for several, to the SDK config. handleItemClicked runs the
 * two button actions. Items are matched mostly by their title text, so a title used when building
 * must equal the string compared when saving or clicking, and the offline interval saved here is
 * the same pref that OfflineDebugUtil.applyConfig reads back.
 */
package com.melnofen.android.bbstudent.debugsetting;

import android.text.TextUtils;

import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.android.bbdebugsetting.mvp.model.DebugSettingConstants;
import com.melnofen.android.bbdebugsetting.mvp.model.DebugSettingDataProvider;
import com.melnofen.android.bbdebugsetting.mvp.model.SettingGroup;
import com.melnofen.android.bbdebugsetting.mvp.model.SettingItem;
import com.melnofen.android.bbdebugsetting.mvp.model.SettingServerItem;
import com.melnofen.android.bbstudent.util.FileUtil;
import com.melnofen.android.bbstudentshared.util.SdkConfigHelper;
import com.melnofen.android.mobilesdk.R;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.shared.model.credential.bean.SharedCredentialsBean;
import com.melnofen.mobile.shared.service.BBSharedCredentialService;
import com.melnofen.mobile.shared.service.BBUtilityService;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import unnamed.LogUploadUtil;

public class DebugSettingDataProviderImpl extends DebugSettingDataProvider {

    /**
     * The key for the last saved mBaaS server in the application's AndroidPrefs.
     */
    public static final String LAST_SAVED_MBAAS_SERVER_KEY = "last_saved_mBaas_server_key";
    /**
     * Each key pairs a persisted server or switch with the item that shows it:
     * getCurrentSettingGroups reads the key and saveSettingItems writes it, so renaming only one
     * side loses the saved value.
     */
    public static final String LAST_SAVED_PROXY_SERVER_KEY = "last_saved_proxy_server_key";
    public static final String SUPPORT_ULTRA_COURSE_GRADING_KEY = "support_ultra_course_grading_key";
    public static final String LAST_SAVED_TELEMETRY_SWITCH_KEY = "last_saved_telemetry_switch_key";
    public static final String LAST_SAVED_RN_DEBUG_SWITCH_KEY = "last_saved_rn_debug_switch_key";

    /**
     * One helper instance serves both building and saving, so reads and writes go through the same
     * SDK config accessor.
     */
    public final SdkConfigHelper sdkConfigHelper = new SdkConfigHelper();

    /**
     * Builds a display-only item for the App Info rows; no key is set on it and its titles match
     * no branch in saveSettingItems, so it is never persisted.
     */
    public static SettingItem createReadOnlyItem(String title, String value)
    {
        SettingItem item = new SettingItem();
        item.setType(SettingItem.SettingItemType.READ_ONLY);
        item.setTitle(title);
        item.setValue(value);
        return item;
    }

    /**
     * Builds seven groups in a fixed order: mBaaS, Test Switch, Prompt for Review, Offline, RN
     * Debug, Button Items, App Info. A fresh list is built on each call, so switch states and
     * numeric values reflect prefs and config at that moment.
     */
    @Override
    public SettingGroup[] getCurrentSettingGroups() {

        List<SettingGroup> groups = new ArrayList<>();

        ////////////////////////////////////
        // mBaaS
        {
            List<SettingItem> items = new ArrayList<>();

            // mbaas items
            SettingItem predefinedItem = new SettingItem();
            // saveSettingItems does not read these options; it resolves the selected value through
            // DebugSettingConstants.getPredefinedServerMap() to get the host it applies.
            predefinedItem.setType(SettingItem.SettingItemType.SINGLE_SELECTOR);
            predefinedItem.setTitle("Predefined");
            List<SettingServerItem> options = new ArrayList<>();
            options.add(new SettingServerItem("product", "https://mbaas.example:443"));
            options.add(new SettingServerItem("dev", "https://mbaas-dev.example:443"));
            options.add(new SettingServerItem("stage", "https://mbaas-stage.example:443"));
            options.add(new SettingServerItem("Alex", "https://us.mbaas-local-alex.dev.example"));
            options.add(new SettingServerItem("Blake", "https://us.mbaas-local-blake.dev.example"));
            options.add(new SettingServerItem("Casey", "https://us.mbaas-local-casey.dev.example"));
            options.add(new SettingServerItem("Dana", "https://us.mbaas-local-dana.dev.example"));
            options.add(new SettingServerItem("Eli", "https://us.mbaas-local-eli.dev.example"));
            options.add(new SettingServerItem("Frankie", "https://us.mbaas-local-frankie.dev.example"));
            options.add(new SettingServerItem("Int", "https://mbaas-int.example"));

            // setOptions takes an array, and an array sized to the list is filled in place by
            // toArray.
            predefinedItem.setOptions(options.toArray(new SettingServerItem[options.size()]));

            SettingItem customItem = new SettingItem();
            customItem.setType(SettingItem.SettingItemType.NUMBER);
            customItem.setTitle("Custom");
            // Custom is listed after Predefined. If the saved items keep this order, a non-empty
            // Custom value is written after the predefined one and overwrites HOST_NAME and the
            // saved server, which is what the "Higher priority" note describes.
            customItem.setDesc("Higher priority");

            SettingItem proxyItem = new SettingItem();
            proxyItem.setType(SettingItem.SettingItemType.NUMBER);
            // Unlike Predefined and Custom, saveSettingItems stores this value even when it is
            // empty, so a blank field is still written to PROXY and to its pref.
            proxyItem.setTitle("HttpProxy");

            items.add(predefinedItem);
            items.add(customItem);
            items.add(proxyItem);

            SettingGroup group = new SettingGroup();
            group.setTitle("mBaaS");
            group.setDescription("mBaas group description");
            group.setItems(items);

            groups.add(group);

        }

        ////////////////////////////////////
        // Test Switch
        {
            List<SettingItem> items = new ArrayList<>();

            // test config items
            SettingItem ultraGradingItem = new SettingItem();
            ultraGradingItem.setType(SettingItem.SettingItemType.SWITCH);
            ultraGradingItem.setTitle("Support Ultra Course Grading");
            ultraGradingItem.setDesc("Support Ultra Course Grading");
            // Each switch's initial state comes from the pref that saveSettingItems writes for the
            // same title.
            ultraGradingItem.setOn(BbBaseApplication.getInstance().getAndroidPrefs().getBoolean(SUPPORT_ULTRA_COURSE_GRADING_KEY));
            items.add(ultraGradingItem);

            SettingItem telemetrySwitchItem = new SettingItem();
            telemetrySwitchItem.setType(SettingItem.SettingItemType.SWITCH);
            telemetrySwitchItem.setTitle("Telemetry");
            telemetrySwitchItem.setDesc("Telemetry");
            telemetrySwitchItem.setOn(BbBaseApplication.getInstance().getAndroidPrefs().getBoolean(LAST_SAVED_TELEMETRY_SWITCH_KEY));
            items.add(telemetrySwitchItem);

            SettingItem postIndicatorSwitchItem = new SettingItem();
            postIndicatorSwitchItem.setType(SettingItem.SettingItemType.SWITCH);
            postIndicatorSwitchItem.setTitle("Post indicator");
            postIndicatorSwitchItem.setDesc("Post indicator");
            // This key is a literal rather than a constant, and the same literal is used in
            // saveSettingItems; the two must stay identical.
            postIndicatorSwitchItem.setOn(BbBaseApplication.getInstance().getAndroidPrefs().getBoolean("last_saved_post_indicator_switch_key"));
            items.add(postIndicatorSwitchItem);

            SettingGroup group = new SettingGroup();
            group.setTitle("Test Switch");
            group.setDescription("Test Switch");
            group.setItems(items);

            groups.add(group);

        }

        ////////////////////////////////////
        // Review Prompt Debug Settings
        {
            List<SettingItem> items = new ArrayList<>();

            // review prompt items
            SettingItem forceToShowItem = new SettingItem();
            forceToShowItem.setType(SettingItem.SettingItemType.SWITCH);
            // Titles come from the same-package ReviewPromptDebugUtil constants, while state and
            // values come from the shared util. saveSettingItems compares against these same title
            // constants.
            forceToShowItem.setTitle(ReviewPromptDebugUtil.REVIEW_PROMPT_FORCE_TO_SHOW_TITLE);
            forceToShowItem.setDesc("OFF - determined by SDK; ON - force to show");
            forceToShowItem.setOn(com.melnofen.android.bbstudentshared.util.ReviewPromptDebugUtil.isForceToShowEnabled());
            items.add(forceToShowItem);

            SettingItem thresholdDays = new SettingItem();
            thresholdDays.setType(SettingItem.SettingItemType.NUMBER);
            thresholdDays.setTitle(ReviewPromptDebugUtil.REVIEW_PROMPT_CRITERION_DAYS_TITLE);
            thresholdDays.setDesc("type: long; min value: 1");
            thresholdDays.setValue(com.melnofen.android.bbstudentshared.util.ReviewPromptDebugUtil.getThresholdDays(sdkConfigHelper));
            items.add(thresholdDays);

            SettingItem thresholdSeconds = new SettingItem();
            thresholdSeconds.setType(SettingItem.SettingItemType.NUMBER);
            thresholdSeconds.setTitle(ReviewPromptDebugUtil.REVIEW_PROMPT_CRITERION_SECONDS_TITLE);
            thresholdSeconds.setDesc("type: long; min value: 1");
            thresholdSeconds.setValue(com.melnofen.android.bbstudentshared.util.ReviewPromptDebugUtil.getThresholdSeconds(sdkConfigHelper));
            items.add(thresholdSeconds);

            SettingGroup group = new SettingGroup();
            group.setTitle("Prompt for Review");
            group.setDescription("Prompt for Review");
            group.setItems(items);

            groups.add(group);

        }

        ////////////////////////////////////
        // Offline Debug Settings
        {
            List<SettingItem> items = new ArrayList<>();

            // offline items
            SettingItem offlineDisabledItem = new SettingItem();
            // Offline items carry keys because saveSettingItems matches them by key, not title;
            // these keys are also the pref names read by OfflineDebugUtil.
            offlineDisabledItem.setKey("key_offline_disabled");
            offlineDisabledItem.setType(SettingItem.SettingItemType.SWITCH);
            offlineDisabledItem.setTitle("Disable Offline");
            offlineDisabledItem.setDesc("OFF - determine by SDK; ON - disabled");
            offlineDisabledItem.setOn(OfflineDebugUtil.shouldDisableOffline());
            items.add(offlineDisabledItem);

            SettingItem autoSyncInterval = new SettingItem();
            autoSyncInterval.setKey("key_offline_auto_sync_interval");
            autoSyncInterval.setType(SettingItem.SettingItemType.NUMBER);
            autoSyncInterval.setTitle("Auto-Sync Interval");
            autoSyncInterval.setDesc("unit: s; min value: 1");
            // Shows the interval currently in the SDK config, not the pref, so after an invalid
            // entry the field shows the last value that was applied.
            autoSyncInterval.setValue(sdkConfigHelper.getConfig(SharedConst.MobileConfigField.AUTO_SYNC_INTERVAL));
            items.add(autoSyncInterval);

            SettingGroup group = new SettingGroup();
            group.setTitle("Offline");
            group.setItems(items);

            groups.add(group);

        }

        ////////////////////////////////////
        // RN debug switch
        {
            List<SettingItem> items = new ArrayList<>();

            // RN debug items
            SettingItem rnDebugSwitchItem = new SettingItem();
            rnDebugSwitchItem.setType(SettingItem.SettingItemType.SWITCH);
            rnDebugSwitchItem.setTitle("RN debug");
            rnDebugSwitchItem.setDesc("RN Debug Support");
            rnDebugSwitchItem.setOn(BbBaseApplication.getInstance().getAndroidPrefs().getBoolean(LAST_SAVED_RN_DEBUG_SWITCH_KEY));
            items.add(rnDebugSwitchItem);

            SettingGroup group = new SettingGroup();
            group.setTitle("RN Debug");
            group.setItems(items);

            groups.add(group);

        }

        // # button items
        {
            // Buttons are never saved; handleItemClicked dispatches on their exact titles "Data
            // backup" and "Upload Logs".
            List<SettingItem> items = new ArrayList<SettingItem>();
            {
                SettingItem item = new SettingItem();
                item.setType(SettingItem.SettingItemType.BUTTON);
                item.setTitle("Data backup");
                item.setDesc("Click button to backup data");
                items.add(item);

            }

            {
                SettingItem item = new SettingItem();
                item.setType(SettingItem.SettingItemType.BUTTON);
                item.setTitle("Upload Logs");
                item.setDesc("Click button to upload log files");
                items.add(item);
            }

            SettingGroup item = new SettingGroup();
            item.setTitle("Button Items");
            item.setItems(items);
            groups.add(item);
        }

        ////////////////////////////////////
        // # App info
        {
            // Read-only items such as user, school and StudentSDK info
            List<SettingItem> items = new ArrayList<>();

            // Credentials are fetched from the shared credential service each time the screen is
            // built. Each of the four user and school fields is added only when non-empty, so with
            // empty credentials this group holds only the StudentSDK row.
            SharedCredentialsBean userbean = ServiceManager.getInstance().get(BBSharedCredentialService.class).getMyCredentials();

            String id = userbean.getUserId();
            String userName = userbean.getUserName();
            String schoolId = userbean.getSchoolId();
            String schoolName = userbean.getSchoolName();
            if (!StringUtil.isEmpty(id))
            {
                items.add(createReadOnlyItem("UserId", id));
            }
            if (!StringUtil.isEmpty(userName))
            {
                items.add(createReadOnlyItem("UserName", userName));
            }
            if (!StringUtil.isEmpty(schoolId))
            {
                items.add(createReadOnlyItem("SchoolId", schoolId));
            }
            if (!StringUtil.isEmpty(schoolName))
            {
                items.add( createReadOnlyItem("SchoolName", schoolName));
            }

            //show student sdk version
            items.add(createReadOnlyItem("StudentSDK" , BbBaseApplication.getInstance().getString(R.string.student_sdk_version)));

            SettingGroup group = new SettingGroup();
            group.setTitle("App Info");
            group.setDescription("App Info");
            group.setItems(items);
            groups.add(group);
        }

        return groups.toArray(new SettingGroup[groups.size()]);
    }

    /**
     * Runs the action for a clicked button, chosen by its title, and returns a message for the
     * screen; any other title returns the empty string. Failures propagate to the caller as
     * exceptions.
     */
    @Override
    public String handleItemClicked(SettingItem item) throws Exception {
        String extraResultString = "";
        if ("Data backup".equals(item.getTitle())) {
            String src = sdkConfigHelper.getConfig(SharedConst.MobileConfigField.LOCAL_STORAGE_PATH);
            // The ENGLISH locale keeps the digits ASCII whatever the device locale. Each click
            // makes a new folder unless two clicks fall within the same second.
            String backupDirName = "backup_" + new SimpleDateFormat("yyyy-MM-dd_HH:mm:ss", Locale.ENGLISH).format(Calendar.getInstance().getTime());
            File dest = new File(src, backupDirName);
            String dbPath = sdkConfigHelper.getConfig(SharedConst.MobileConfigField.DB_STORAGE_PATH);
            File databaseDirFolder = new File(dbPath);
            // The new folder and the database directory are handed to FileUtil.copyDirectory; the
            // returned message reports only the destination path.
            FileUtil.copyDirectory(dest, databaseDirFolder);
            extraResultString = "dest dir:" + "\n" + dest;

        } else if ("Upload Logs".equals(item.getTitle())) {
                // The current time makes the boundary differ per request, so it is unlikely to
                // occur inside the file bytes. The same value must be used in the header, the
                // parts and the closing delimiter.
                String BOUNDARY = "WebKitFormBoundary" + System.currentTimeMillis(); // multipart boundary
                String url = "http://203.0.113.10:8088/api/files";
                HttpURLConnection conn = null;
                try
                {
                    URL realUrl = new URL(url);
                    conn = (HttpURLConnection)URLConnectionInstrumentation.openConnection(realUrl.openConnection());
                    // Ten-second connect and read limits. A slow server surfaces as an
                    // IOException, which is logged and rethrown below.
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(10000);
                    // Output must be enabled before getOutputStream is called, and the method is
                    // set to POST before the body is written.
                    conn.setDoOutput(true);
                    conn.setDoInput(true);
                    conn.setUseCaches(false);
                    conn.setRequestMethod("POST");
                    conn.setRequestProperty("Connection", "Keep-Alive");
                    conn.setRequestProperty("Cache-Control", "max-age=0");
                    conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);

                    OutputStream out = conn.getOutputStream();

                String fileName = LogUploadUtil.createZipFileName();
                // LogUploadUtil supplies the file name and the streams, and writeMultipartBody
                // writes them as parts before the closing delimiter below.
                HashMap<String, InputStream> fileToSave = LogUploadUtil.buildLogUploadFiles();

                LogUploadUtil.writeMultipartBody(out, BOUNDARY, fileName, fileToSave);

                    // A CRLF ends the last part, then "--" + BOUNDARY + "--" closes the body, as
                    // the multipart format requires.
                    out.write("\r\n".getBytes("utf-8"));
                    out.write(("--" + BOUNDARY + "--\r\n").getBytes("utf-8"));
                    out.flush();
                    // Closing the stream finishes the request body; getResponseCode below then
                    // reads the server's reply.
                    out.close();

                    // Only HTTP 200 counts as success. Any other code, including other 2xx codes,
                    // throws with the server's message.
                    if (conn.getResponseCode() == 200)
                    {
                        Logr.info("UploadLogsUtil", conn.getResponseMessage());
                        InputStream in = conn.getInputStream();
                        try (InputStreamReader reader = new InputStreamReader(in, "utf-8")) {
                            Gson gson = new Gson();
                            // The response JSON is read into DebugPageInfo. try-with-resources
                            // closes the reader and, with it, the connection's input stream.
                            DebugPageInfo info = GsonInstrumentation.fromJson(gson, reader, DebugPageInfo.class);
                            Logr.debug("UploadLogsUtil", GsonInstrumentation.toJson(gson, info));

                            // Local logs are cleared only after a 200 reply has been parsed, so a
                            // failed upload or parse leaves them in place for another try.
                            ServiceManager.getInstance().get(BBUtilityService.class).ClearLogFile();
                            extraResultString = "uploaded to:" + "\n" + DebugPageInfo.getUrl(info);
                        }
                    }
                    else
                    {
                        // This plain Exception is not caught by the IOException handler below, so
                        // it goes straight to the caller; finally still disconnects.
                        throw new Exception(conn.getResponseMessage());
                    }
                }
                catch(IOException e)
                {
                    // Network and stream errors are logged and then rethrown, so the caller still
                    // sees the failure.
                    Logr.info("UploadLogsUtil", e);
                    throw e;
                }
                finally
                {
                    // conn stays null if building the URL or opening the connection failed, hence
                    // the check before disconnecting.
                    if(conn != null)
                    {
                        conn.disconnect();
                    }
                }
        }
        return extraResultString;
    }

    /**
     * Persists each edited item in turn. It first matches by title for server, proxy and switch
     * items, then by the review prompt title constants, and last by key for offline items. Every
     * item must have a non-null title because getTitle().equals is called first, and items that
     * match no branch are ignored.
     */
    @Override
    public void saveSettingItems(SettingItem[] items) {
        for (SettingItem item : items) {


            // Predefined and Custom are skipped when empty, so a blank entry leaves the current
            // host and the saved server unchanged. For Predefined, the selected value is looked up
            // in the predefined server map, and that one result is both applied to HOST_NAME and
            // saved.
            if (item.getTitle().equals("Predefined") && !TextUtils.isEmpty(item.getValue())) {
                sdkConfigHelper.setConfig(SharedConst.MobileConfigField.HOST_NAME,
                        DebugSettingConstants.getPredefinedServerMap().get(item.getValue()));

                BbBaseApplication.getInstance().getAndroidPrefs()
                        .saveString(LAST_SAVED_MBAAS_SERVER_KEY,
                                DebugSettingConstants.getPredefinedServerMap().get(item.getValue()));
            } else if (item.getTitle().equals("Custom") && !TextUtils.isEmpty(item.getValue())) {
                sdkConfigHelper.setConfig(SharedConst.MobileConfigField.HOST_NAME, item.getValue());

                BbBaseApplication.getInstance().getAndroidPrefs()
                        .saveString(LAST_SAVED_MBAAS_SERVER_KEY, item.getValue());
            } else if (item.getTitle().equals("HttpProxy")) {
                sdkConfigHelper.setConfig(SharedConst.MobileConfigField.PROXY, item.getValue());
                BbBaseApplication.getInstance().getAndroidPrefs()
                        .saveString(LAST_SAVED_PROXY_SERVER_KEY, item.getValue());
            } else if(item.getTitle().equals("Telemetry")) {
                // The state is written to its pref, which is read back when the screen is rebuilt,
                // and also to the ENABLE_DEBUG_MOBILYTICS config field.
                boolean on = item.isOn();
                BbBaseApplication.getInstance().getAndroidPrefs().saveBoolean(LAST_SAVED_TELEMETRY_SWITCH_KEY ,on);
                sdkConfigHelper.setConfig(SharedConst.MobileConfigField.ENABLE_DEBUG_MOBILYTICS, item.isOn());
            } else if (item.getTitle().equals("Post indicator")) {
                boolean on = item.isOn();
                // Post indicator and RN debug are stored only in prefs; nothing here changes the
                // SDK config for them.
                BbBaseApplication.getInstance().getAndroidPrefs().saveBoolean("last_saved_post_indicator_switch_key" ,on);
            } else if (item.getTitle().equals("RN debug")) {
                boolean on = item.isOn();
                BbBaseApplication.getInstance().getAndroidPrefs().saveBoolean(LAST_SAVED_RN_DEBUG_SWITCH_KEY, on);
            } else if(item.getTitle().equals("Support Ultra Course Grading")) {
                boolean on = item.isOn();
                BbBaseApplication.getInstance().getAndroidPrefs().saveBoolean(SUPPORT_ULTRA_COURSE_GRADING_KEY ,on);
                sdkConfigHelper.setConfig(SharedConst.MobileConfigField.ENABLE_GRADING_FOR_ULTRA_COURSE, item.isOn());

            } else {
                String title = item.getTitle();


                // The review prompt items are passed to the shared util with the raw switch state
                // or entered text.
                if (ReviewPromptDebugUtil.REVIEW_PROMPT_FORCE_TO_SHOW_TITLE.equals(title)) {
                    com.melnofen.android.bbstudentshared.util.ReviewPromptDebugUtil.applyForceToShowEnabled(item.isOn());
                } else if (ReviewPromptDebugUtil.REVIEW_PROMPT_CRITERION_DAYS_TITLE.equals(title)) {
                    com.melnofen.android.bbstudentshared.util.ReviewPromptDebugUtil.applyThresholdDays(sdkConfigHelper, item.getValue());
                } else if (ReviewPromptDebugUtil.REVIEW_PROMPT_CRITERION_SECONDS_TITLE.equals(title)) {
                    com.melnofen.android.bbstudentshared.util.ReviewPromptDebugUtil.applyThresholdSeconds(sdkConfigHelper, item.getValue());
                } else {

                    String key = item.getKey();


                    // TextUtils.equals accepts a null key, so items with no matching key pass
                    // through here with no effect.
                    if (TextUtils.equals("key_offline_disabled", key)) {
                        BbBaseApplication.getInstance().getAndroidPrefs().saveBoolean("key_offline_disabled", item.isOn());
                    } else if (TextUtils.equals("key_offline_auto_sync_interval", key)) {
                        String value = item.getValue();
                        long val;
                        try {
                            // Trimming lets " 30 " parse. A null value is left as is, and
                            // Long.valueOf then throws NumberFormatException, which lands in the
                            // catch like any unparsable text.
                            value = (null != value) ? value.trim() : value;
                            val = (long) Long.valueOf(value);
                        } catch (NumberFormatException e) {
                            Logr.debug("OfflineDebugUtil", e);
                            // A failed parse becomes 0; for example "abc" gives 0, and the check
                            // below keeps it out of the config.
                            val = 0;
                        }

                        // The value is saved before the range check, so the pref holds the last
                        // entry even when it is 0 or negative. OfflineDebugUtil.applyConfig reads
                        // this pref and applies the same at-least-1 rule.
                        BbBaseApplication.getInstance().getAndroidPrefs().saveLong("key_offline_auto_sync_interval", val);
                        // Reads the stored value back from prefs before the range check.
                        val = BbBaseApplication.getInstance().getAndroidPrefs().getLong("key_offline_auto_sync_interval");
                        // For example, "30" sets AUTO_SYNC_INTERVAL to "30", while "0", "-5" or
                        // "abc" skip to the next item and leave the config unchanged.
                        if (val < 1) {
                            continue;
                        }
                        sdkConfigHelper.setConfig(SharedConst.MobileConfigField.AUTO_SYNC_INTERVAL, String.valueOf(val));
                    }
                }
            }
        }
    }

}
