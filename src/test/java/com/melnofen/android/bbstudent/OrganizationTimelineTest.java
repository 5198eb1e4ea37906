package com.melnofen.android.bbstudent;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.melnofen.android.bbcourse.timeline.CourseTimelineComponentFragment;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * On a course's overview (opened from the stream), the sample student taps the bottom bar's "more" item,
 * then the more sheet's organizations entry (MenuProviderImpl.COMPONENT_ORGANIZATIONS): the organization
 * timeline ("organization_timeline") opens under its organizations title and lists the student's
 * organization, the Harbor Sailing Club of the sample data, advised by Aiko Nakamura; none of the
 * student's courses (Introduction to Marine Biology, Maritime History) is listed there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrganizationTimelineTest {

    @Test
    public void theMoreSheetsOrganizationsEntryListsTheStudentsOrganization() throws Exception {
        AppDriver driver = new AppDriver(new File("target/screens/organization-timeline"));
        Activity overview = CourseOverviewTest.openOverview(driver);
        Activity timeline = driver.openFromMoreMenu(overview, overview.getString(R.string.bbstudent_menu_organization));
        assertNotNull("the more sheet's organizations entry started nothing", timeline);
        driver.settle(3000);
        driver.drawFrames(timeline, 2000);
        driver.screenshot(timeline, "organizations");

        Fragment fragment = AppDriver.find(((FragmentActivity) timeline).getSupportFragmentManager(), CourseTimelineComponentFragment.class);
        assertNotNull("no timeline fragment in " + timeline, fragment);
        String shown = AppDriver.textUnder(fragment.getView());
        assertTrue(shown, AppDriver.textShown(timeline).contains(
                timeline.getString(com.melnofen.android.bbcourse.R.string.bbcourse_timeline_title_organization)));
        assertTrue(shown, shown.contains("Harbor Sailing Club"));
        assertTrue(shown, shown.contains("Aiko Nakamura"));
        assertTrue(shown, !shown.contains("Introduction to Marine Biology"));
        assertTrue(shown, !shown.contains("Maritime History"));
    }
}
