package com.melnofen.android.bbstudent;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.hardware.biometrics.BiometricManager;
import android.view.View;

import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.mobile.android.bbkit.view.BbKitBadgeView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;

/**
 * The sample student logs in on a device with a fingerprint sensor, declining fingerprint login: the login screen asks the core for the school's banner image (sample data:
 * institution_banner, a file of the store's folder) and keeps it, its path in the preference banner_image_path.
 * The app opened again while signed in asks the core for the messages' unread count: the more sheet's messages
 * entry shows it, the conversations with a message to the student that is still unread in the store.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UnreadCountAndBannerTest {

    @Test
    public void theBannerIsKeptAndTheMoreSheetShowsTheUnreadCount() throws Exception {
        // a device with a fingerprint sensor: after the login the screen offers fingerprint login, which the driver
        // declines; the login screen then fetches the banner
        android.app.Application app = RuntimeEnvironment.getApplication();
        ShadowBiometricManager sensor = Shadow.extract(app.getSystemService(BiometricManager.class));
        sensor.setCanAuthenticate(true);
        sensor.setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG);
        shadowOf(app).grantPermissions("android.permission.USE_BIOMETRIC");
        File files = app.getFilesDir();
        File banner = new File(files, "files/branding/harbor-state-banner.png");
        banner.getParentFile().mkdirs();
        byte[] image = "\u0089PNG harbor state banner".getBytes();
        Files.write(banner.toPath(), image);
        AppDriver driver = new AppDriver(new File("target/screens/unread-count-banner"));
        assertNotNull(driver.logInAsSampleStudent());

        // the banner: the login screen fetched it through the core after the login
        driver.waitFor(() -> !BbBaseApplication.getInstance().getAndroidPrefs().getString("banner_image_path").isEmpty(), 10000);
        String kept = BbBaseApplication.getInstance().getAndroidPrefs().getString("banner_image_path");
        assertArrayEquals("banner_image_path: " + kept, image, Files.readAllBytes(new File(kept).toPath()));

        // the app opened again while signed in: the messages' unread count on the more sheet's messages entry
        Activity launcher = driver.launch();
        driver.allowPermissions(launcher);
        driver.waitFor(() -> shadowOf(launcher).peekNextStartedActivity() != null, 20000);
        Activity home = driver.start(AppDriver.nextStarted(launcher));
        driver.settle(3000);
        View messages = driver.moreMenuRow(home, home.getString(R.string.bbstudent_menu_message));
        driver.screenshot(home, "more-sheet");
        int unread;
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(new File(files, "bbmobile-store.sqlite").getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor c = db.rawQuery("SELECT COUNT(DISTINCT thread_id) FROM messages WHERE to_user = 'u-100' AND is_read = 0", null)) {
            c.moveToFirst();
            unread = c.getInt(0);
        }
        assertEquals(3, unread);
        BbKitBadgeView badge = messages.findViewById(com.melnofen.android.appkit.R.id.badge_count_more_menu);
        assertEquals(AppDriver.textUnder(messages), String.valueOf(unread), badge.badgeTextView.getText().toString());
    }
}
