package com.melnofen.android.bbstudent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

/**
 * The help pages, reached as a student does: on a course's overview (a component screen) the bottom bar's
 * "more" item opens the more-options sheet. Its help entry opens the help component on the app's help
 * center, the page the core's server-driven parameters name (stubs/bbmobile/sample-data.sql, server_params:
 * NEED_HELP_PAGE_URL). Its about entry opens the about screen, whose "terms of use" row opens the help
 * component with that title on the terms-of-use page (TERM_OF_USE_URL).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HelpTest {

    /** The last loaded page of the first web view of the screen, once it loaded one. */
    private static String page(AppDriver driver, Activity screen) {
        WebView web = AppDriver.viewsOf(screen.getWindow().getDecorView(), WebView.class).get(0);
        driver.waitFor(() -> Shadows.shadowOf(web).getLastLoadedUrl() != null, 5000);
        return Shadows.shadowOf(web).getLastLoadedUrl();
    }

    @Test
    public void theMoreSheetOpensTheHelpCenterAndTheAboutScreensTermsOfUse() throws Exception {
        AppDriver driver = new AppDriver(new File("target/screens/help"));
        Activity overview = CourseOverviewTest.openOverview(driver);

        // the more sheet's help entry: the app's help center
        Activity helpCenter = driver.openFromMoreMenu(overview, overview.getString(R.string.bbstudent_settings_help));
        assertNotNull("the more sheet's help entry started nothing", helpCenter);
        driver.settle(3000);
        driver.screenshot(helpCenter, "help-center");
        String shown = AppDriver.textShown(helpCenter);
        assertTrue(shown, shown.contains(helpCenter.getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_menu_help_center)));
        assertEquals("https://help.learn.example/student/en/", page(driver, helpCenter));
        helpCenter.finish();
        driver.settle(500);

        // the more sheet's about entry, then its terms-of-use row
        Activity about = driver.openFromMoreMenu(overview, overview.getString(R.string.bbstudent_settings_about));
        assertNotNull("the more sheet's about entry started nothing", about);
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
        driver.waitFor(() -> Shadows.shadowOf(about).peekNextStartedActivity() != null, 5000);
        Intent helpIntent = AppDriver.nextStarted(about);
        assertNotNull("the terms-of-use row started nothing", helpIntent);
        Activity help = driver.start(helpIntent);
        driver.settle(3000);
        driver.screenshot(help, "terms-of-use");

        // the page's title is the entry's name, and the page is the one the sample data names
        shown = AppDriver.textShown(help);
        assertTrue(shown, shown.contains(terms));
        assertEquals("https://help.learn.example/legal/terms-of-use.html", page(driver, help));
    }
}
