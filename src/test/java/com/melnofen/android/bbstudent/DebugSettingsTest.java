package com.melnofen.android.bbstudent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;

import androidx.fragment.app.FragmentActivity;

import com.melnofen.android.appkit.AppKit;
import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.android.bbdebugsetting.DebugSettingSingleChoiceListFragment;
import com.melnofen.android.bbdebugsetting.R;
import com.melnofen.android.bbdebugsetting.view.DebugSettingDialog;
import com.melnofen.android.bblogin.LoginComponent;
import com.melnofen.android.bbstudent.featurelist.BbFeatureListManager;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The debug settings screen ("debug-settings"), logged in as the sample student: it lists its groups (mBaaS,
 * Test Switch, Prompt for Review, Offline, RN Debug, Button Items, App Info), App Info with the student's user
 * name and school (jordan.lee, Harbor State University). Turning "Disable Offline" on and leaving the screen
 * keeps the switch, and the app then counts the offline feature as off.
 *
 * Route: the one caller of this component is the "login" component's debug button (LoginFragment
 * .onDebugSettingClick, shown only in debug builds: StudentApplication.isDebug() is false); this launcher's
 * login screen (LoginNativeFragmentStudent) shows no such button, and no screen after login opens it. So, as a
 * last resort, the test opens the component from the stream as that button does: the URI of
 * LoginComponent.DebugSetting.toComponentUri() through the AppKit navigator.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DebugSettingsTest {

    @Test
    public void theDebugSettingsListTheirGroupsAndKeepASwitch() throws Exception {
        AppDriver driver = new AppDriver(new File("target/screens/debug-settings"));
        Activity home = driver.logInAsSampleStudent();
        assertNotNull(home);
        assertTrue(BbFeatureListManager.isOfflineEnabled());
        AppKit.getInstance().getNavigator().open((FragmentActivity) home, LoginComponent.DebugSetting.toComponentUri());
        Intent opened = AppDriver.nextStarted(home);
        assertNotNull("the navigator started nothing", opened);
        assertEquals("debug-settings", opened.getStringExtra("component_name"));
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(opened.getComponent().getClassName()).asSubclass(Activity.class), opened).setup();
        Activity screen = controller.get();
        driver.settle(3000);
        driver.screenshot(screen, "debug-settings");

        // what the list shows, row by row as it scrolls
        ExpandableListView list = screen.findViewById(R.id.bbdebugsetting_main_container);
        StringBuilder shown = new StringBuilder();
        CompoundButton disableOffline = null;
        for (int position = 0; position < list.getCount(); position++) {
            list.setSelection(position);
            driver.settle(100);
            View row = list.getChildAt(position - list.getFirstVisiblePosition());
            String text = AppDriver.textUnder(row);
            shown.append(text);
            if (text.contains("Disable Offline")) {
                disableOffline = AppDriver.viewsOf(row, CompoundButton.class).get(0);
            }
        }
        for (String expected : new String[] {"mBaaS", "Test Switch", "Prompt for Review", "Offline", "RN Debug",
                "Button Items", "App Info", "UserName", "jordan.lee", "SchoolName", "Harbor State University"}) {
            assertTrue(expected + " not in:\n" + shown, shown.toString().contains(expected + "\n"));
        }

        assertNotNull("no Disable Offline switch:\n" + shown, disableOffline);
        assertFalse(disableOffline.isChecked());
        driver.tap(disableOffline);
        driver.screenshot(screen, "offline-disabled");
        assertTrue(disableOffline.isChecked());
        controller.pause();
        driver.settle(500);
        assertTrue(BbBaseApplication.getInstance().getAndroidPrefs().getBoolean("key_offline_disabled"));
        assertFalse("the offline feature still counts as on", BbFeatureListManager.isOfflineEnabled());

        // a button item shows its progress dialog, titled after the item
        controller.resume();
        driver.settle(500);
        Button backup = null;
        for (int position = 0; position < list.getCount() && backup == null; position++) {
            list.setSelection(position);
            driver.settle(100);
            View row = list.getChildAt(position - list.getFirstVisiblePosition());
            if (AppDriver.textUnder(row).contains("Click button to backup data")) {
                backup = AppDriver.viewsOf(row, Button.class).get(0);
            }
        }
        assertNotNull("no Data backup button", backup);
        driver.tap(backup);
        driver.settle(1000);
        driver.screenshot(screen, "data-backup");
        DebugSettingDialog dialog = (DebugSettingDialog) AppDriver.find(((FragmentActivity) screen).getSupportFragmentManager(), DebugSettingDialog.class);
        assertNotNull("no progress dialog", dialog);
        assertTrue(dialog.getDialog().isShowing());
        String shownInDialog = AppDriver.textUnder(dialog.getDialog().getWindow().getDecorView());
        assertTrue(shownInDialog, shownInDialog.contains("Data backup\n"));

        // back right after a pick in the Predefined list closes the list, and the delayed close then does nothing
        androidx.fragment.app.FragmentManager fm = ((FragmentActivity) screen).getSupportFragmentManager();
        list.setSelection(0);
        driver.settle(100);
        assertTrue(AppDriver.tapRow(list, "Predefined"));
        driver.settle(500);
        assertTrue(AppDriver.tapRow(AppDriver.find(fm, DebugSettingSingleChoiceListFragment.class).requireView(), "product"));
        screen.onBackPressed();
        driver.settle(1000);
        assertNull(AppDriver.find(fm, DebugSettingSingleChoiceListFragment.class));

        // the pick keeps the settings' rows, also after the screen was paused
        list.setSelection(0);
        driver.settle(100);
        assertTrue(AppDriver.textUnder(list), AppDriver.textUnder(list).contains("Predefined"));

        // after a pick that closes the list, back leaves the screen
        assertTrue(AppDriver.tapRow(list, "Predefined"));
        driver.settle(500);
        assertTrue(AppDriver.tapRow(AppDriver.find(fm, DebugSettingSingleChoiceListFragment.class).requireView(), "product"));
        driver.settle(1000);
        screen.onBackPressed();
        assertTrue("back stayed on the settings", screen.isFinishing());
    }
}
