package com.melnofen.android.bbstudent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.hardware.biometrics.BiometricManager;
import android.view.View;

import com.melnofen.android.bbtouchid.view.TouchIDLayout;
import com.melnofen.mobile.android.bbfoundation.BbBaseApplication;
import com.melnofen.mobile.android.bbkit.view.BbKitSwitch;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;

/**
 * On a device with an enrolled fingerprint (Robolectric's biometric shadow: a strong biometric that can
 * authenticate, the USE_BIOMETRIC permission granted), the sample student, logged in, opens the biometric
 * login screen ("touch_id") from the settings and turns its switch on: the screen shows the switch, off at first, and the
 * app stores the choice under "touch_id_authenticate", which the login screen reads.
 *
 * Route: from a course's overview, the bottom bar's "more" sheet opens the settings, whose General group lists
 * the biometric login entry (SettingDataProviderImpl) when the device can show the biometric dialog and the
 * app holds a "touch_id_authenticate" choice; the entry opens "touch_id". That choice (off) is written when the
 * login offers the fingerprint (the "login" component's LoginActivity.loginSucceeded) and the student declines.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TouchIdTest {

    @Test
    public void theBiometricLoginSwitchTurnsFingerprintLoginOn() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        BiometricManager biometrics = app.getSystemService(BiometricManager.class);
        ShadowBiometricManager sensor = Shadow.extract(biometrics);
        sensor.setCanAuthenticate(true);
        sensor.setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG);
        shadowOf(app).grantPermissions("android.permission.USE_BIOMETRIC");

        AppDriver driver = new AppDriver(new File("target/screens/touch-id"));
        Activity settings = SettingsTest.openSettings(driver, false);
        Activity screen = SettingsTest.openEntry(driver, settings, app.getString(R.string.bbstudent_settings_biometric_login));
        driver.settle(2000);
        driver.screenshot(screen, "touch-id");

        // the fingerprint can be used: the switch shows, not the way to the device's settings
        TouchIDLayout content = screen.findViewById(com.melnofen.android.bbtouchid.R.id.push_notification_setting_layout);
        assertNotNull(AppDriver.textShown(screen), content);
        assertEquals(View.VISIBLE, content.getVisibility());
        assertEquals(View.GONE, screen.findViewById(com.melnofen.android.bbtouchid.R.id.touch_id_go_to_setting_container).getVisibility());
        assertFalse(screen.findViewById(com.melnofen.android.bbtouchid.R.id.touch_id_failure_status).isShown());
        BbKitSwitch toggle = content.findViewById(com.melnofen.android.bbtouchid.R.id.enable_touch_id);
        assertFalse(toggle.isChecked());

        driver.tap(toggle);
        driver.screenshot(screen, "touch-id-on");
        assertTrue(toggle.isChecked());
        assertTrue(BbBaseApplication.getInstance().getAndroidPrefs().getBoolean("touch_id_authenticate"));
    }
}
