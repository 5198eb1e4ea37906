package com.melnofen.android.bbstudent;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.melnofen.android.appkit.navigation.controls.BbKitBottomNavigationView;
import com.melnofen.android.bbgrades.student.GradesFragment;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * On a course's overview (opened from the stream), the sample student taps the bottom bar's grades item:
 * the "grades" component (MenuProviderImpl.COMPONENT_GRADES, GradesFragment) opens on the current term, Fall
 * 2026, and lists the student's courses from the sample data, Introduction to Marine Biology with its overall
 * grade, 17 / 20, and
 * Maritime History; not Applied Statistics, which jordan.lee does not take. Its view made anew over the
 * same fragment lists them again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GradesComponentTest {

    @Test
    public void theBottomBarsGradesItemListsTheCoursesWithTheirGrades() throws Exception {
        AppDriver driver = new AppDriver(new File("target/screens/grades-component"));
        Activity overview = CourseOverviewTest.openOverview(driver);
        driver.screenshot(overview, "overview");

        // the appkit bottom bar: stream, course, calendar, grades, more
        BbKitBottomNavigationView bar = overview.findViewById(com.melnofen.android.appkit.R.id.bottom_nav);
        String caption = overview.getString(R.string.bbstudent_menu_grades);
        View grades = null;
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (AppDriver.textUnder(bar.getChildAt(i)).contains(caption)) {
                grades = bar.getChildAt(i);
            }
        }
        assertNotNull("no grades item in the bottom bar:\n" + AppDriver.textUnder(bar), grades);
        driver.tap(grades);
        driver.waitFor(() -> Shadows.shadowOf(overview).peekNextStartedActivity() != null, 5000);
        Intent opened = AppDriver.nextStarted(overview);
        assertNotNull("the grades item started nothing", opened);
        Activity screen = driver.start(opened);
        driver.settle(3000);
        driver.drawFrames(screen, 2000);
        driver.screenshot(screen, "grades");

        Fragment fragment = AppDriver.find(((FragmentActivity) screen).getSupportFragmentManager(), GradesFragment.class);
        assertNotNull("no grades component in " + opened, fragment);
        String shown = AppDriver.textUnder(fragment.getView());
        assertTrue(shown, shown.contains("Fall 2026"));
        assertTrue(shown, shown.contains("Introduction to Marine Biology"));
        assertTrue(shown, shown.contains("17 / 20"));
        assertTrue(shown, shown.contains("Maritime History"));
        assertTrue(shown, !shown.contains("Applied Statistics"));

        // its view made anew over the same fragment, as on a return from the back stack: the new
        // view lists the courses again
        androidx.fragment.app.FragmentManager manager = fragment.getParentFragmentManager();
        manager.beginTransaction().detach(fragment).commitNow();
        manager.beginTransaction().attach(fragment).commitNow();
        driver.settle(3000);
        driver.drawFrames(screen, 2000);
        shown = AppDriver.textUnder(fragment.getView());
        assertTrue(shown, shown.contains("Introduction to Marine Biology"));
        assertTrue(shown, shown.contains("Maritime History"));
    }
}
