/*
 * Configures the student SDK's global BBMConfig settings, then starts its lifecycle service.
 * initSdk sets, in order, the log level and server, app and API identity, carrier and device
 * details, locale and timezone, storage paths and caching, before InitOnDemand runs. Debug builds
 * may take the server from a JSON record stored in preferences, while release builds always use
 * the fixed default host. getHost and getMbaas read that same preference outside initSdk and fall
 * back to a serialised default record.
 */
package com.melnofen.android.bbstudentshared.util;

import android.content.Context;
import android.text.TextUtils;

import com.melnofen.android.BbFoundation.util.DateUtil;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.android.BbFoundation.util.StringUtil;
import com.melnofen.android.bblearnshared.application.BbLearnApplication;
import com.melnofen.android.bblearnshared.settings.data.QAPanelServerListItem;
import com.melnofen.android.bblearnshared.storage.AndroidPrefs;
import com.melnofen.android.bblearnshared.util.BundleUtil;
import com.melnofen.android.bblearnshared.util.SdkUtil;
import com.melnofen.android.bblearnshared.util.SdkUtilHelper;
import com.melnofen.mobile.api.deviceapi.student.BBLifeCycleService;
import com.melnofen.mobile.config.BBMConfig;

public class StudentSdkUtil implements SdkUtil {
  @Override
  public void initSdk(Context appContext, AndroidPrefs prefs, boolean isDebug, boolean isStartInForeground, boolean isBackgroundExecutionDeferred) {

    // SDK uses two different Log levels -- debug and error.
    // Debug is more verbose and also logs to file; it is only set for debug builds.
    if (isDebug) {
      BBMConfig.SetLogLevel("debug");
      BBMConfig.SetEnableLogToFile(true);

      // following code is to support server backend switching
      QAPanelServerListItem serverItem;
      // JSON of the selected QAPanelServerListItem, read only in debug builds.
      String currentServerKeyJson = prefs.getString("server_setting_current_server_store_key");
      if(StringUtil.isNotEmpty(currentServerKeyJson)) {
        serverItem = BundleUtil.fromJsonString(currentServerKeyJson, QAPanelServerListItem.class);
        // Host and MBaaS name come together from the stored record, so selecting a server switches
        // both.
        BBMConfig.SetHostName(serverItem.getHostName());
        BBMConfig.SetMBaaSName(serverItem.getMBaasName());
      } else {
        // With nothing stored, debug builds get the same host and MBaaS name as release builds.
        BBMConfig.SetHostName("https://api.server.example:443");
        BBMConfig.SetMBaaSName("mbaas");
      }
    }
    else {
      BBMConfig.SetLogLevel("error");

      BBMConfig.SetHostName("https://api.server.example:443");
      BBMConfig.SetMBaaSName("mbaas");
    }

    BBMConfig.SetAppName("BBStudent");
    BBMConfig.SetAppVersion(DeviceUtil.getVersionName(appContext));

    BBMConfig.SetApiName("api");
    BBMConfig.SetApiVersion("v1");

    // The literal text null, not a null reference, is sent when the device reports no carrier name
    // or code.
    String carrierName = "null";
    String carrierCode = "null";

    // TextUtils.isEmpty treats both null and empty results as missing.
    if (!TextUtils.isEmpty(DeviceUtil.getCarrierName(appContext))) {
      carrierName = DeviceUtil.getCarrierName(appContext);
    }

    if (!TextUtils.isEmpty(DeviceUtil.getCarrierCode(appContext))) {
      carrierCode = DeviceUtil.getCarrierCode(appContext);
    }

    BBMConfig.SetCarrierCode(carrierCode);
    BBMConfig.SetCarrierName(carrierName);
    BBMConfig.SetDeviceOS("Android");
    BBMConfig.SetDeviceOSVesion(DeviceUtil.getOSVersion());
    BBMConfig.SetDeviceModel(DeviceUtil.getDeviceName());
    BBMConfig.SetDeviceId(DeviceUtil.getDeviceId(appContext));

    // Pass the current locale and timezone to the SDK.
    resetLocaleAndTimezone();

    BBMConfig.SetLocalStoragePath(SdkUtilHelper.getSDKLocalStoragePath(appContext));
    BBMConfig.SetDBStoragePath(SdkUtilHelper.getSDKDBStoragePath(appContext));
    BBMConfig.SetEnableCachingLogic(true);

    BBLifeCycleService lifeCycleService = new BBLifeCycleService();
    // Runs after every BBMConfig setter above, with both flags passed straight through.
    lifeCycleService.InitOnDemand(isStartInForeground, isBackgroundExecutionDeferred);
  }

  @Override
  public void resetLocaleAndTimezone() {
    BBMConfig.SetLocale(SdkUtilHelper.getLocale());
    BBMConfig.SetTimezone(DateUtil.getTimeZoneStr());
  }

  public static String getHost() {
    // The default record is serialised to JSON so the preference fallback parses the same way as a
    // stored value; with nothing stored, the default host is returned.
    QAPanelServerListItem productItem = new QAPanelServerListItem("product server", "https://api.server.example:443");
    String currentServerName = BundleUtil.toJsonString(productItem);
    String currentServerJson = BbLearnApplication.getInstance().getAndroidPrefs().getString("server_setting_current_server_store_key", currentServerName);
    final QAPanelServerListItem serverItem = BundleUtil.fromJsonString(currentServerJson, QAPanelServerListItem.class);

    return serverItem.getHostName();
  }

  /**
   * Same lookup as getHost but returns the MBaaS name; for the fallback record, that is whatever
   * the two-argument constructor sets.
   */
  public static String getMbaas() {
    QAPanelServerListItem productItem = new QAPanelServerListItem("product server", "https://api.server.example:443");
    String currentServerName = BundleUtil.toJsonString(productItem);
    String currentServerJson = BbLearnApplication.getInstance().getAndroidPrefs().getString("server_setting_current_server_store_key", currentServerName);
    final QAPanelServerListItem serverItem = BundleUtil.fromJsonString(currentServerJson, QAPanelServerListItem.class);

    return serverItem.getMBaasName();
  }
}
