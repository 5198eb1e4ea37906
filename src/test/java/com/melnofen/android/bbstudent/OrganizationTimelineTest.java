package com.melnofen.android.bbstudent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.bbcourse.timeline.CourseTimelineComponentFragment;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * On a course's overview (opened from the stream), the sample student taps the bottom bar's "more" item,
 * then the more sheet's organizations entry (MenuProviderImpl.COMPONENT_ORGANIZATIONS): the organization
 * timeline ("organization_timeline") opens under its organizations title and lists the student's
 * organization, the Harbor Sailing Club of the sample data, advised by Aiko Nakamura; none of the
 * student's courses (Introduction to Marine Biology, Maritime History) is listed there. A tap on the club's card
 * opens its overview ("course_overview", as an organization).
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

        View card = null;
        for (RecyclerView list : AppDriver.viewsOf(fragment.getView(), RecyclerView.class)) {
            if (card == null && list.isShown()) {
                card = AppDriver.rowShowing(driver, list, "Harbor Sailing Club");
            }
        }
        assertNotNull(shown, card);
        driver.tap(card);
        driver.waitFor(() -> Shadows.shadowOf(timeline).peekNextStartedActivity() != null, 5000);
        Intent next = AppDriver.nextStarted(timeline);
        assertNotNull("the card opened nothing:\n" + AppDriver.textWithPopups(timeline), next);
        assertEquals("course_overview", next.getStringExtra("component_name"));
        Activity club = driver.start(next);
        driver.settle(3000);
        driver.drawFramesUntil(club, () -> AppDriver.textShown(club).contains("Harbor Sailing Club"), 15000);
        driver.screenshot(club, "club");
        assertTrue(AppDriver.textShown(club), AppDriver.textShown(club).contains("Harbor Sailing Club"));
    }
}
