package com.melnofen.android.bbstudent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.BatteryManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.melnofen.android.bbstudent.sessionexpiry.SessionExpireDialogActivity;
import com.melnofen.android.bbstudent.util.SessionManagementUtil;
import com.melnofen.android.bblogin.activity.LoginActivity;
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.shared.model.credential.bean.SharedCredentialsBean;
import com.melnofen.mobile.shared.service.BBSharedCredentialService;

import java.io.File;
import java.io.FileOutputStream;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * The sample student logs in at a school whose sessions end after five idle minutes and at most four minutes
 * after the login (the native core's session policy, set by bbmobile.sessionTimeout and
 * bbmobile.sessionMaxLifetime). The app's inactive-session check finds less than six minutes left of the
 * core's session cookie and shows the inactive-session dialog; its close button tells the core the student is
 * active, and the core's session lives on (a later expiry). The session lifetime check finds less left than
 * the core's warning time and shows the expired-session dialog; its log out button ends the core's session
 * and leads back to the login screen.
 * No screen the sample student reaches schedules these checks: only LaunchActivityImpl.toNavigation does, and
 * the manifest's launcher is LaunchActivityStudent. So the test schedules each worker as the app does
 * (SessionManagementUtil.initInactiveWorkManager), with WorkManager started by the manifest's startup provider and
 * the device's battery and network as WorkManager asks for them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SessionExpiryTest {

    @Test
    public void theSessionWarningsShowAndLogOutLeadsBackToTheLoginScreen() throws Exception {
        System.setProperty("bbmobile.sessionTimeout", "300");
        System.setProperty("bbmobile.sessionMaxLifetime", "240");
        try {
            AppDriver driver = new AppDriver(new File("target/screens/session-expiry"));
            Application app = RuntimeEnvironment.getApplication();
            // the device's battery (WorkManager runs the session work only while it is not low)
            app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 80)
                    .putExtra(BatteryManager.EXTRA_SCALE, 100));
            // (before the login: the launcher schedules the session checks once the user is in)
            assertNotNull(driver.logInAsSampleStudent());
            long expires = cookieExpiry();
            assertTrue("no session expiry in the core's cookie", expires > 0);

            // the inactive-session check (InactiveSessionTimeWorker): five minutes left of the session
            Activity inactive = driver.start(sessionDialog(driver, app, SessionManagementUtil.WORKMANAGER_TYPE.INACTIVE_SESSION_WORKMANAGER));
            View dialog = dialogOf(inactive, "inactive-dialog");
            String shown = AppDriver.viewsOf(dialog, TextView.class).stream().map(t -> t.getText() + "\n").collect(Collectors.joining());
            assertTrue(shown, shown.contains(app.getString(R.string.bbkit_inactive_session_popup_title)));
            assertTrue(shown, shown.contains(app.getString(R.string.bbkit_inactive_session_popup_description)));
            Thread.sleep(1100); // the cookie's expiry counts seconds
            driver.tap(dialog.findViewById(R.id.btn_dialog_primary));
            assertTrue(driver.waitFor(inactive::isFinishing, 5000));
            assertTrue("the core's session was not kept", driver.waitFor(() -> cookieExpiry() > expires, 5000));

            // the session lifetime check (SessionTimeWorker): four minutes of it left, less than the warning time
            Activity expiring = driver.start(sessionDialog(driver, app, SessionManagementUtil.WORKMANAGER_TYPE.ENFORCE_REAUTHENTICATION_WORKMANAGER));
            dialog = dialogOf(expiring, "expired-dialog");
            shown = AppDriver.viewsOf(dialog, TextView.class).stream().map(t -> t.getText() + "\n").collect(Collectors.joining());
            assertTrue(shown, shown.contains(app.getString(R.string.bbkit_expired_popup_title)));
            driver.tap(dialog.findViewById(R.id.btn_dialog_secondary));
            Intent launch = shadowOf(app).getNextStartedActivity();
            assertNotNull("log out started nothing", launch);
            assertTrue("still signed in to the core", driver.waitFor(() -> cookieExpiry() == 0, 5000));
            Activity launcher = driver.start(launch);
            driver.waitFor(() -> shadowOf(launcher).peekNextStartedActivityForResult() != null, 20000);
            Activity login = driver.start(AppDriver.nextStarted(launcher));
            assertTrue(String.valueOf(login), login instanceof LoginActivity);
            driver.screenshot(login, "login-again");
        } finally {
            System.clearProperty("bbmobile.sessionTimeout");
            System.clearProperty("bbmobile.sessionMaxLifetime");
        }
    }

    /** Schedules the session work as the app does, the device's network connected, and gives the dialog it starts. */
    private static Intent sessionDialog(AppDriver driver, Application app, SessionManagementUtil.WORKMANAGER_TYPE work) {
        while (shadowOf(app).getNextStartedActivity() != null) {
            // what the app started before
        }
        SessionManagementUtil.initInactiveWorkManager(work, 0);
        driver.settle(1000);
        // Robolectric tells no network listener (WorkManager's constraint) that the network is there
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        for (int capability : new int[] {NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED,
                NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED, NetworkCapabilities.NET_CAPABILITY_TRUSTED, NetworkCapabilities.NET_CAPABILITY_NOT_VPN}) {
            shadowOf(capabilities).addCapability(capability);
        }
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onCapabilitiesChanged(connectivity.getActiveNetwork(), capabilities);
        }
        assertTrue("no session dialog started", driver.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null, 15000));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SessionExpireDialogActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The "expires:" seconds of the core's session cookie, or 0 when signed out. */
    private static long cookieExpiry() {
        SharedCredentialsBean credentials = ServiceManager.getInstance().get(BBSharedCredentialService.class).getMyCredentials();
        String cookies = credentials == null ? "" : credentials.getCookies();
        int at = cookies.indexOf("expires:");
        return at < 0 ? 0 : Long.parseLong(cookies.substring(at + 8, cookies.indexOf(',', at)));
    }

    /** The window of the dialog the activity shows, saved as a screenshot. */
    private static View dialogOf(Activity activity, String name) throws Exception {
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
                View root = ((DialogFragment) fragment).getDialog().getWindow().getDecorView();
                Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                try (FileOutputStream out = new FileOutputStream(new File("target/screens/session-expiry", name + ".png"))) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                return root;
            }
        }
        throw new AssertionError("no dialog shown");
    }
}
