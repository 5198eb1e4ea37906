package com.melnofen.android.bbstudent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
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
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;

import com.melnofen.android.bbstudent.launch.LaunchActivityImpl;
import com.melnofen.android.bbstudent.sessionexpiry.InactiveSessionTimeWorker;
import com.melnofen.android.bbstudent.sessionexpiry.SessionExpireDialogActivity;
import com.melnofen.android.bbstudent.util.SessionManagementUtil;
import com.melnofen.android.bblogin.activity.LoginActivity;
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.shared.model.credential.bean.SharedCredentialsBean;
import com.melnofen.mobile.shared.service.BBSharedCredentialService;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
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
 * bbmobile.sessionMaxLifetime). The launcher (LaunchActivityImpl.toNavigation) then runs the session checks: less
 * than six minutes are left of the core's session cookie, so it shows the inactive-session dialog at once and
 * schedules the next inactive-session check (InactiveSessionTimeWorker) six minutes later; less of the session's
 * lifetime is left than the core's warning time, so it shows the expired-session dialog at once. The scheduled
 * check, run, shows the inactive-session dialog; its close button tells the core the student is active, and the
 * core's session lives on (a later expiry). The expired-session dialog's log out button ends the core's session
 * and leads back to the login screen.
 * WorkManager, started by the manifest's startup provider, counts the check's delay on the real clock, not on
 * Robolectric's, and work-testing's TestDriver works only with a WorkManager started by that library in place of
 * the provider; so the test sets the delay of the launcher's scheduled work to 0 (WorkManager.updateWork, the same
 * work) instead of waiting six minutes, with the device's battery and network as WorkManager asks for them.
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
            // (before the login: the launcher runs the session checks once the user is in)
            assertNotNull(driver.logInAsSampleStudent());
            long expires = cookieExpiry();
            assertTrue("no session expiry in the core's cookie", expires > 0);

            // what the launcher's session checks did: the two dialogs started at once, the next inactive-session check scheduled
            Intent inactiveAtOnce = null;
            Intent expired = null;
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (new ComponentName(app, SessionExpireDialogActivity.class).equals(next.getComponent())) {
                    if (next.hasExtra(LaunchActivityImpl.FROM)) {
                        inactiveAtOnce = next;
                    } else {
                        expired = next;
                    }
                }
            }
            assertNotNull("the launcher showed no inactive-session dialog", inactiveAtOnce);
            assertNotNull("the launcher showed no expired-session dialog", expired);
            List<WorkInfo> checks = SessionManagementUtil.getInactiveWorkManager().getWorkInfosByTag(SessionManagementUtil.WORKER_TAG_INACTIVE_SESSION).get();
            assertEquals(String.valueOf(checks), 1, checks.size());
            assertEquals(WorkInfo.State.ENQUEUED, checks.get(0).getState());
            assertEquals(SessionManagementUtil.SIX_MINUTES_IN_SECONDS * 1000L, checks.get(0).getInitialDelayMillis());

            // the scheduled inactive-session check: five minutes left of the session
            Activity inactive = driver.start(runNow(driver, app, checks.get(0)));
            View dialog = dialogOf(inactive, "inactive-dialog");
            String shown = AppDriver.viewsOf(dialog, TextView.class).stream().map(t -> t.getText() + "\n").collect(Collectors.joining());
            assertTrue(shown, shown.contains(app.getString(R.string.bbkit_inactive_session_popup_title)));
            assertTrue(shown, shown.contains(app.getString(R.string.bbkit_inactive_session_popup_description)));
            Thread.sleep(1100); // the cookie's expiry counts seconds
            driver.tap(dialog.findViewById(R.id.btn_dialog_primary));
            assertTrue(driver.waitFor(inactive::isFinishing, 5000));
            assertTrue("the core's session was not kept", driver.waitFor(() -> cookieExpiry() > expires, 5000));

            // the launcher's session lifetime check: four minutes of it left, less than the warning time
            Activity expiring = driver.start(expired);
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

    /** Runs the scheduled inactive-session check now, the device's network connected, and gives the dialog it starts. */
    private static Intent runNow(AppDriver driver, Application app, WorkInfo check) throws Exception {
        SessionManagementUtil.getInactiveWorkManager().updateWork(new OneTimeWorkRequest.Builder(InactiveSessionTimeWorker.class).setId(check.getId())
                .setConstraints(check.getConstraints()).addTag(SessionManagementUtil.WORKER_TAG_INACTIVE_SESSION).build()).get();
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
