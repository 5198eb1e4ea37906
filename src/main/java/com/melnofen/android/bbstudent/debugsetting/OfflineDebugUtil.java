/*
 * Reads the offline debug prefs that DebugSettingDataProviderImpl writes: whether offline is
 * disabled, and the saved auto-sync interval, which applyConfig pushes into the SDK config only
 * when it is at least 1.
 */
package com.melnofen.android.bbstudent.debugsetting;

import androidx.annotation.NonNull;

import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.android.bbstudentshared.util.SdkConfigHelper;
import com.melnofen.mobile.shared.consts.SharedConst;

public class OfflineDebugUtil {

    public OfflineDebugUtil() {
    }

    public static boolean shouldDisableOffline() {
        // Defaults to false, so offline is left to the SDK until the switch has been saved on.
        return BbBaseApplication.getInstance().getAndroidPrefs().getBoolean("key_offline_disabled", false);
    }

    public static void applyConfig(@NonNull SdkConfigHelper configHelper) {
        long val = BbBaseApplication.getInstance().getAndroidPrefs().getLong("key_offline_auto_sync_interval");
        if (val < 1) {
            return;
        }
        configHelper.setConfig(SharedConst.MobileConfigField.AUTO_SYNC_INTERVAL, String.valueOf(val));
    }
}
