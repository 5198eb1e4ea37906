/*
 * Backs the offline settings screen with the shared offline services and the mobile config.
 * getOfflineSetting reads the downloaded size from the course summary service, the available space
 * from SdkUtil, and the network restriction and auto-sync flags from the config helper.
 * setOfflineSetting writes the same two config fields back. Clearing downloaded files, and
 * cancelling that clear, are passed straight to static BBOfflineService calls.
 */
package com.melnofen.android.bbstudent.offlinesetting;

import androidx.annotation.NonNull;

import com.melnofen.android.bbofflinesetting.OfflineSettingDataProvider;
import com.melnofen.android.bbofflinesetting.data.OfflineSetting;
import com.melnofen.android.bbofflinesetting.data.SettingData;
import com.melnofen.android.bbstudent.util.SdkUtil;
import com.melnofen.android.bbstudentshared.util.SdkConfigHelper;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.shared.service.BBOfflineCourseSummaryService;
import com.melnofen.mobile.shared.service.BBOfflineService;

public class OfflineSettingDataProviderImpl extends OfflineSettingDataProvider {

    /**
     * The course summary service comes from the shared ServiceManager. The config helper is
     * created per provider and is used for both reads and writes.
     */
    public final BBOfflineCourseSummaryService offlineCourseSummaryService =
            ServiceManager.getInstance().get(BBOfflineCourseSummaryService.class);

    public final SdkConfigHelper sdkConfigHelper = new SdkConfigHelper();

    @Override
    public void cancelClearDownloadedFiles() {
        BBOfflineService.CancelClearDownloadedFiles();
    }

    @Override
    public boolean clearDownloadedFiles() {
        return BBOfflineService.ClearDownloadedFiles();
    }

    @Override
    public OfflineSetting getOfflineSetting() {
        OfflineSetting offlineSetting = new OfflineSetting();
        offlineSetting.setDownloadedBytes(offlineCourseSummaryService.getDownloadedSummary().GetSize());
        offlineSetting.setAvailableBytes(SdkUtil.calculateAvailableBytes(sdkConfigHelper));

        // The restriction is stored as a network reachability value, and Wi-Fi only is true just
        // when it decodes to the Wi-Fi status. A null or non-numeric value makes Integer.valueOf
        // throw NumberFormatException, which is logged and leaves Wi-Fi only false.
        Object object = sdkConfigHelper.getConfig(SharedConst.MobileConfigField.NETWORK_RESTRICTION);
        boolean wifiOnly = false;
        try {
            int encodeValue = Integer.valueOf((String) object);
            wifiOnly = (SharedConst.NetworkReachabilityStatus.NetworkReachabilityStatusReachableViaWifi ==
                    SharedConst.NetworkReachabilityStatus.getTypeFromValue(encodeValue));
        } catch (NumberFormatException e) {
            Logr.debug("OfflineSettingDataProviderImpl", "invalid Wifi Only encodeValue: " + object, e);
        }
        offlineSetting.setWifiOnly(wifiOnly);

        offlineSetting.setAutoSync(Boolean.valueOf(sdkConfigHelper.getConfig(SharedConst.MobileConfigField.ENABLE_AUTO_SYNC)));
        return offlineSetting;
    }

    @Override
    public void setOfflineSetting(@NonNull SettingData settingData) {
        // Wi-Fi only is saved as the Wi-Fi reachability value and anything else as the mobile
        // value, which getOfflineSetting reads back. For example, saving with Wi-Fi only off
        // stores the mobile value, which does not equal the Wi-Fi status, so it reads back as
        // false.
        int encodeValue = (settingData.isWifiOnly() ?
                SharedConst.NetworkReachabilityStatus.NetworkReachabilityStatusReachableViaWifi.value() :
                SharedConst.NetworkReachabilityStatus.NetworkReachabilityStatusReachableViaMobile.value());
        sdkConfigHelper.setConfig(SharedConst.MobileConfigField.NETWORK_RESTRICTION, encodeValue);

        sdkConfigHelper.setConfig(SharedConst.MobileConfigField.ENABLE_AUTO_SYNC, (settingData.isAutoSync()));
    }
}
