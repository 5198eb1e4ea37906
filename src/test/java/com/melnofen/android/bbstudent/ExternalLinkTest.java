package com.melnofen.android.bbstudent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.melnofen.android.appkit.navigation.activity.ComponentActivity;
import com.melnofen.android.bbstudent.launch.ExternalUrlHandlerActivityImpl;
import com.melnofen.android.bbstudent.launch.LaunchActivityImpl;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The sample student, logged in and on the stream, opens a link to a course from outside the app
 * ("bbstudent://course/_c101_1/outline", as a browser or a mail would hand it to the system): the
 * manifest's filter routes it to ExternalUrlHandlerActivityImpl, which hands the launcher the link's
 * component (DeepLinkingHelper: the course timeline, then the course's overview); the launcher finds the
 * stored login (and the terms of use the login agreed to, which the core keeps) and opens them: the overview
 * of the linked course, titled Introduction to Marine Biology, with its grade and its instructor. A link to
 * the course's discussions ("bbstudent://course/_c101_1/discussion", which names no role) shows its discussion board.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExternalLinkTest {

    @Test
    public void aCourseLinkOpensThatCoursesOverview() throws Exception {
        AppDriver driver = new AppDriver(new File("target/screens/external-link"));
        Activity home = driver.logInAsSampleStudent();
        assertNotNull(home);
        driver.screenshot(home, "stream");

        // the system picks the activity whose intent filter takes the link
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("bbstudent://course/_c101_1/outline"));
        link.addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo handler = home.getPackageManager().resolveActivity(link, 0);
        assertNotNull("no activity takes the link", handler);
        assertEquals(ExternalUrlHandlerActivityImpl.class.getName(), handler.activityInfo.name);
        link.setClassName(handler.activityInfo.packageName, handler.activityInfo.name);
        Activity external = driver.start(link);

        // it hands the link's component to the launcher, which finds the stored login and opens it
        Intent launch = AppDriver.nextStarted(external);
        assertNotNull(launch);
        assertEquals(LaunchActivityImpl.class.getName(), launch.getComponent().getClassName());
        Activity launcher = driver.start(launch);
        driver.waitFor(() -> Shadows.shadowOf(launcher).peekNextStartedActivity() != null, 20000);
        Activity shown = launcher;
        // the navigation opens the link's components one over the other: the last shows the course
        for (int step = 0; step < 4 && !AppDriver.textShown(shown).contains("Aiko Nakamura"); step++) {
            Activity from = shown;
            driver.waitFor(() -> Shadows.shadowOf(from).peekNextStartedActivity() != null, 10000);
            Intent next = AppDriver.nextStarted(from);
            if (next == null) {
                break;
            }
            shown = driver.start(next);
            Activity screen = shown;
            driver.drawFramesUntil(screen, () -> AppDriver.textShown(screen).contains("Aiko Nakamura"), 10000);
        }
        driver.screenshot(shown, "course");
        String text = AppDriver.textShown(shown);
        // Introduction to Marine Biology's current grade and instructor
        assertTrue(text, text.contains("17 / 20"));
        assertTrue(text, text.contains("Aiko Nakamura"));
        // titled with the course's name, from the loaded overview (the link's URI carries only the course id)
        assertEquals("Introduction to Marine Biology", ((ComponentActivity<?>) shown).getToolbar().getTitleTv().getText().toString());

        // the link handler started with no link at all closes and opens nothing
        while (AppDriver.nextStarted(shown) != null) {
            // what the link opened before
        }
        Intent empty = new Intent(Intent.ACTION_VIEW);
        empty.setClassName(handler.activityInfo.packageName, handler.activityInfo.name);
        Activity none = driver.start(empty);
        assertTrue(none.isFinishing());
        assertNull(AppDriver.nextStarted(none));

        // a link to the course's discussions, which names no role: the course's discussion board shows
        Intent discussions = new Intent(Intent.ACTION_VIEW, Uri.parse("bbstudent://course/_c101_1/discussion"));
        discussions.setClassName(handler.activityInfo.packageName, handler.activityInfo.name);
        Activity board = driver.start(AppDriver.nextStarted(driver.start(discussions)));
        for (int step = 0; step < 5 && !AppDriver.textShown(board).contains("Protecting coral reefs"); step++) {
            Activity from = board;
            driver.waitFor(() -> Shadows.shadowOf(from).peekNextStartedActivity() != null, 20000);
            Intent next = AppDriver.nextStarted(from);
            if (next == null) {
                break;
            }
            board = driver.start(next);
            Activity screen = board;
            driver.drawFramesUntil(screen, () -> AppDriver.textShown(screen).contains("Protecting coral reefs"), 10000);
        }
        driver.screenshot(board, "discussions");
        assertTrue(AppDriver.textShown(board), AppDriver.textShown(board).contains("Protecting coral reefs"));
    }
}
