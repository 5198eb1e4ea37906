package com.melnofen.android.bbstudent;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.melnofen.android.bblearnshared.service.LoginService;
import com.melnofen.android.bblearnshared.service.ServiceManagerBase;
import com.melnofen.android.bblogout.LogoutActivity;
import com.melnofen.android.bblogin.activity.LoginActivity;
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;
import com.melnofen.mobile.shared.model.credential.bean.SharedCredentialsBean;
import com.melnofen.mobile.shared.service.BBSharedCredentialService;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The "logout" component (LogoutComponent, LogoutActivity), reached as a student does: on the stream, the bottom
 * bar's "more" item opens the more-options sheet, whose log-out entry opens the component; its dialog asks to
 * confirm, the student taps log out; the sign-out runs (LogoutDataProviderImpl: the core's session ends), the
 * screen closes and the app starts its launcher again, which shows the login screen (the institution search).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")  // the whole more sheet on one screen
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LogoutComponentTest {

    @Test
    public void theLogoutComponentSignsOutToTheLoginScreen() throws Exception {
        AppDriver driver = new AppDriver(new File("target/screens/logout-component"));
        Activity home = driver.logInAsSampleStudent();
        assertNotNull(home);
        LoginService login = ServiceManagerBase.getInstance().get(LoginService.class);
        assertTrue(login.isUserLoggedIn());
        assertTrue("not signed in to the core", signedIn());

        driver.settle(3000);
        Activity logout = driver.openFromMoreMenu(home, home.getString(R.string.bbstudent_menu_logout));
        assertTrue(String.valueOf(logout), logout instanceof LogoutActivity);
        driver.settle(1000);

        BbKitAlertDialog dialog = (BbKitAlertDialog) AppDriver.find(((FragmentActivity) logout).getSupportFragmentManager(), BbKitAlertDialog.class);
        assertNotNull("no log-out dialog", dialog);
        driver.screenshot(logout, "logout-dialog");
        String asked = AppDriver.textUnder(dialog.getDialog().getWindow().getDecorView());
        assertTrue(asked, asked.contains(logout.getString(com.melnofen.android.bblogout.R.string.bblogout_dialog_message)));
        Application app = RuntimeEnvironment.getApplication();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // what the app started before
        }
        driver.tap(dialog.getDialog().findViewById(com.melnofen.mobile.android.bbkit.R.id.btn_dialog_primary));
        assertTrue("the log-out screen did not close", driver.waitFor(logout::isFinishing, 10000));

        // the core's session is gone, and the app's
        assertFalse("still signed in to the core", signedIn());
        assertFalse(login.isUserLoggedIn());

        // the launcher, started again from the application, goes on to the login component
        Intent launch = shadowOf(app).getNextStartedActivity();
        assertNotNull("log out started nothing", launch);
        Activity shown = driver.start(launch);
        Activity loginScreen = null;
        for (int step = 0; step < 5 && loginScreen == null; step++) {
            Intent next = AppDriver.nextStarted(shown);
            if (next != null && next.getComponent() == null && driver.allowPermissions(shown)) {
                next = AppDriver.nextStarted(shown);
            }
            assertNotNull("nothing started after " + shown.getClass().getSimpleName(), next);
            shown = driver.start(next);
            if (shown instanceof LoginActivity) {
                loginScreen = shown;
            }
        }
        assertNotNull("the login screen did not show again", loginScreen);
        Activity again = loginScreen;
        assertTrue(driver.waitFor(() -> ((LoginActivity) again).loginFragment.institutionSearchView.isShown(), 10000));
        driver.screenshot(loginScreen, "login-again");
    }

    /** Whether the core holds a session: its credentials carry a session cookie. */
    private static boolean signedIn() {
        SharedCredentialsBean credentials = ServiceManager.getInstance().get(BBSharedCredentialService.class).getMyCredentials();
        return credentials != null && credentials.getCookies() != null && credentials.getCookies().contains("expires:");
    }
}
