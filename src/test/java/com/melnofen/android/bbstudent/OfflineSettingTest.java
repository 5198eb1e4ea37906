package com.melnofen.android.bbstudent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.melnofen.android.bbofflinesetting.R;
import com.melnofen.android.bbstudentshared.util.SdkConfigHelper;
import com.melnofen.mobile.shared.consts.SharedConst;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The sample school offers course content offline (feature PAGE_COURSE_OFFLINE). On a course's overview the
 * student opens the bottom bar's more sheet, its settings entry, and in the settings' General group the
 * "Offline content" entry: the offline settings screen shows what is downloaded (nothing yet: 0 KB), the space
 * on the device, and the Wi-Fi only and auto-sync switches, off while the core's configuration holds neither.
 * Turning both on writes them into the core's configuration (Wi-Fi only as the Wi-Fi reachability, auto-sync
 * as true).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OfflineSettingTest {

    @Test
    public void theOfflineSettingsShowTheDownloadsAndKeepTheSwitches() throws Exception {
        AppDriver driver = new AppDriver(new File("target/screens/offline-setting"));
        Activity overview = CourseOverviewTest.openOverview(driver);
        Activity settings = driver.openFromMoreMenu(overview,
                overview.getString(com.melnofen.android.bbstudent.R.string.bbstudent_menu_settings));
        assertNotNull("the more sheet's settings entry started nothing", settings);
        driver.settle(3000);
        driver.screenshot(settings, "settings");

        String label = settings.getString(com.melnofen.android.bbstudent.R.string.bbstudent_settings_offline_content);
        View entry = null;
        for (TextView text : AppDriver.viewsOf(settings.getWindow().getDecorView(), TextView.class)) {
            if (text.isShown() && label.contentEquals(text.getText())) {
                entry = text;
            }
        }
        assertNotNull("no " + label + " entry in the settings:\n" + AppDriver.textShown(settings), entry);
        while (!entry.hasOnClickListeners() && entry.getParent() instanceof View) {
            entry = (View) entry.getParent();
        }
        driver.tap(entry);
        driver.waitFor(() -> org.robolectric.Shadows.shadowOf(settings).peekNextStartedActivity() != null, 5000);
        Intent opened = AppDriver.nextStarted(settings);
        assertNotNull("the offline content entry started nothing", opened);
        assertEquals("offline_setting", opened.getStringExtra("component_name"));
        Activity screen = driver.start(opened);
        driver.settle(3000);
        driver.screenshot(screen, "offline-setting");

        String shown = AppDriver.textShown(screen);
        assertTrue(shown, shown.contains(screen.getString(R.string.bboffline_setting_offline_content)));
        assertEquals("0 KB", ((TextView) screen.findViewById(R.id.offline_setting_downloaded_space_tv)).getText().toString());
        assertTrue(shown, ((TextView) screen.findViewById(R.id.offline_setting_available_space_tv)).getText().toString()
                .startsWith(screen.getString(R.string.bboffline_setting_space_on_the_device)));
        CompoundButton wifiOnly = screen.findViewById(R.id.offline_setting_sync_wifi_only_switch);
        CompoundButton autoSync = screen.findViewById(R.id.offline_setting_sync_auto_sync_switch);
        assertTrue("the switches are not shown", wifiOnly.isShown() && autoSync.isShown());
        assertFalse(wifiOnly.isChecked());
        assertFalse(autoSync.isChecked());

        driver.tap(wifiOnly);
        driver.tap(autoSync);
        driver.settle(1000);
        driver.screenshot(screen, "switched-on");
        SdkConfigHelper config = new SdkConfigHelper();
        assertEquals(String.valueOf(SharedConst.NetworkReachabilityStatus.NetworkReachabilityStatusReachableViaWifi.value()),
                config.getConfig(SharedConst.MobileConfigField.NETWORK_RESTRICTION));
        assertEquals("true", config.getConfig(SharedConst.MobileConfigField.ENABLE_AUTO_SYNC).toLowerCase());
    }
}
