package com.melnofen.android.bbstudent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.melnofen.android.appkit.AppKit;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.bbstudent.navigation.MenuProviderImpl;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

/**
 * The help screen: on the about screen the user taps "terms of use"; the help component opens with
 * that title and loads the terms-of-use page that the core's server-driven parameters name
 * (stubs/bbmobile/sample-data.sql, server_params). The navigation activity the app opens after login
 * has no way to the about screen (see SettingsTest), so, as a last resort, the test opens the "about"
 * component as the app's menu provider builds it (MenuProviderImpl.COMPONENT_ABOUT, AppKit navigator).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HelpTest {

    @Test
    public void termsOfUseOnTheAboutScreenOpenTheHelpPageOfTheServerParameters() throws Exception {
        AppDriver driver = new AppDriver(new File("target/screens/help"));
        Activity home = driver.logInAsSampleStudent();
        assertNotNull(home);

        // last resort (no route from the legacy navigation): the menu provider's about link
        String uri = ComponentURI.obtain().append(MenuProviderImpl.COMPONENT_ABOUT).build();
        AppKit.getInstance().getNavigator().open((FragmentActivity) home, uri);
        Intent intent = AppDriver.nextStarted(home);
        assertNotNull("the navigator started nothing for " + uri, intent);
        Activity about = driver.start(intent);
        driver.settle(3000);
        driver.screenshot(about, "about");

        String terms = about.getString(R.string.bbstudent_settings_terms_of_use);
        TextView row = null;
        for (TextView text : AppDriver.viewsOf(about.getWindow().getDecorView(), TextView.class)) {
            if (terms.contentEquals(text.getText()) && text.isShown()) {
                row = text;
            }
        }
        assertNotNull(AppDriver.textShown(about), row);
        driver.tap((View) row.getParent());
        Intent helpIntent = AppDriver.nextStarted(about);
        assertNotNull("the terms-of-use row started nothing", helpIntent);
        Activity help = driver.start(helpIntent);
        driver.settle(3000);
        driver.screenshot(help, "help");

        // the page's title is the entry's name, and the page is the one the sample data names
        String shown = AppDriver.textShown(help);
        assertTrue(shown, shown.contains(terms));
        WebView web = AppDriver.viewsOf(help.getWindow().getDecorView(), WebView.class).get(0);
        assertEquals("https://help.learn.example/legal/terms-of-use.html", Shadows.shadowOf(web).getLastLoadedUrl());
    }
}
