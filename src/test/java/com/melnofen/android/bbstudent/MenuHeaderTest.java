package com.melnofen.android.bbstudent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.melnofen.android.bblearnshared.navigation.activity.NavigationActivityBase;
import com.melnofen.android.bblearnshared.service.LoginService;
import com.melnofen.android.bblearnshared.service.ServiceManagerBase;
import com.melnofen.android.bbstudentshared.login.activity.LoginActivityStudent;
import com.melnofen.android.bbstudentshared.util.BbFeatureUtil;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The navigation menu's header button: the sample school's feature list does not turn the planner on,
 * so the button logs out; the user taps it, confirms in the log-out dialog, and the app ends the session
 * and shows the login screen again.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MenuHeaderTest {

    @Test
    public void theHeaderButtonLogsOutToTheLoginScreen() throws Exception {
        AppDriver driver = new AppDriver(new File("target/screens/menu-header"));
        Activity home = driver.logInAsSampleStudent();
        assertNotNull(home);
        LoginService login = ServiceManagerBase.getInstance().get(LoginService.class);
        assertTrue(login.isUserLoggedIn());
        // the sample data names no planner feature: the header's right button is the log-out button
        assertFalse(BbFeatureUtil.isPlannerEnabled());

        ListView menu = ((NavigationActivityBase) home).getMenuListView();
        View header = menu.getAdapter().getView(0, null, menu);
        View button = header.findViewById(com.melnofen.android.bbstudentshared.R.id.navigation_logout_button);
        assertNotNull(button);
        assertTrue(button.hasOnClickListeners());
        driver.screenshot(home, "menu");

        driver.tap(button);
        driver.settle(500);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no log-out dialog", dialog);
        assertTrue(dialog.isShowing());
        // no submission of the sample student waits in the upload queue: the plain confirmation shows
        android.widget.TextView message = dialog.findViewById(com.melnofen.android.bbstudentshared.R.id.logout_main_content);
        assertEquals(home.getString(com.melnofen.android.bbstudentshared.R.string.navigation_are_you_sure_log_out),
                message.getText().toString());
        driver.tap(dialog.findViewById(com.melnofen.android.bblearnshared.R.id.positive_button));
        driver.settle(1500);

        // the session has ended and the navigation activity closed
        assertFalse(login.isUserLoggedIn());
        assertTrue(home.isFinishing());

        // the launch screen it starts goes on to the login screen
        Activity shown = home;
        Activity loginScreen = null;
        for (int step = 0; step < 5 && loginScreen == null; step++) {
            Intent next = AppDriver.nextStarted(shown);
            if (next != null && next.getComponent() == null && driver.allowPermissions(shown)) {
                next = AppDriver.nextStarted(shown);
            }
            assertNotNull("nothing started after " + shown.getClass().getSimpleName(), next);
            shown = driver.start(next);
            if (shown instanceof LoginActivityStudent) {
                loginScreen = shown;
            }
        }
        assertNotNull("the login screen did not show again", loginScreen);
        driver.settle(1000);
        driver.screenshot(loginScreen, "login-again");
        assertNotNull(loginScreen.findViewById(com.melnofen.android.bblearnshared.R.id.login_button));
        assertTrue(loginScreen.findViewById(com.melnofen.android.bblearnshared.R.id.login_button).isShown());
    }
}
