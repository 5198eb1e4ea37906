package com.melnofen.android.bbstudent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.platform.app.InstrumentationRegistry;

import com.melnofen.android.bblearncourses.fragment.CourseOutlineViewPagerFragmentWithLoading;
import com.melnofen.android.bblearnshared.layer.LayerConductor;
import com.melnofen.android.bblearnstream.fragment.StreamFragmentWithLoading;
import com.melnofen.android.bblearnshared.navigation.activity.NavigationActivityBase;
import com.melnofen.android.bbstudentshared.activity.ExternalUriHandlerActivityStudent;
import com.melnofen.android.bbstudentshared.activity.LaunchActivityStudent;
import com.melnofen.android.bbstudentshared.login.activity.LoginActivityStudent;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The sample student, logged in and on the stream, opens a link to a course from outside the app
 * ("bbstudent://course/_c101_1/outline", as a browser or a mail would hand it to the system): the
 * manifest's filter routes it to ExternalUriHandlerActivityStudent, which hands it to the launcher;
 * the launcher finds the stored login, and the navigation activity, brought back to the top, opens the
 * linked course over the stream: Introduction to Marine Biology's outline with its sample items.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExternalLinkTest {

    @Test
    public void aCourseLinkOpensThatCourseOverTheStream() throws Exception {
        AppDriver driver = new AppDriver(new File("target/screens/external-link"));
        Activity home = driver.logInAsSampleStudent();
        assertNotNull(home);
        driver.screenshot(home, "stream");

        // the system picks the activity whose intent filter takes the link
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("bbstudent://course/_c101_1/outline"));
        link.addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo handler = home.getPackageManager().resolveActivity(link, 0);
        assertNotNull("no activity takes the link", handler);
        assertEquals(ExternalUriHandlerActivityStudent.class.getName(), handler.activityInfo.name);
        link.setClassName(handler.activityInfo.packageName, handler.activityInfo.name);
        Activity external = driver.start(link);

        // it hands the link to the launcher, which asks the login screen (the user is logged in)
        Intent launch = AppDriver.nextStarted(external);
        assertNotNull(launch);
        assertEquals(LaunchActivityStudent.class.getName(), launch.getComponent().getClassName());
        Activity launcher = driver.start(launch);
        Intent loginRequest = AppDriver.nextStarted(launcher);
        assertNotNull(loginRequest);
        assertEquals(LoginActivityStudent.class.getName(), loginRequest.getComponent().getClassName());
        Activity login = driver.start(loginRequest);
        assertTrue("the login screen did not go on with the stored login", driver.waitFor(login::isFinishing, 20000));
        driver.deliverResult(launcher, loginRequest, login);

        // the launcher brings the navigation activity back to the top with the link: as the system
        // does for a single-top activity that runs already, the intent goes to its onNewIntent
        Intent target = AppDriver.nextStarted(launcher);
        assertNotNull(target);
        assertEquals(home.getClass().getName(), target.getComponent().getClassName());
        assertTrue((target.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0);
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(home, target);
        driver.settle(300);
        AppDriver.createSurfaces(home);
        driver.drawFrames(home, 2000);
        driver.settle(3000);
        driver.screenshot(home, "course");

        LayerConductor conductor = NavigationActivityBase.getLayerConductor();
        Fragment course = conductor.getTopLayer().getFragment();
        assertTrue(String.valueOf(course), course instanceof CourseOutlineViewPagerFragmentWithLoading);
        assertEquals("_c101_1", course.getArguments().getString("extra_course_id"));
        // the stream, the default layer, stays below the linked course
        assertEquals(2, conductor.getLayers().size());
        assertTrue(String.valueOf(conductor.getLayers()), conductor.getLayers().get(0).getFragment() instanceof StreamFragmentWithLoading);
        String shown = textUnder(course.getView());
        assertTrue(shown, shown.contains("Week 1: The Ocean as a System"));
        assertTrue(shown, shown.contains("Lab report 1: Plankton sampling"));
        assertTrue(shown, !shown.contains("Essay 1: The Hanseatic League"));
    }

    /** The text of every TextView under {@code root}, one a line. */
    private static String textUnder(View root) {
        StringBuilder shown = new StringBuilder();
        for (TextView text : AppDriver.viewsOf(root, TextView.class)) {
            shown.append(text.getText()).append('\n');
        }
        return shown.toString();
    }
}
