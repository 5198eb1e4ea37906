/*
 * Walks the sample student from the stream to a graded discussion group, through its grading
 * details card, to the grading criteria screen, and checks the text shown at each stage. AppDriver
 * carries the session throughout: it logs in, taps views, waits on conditions, starts each
 * activity a tap queued, and saves screenshots under target/screens/grading-criteria. The criteria
 * screen is accepted either as a newly started activity or as a fragment inside the group's own
 * activity. The test then checks the criteria, their shares and one criterion's levels.
 */
package com.melnofen.android.bbstudent;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.coursediscussiongroup.CourseDiscussionGroupFragment;
import com.melnofen.android.coursediscussiongroup.view.DiscussionGroupGradingDetailItemView;
import com.melnofen.android.gradingcriteria.GradingCriteriaFragment;
import com.melnofen.mobile.android.bbkit.view.pulltorefresh.BbKitRefreshableRecyclerViewLayout;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The sample student opens the graded discussion group "Field methods forum" from the stream, opens its
 * grading details (its points possible, a grading criteria row) and taps the grading criteria row; the group
 * opens the grading_criteria component, whose screen lists the rubric's criteria ("Sampling plan",
 * "Peer responses", with their shares of the total) and, under a criterion, its levels ("Excellent", "Proficient", "Needs improvement").
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1000dp")
public class GradingCriteriaTest {

    @Test
    public void aGradedGroupOpensItsGradingCriteria() throws Exception {
        AppDriver driver = new AppDriver(new File("target/screens/grading-criteria"));
        Activity home = driver.logInAsSampleStudent();
        assertNotNull(home);

        BbKitRefreshableRecyclerViewLayout layout = home.findViewById(com.melnofen.android.bblearnstream.R.id.stream_recycler_view);
        RecyclerView list = layout.getRecyclerView();
        // The stream fills asynchronously, so the test waits up to 20 seconds for rowShowing to
        // find the row, then looks it up again to tap it.
        driver.waitFor(() -> AppDriver.rowShowing(driver, list, "Field methods forum") != null, 20000);
        View row = AppDriver.rowShowing(driver, list, "Field methods forum");
        assertNotNull("no stream row for the discussion group:\n" + AppDriver.textShown(home), row);
        driver.tap(row);
        Intent opened = AppDriver.nextStarted(home);
        assertNotNull("tapping the row started nothing", opened);
        Activity group = driver.start(opened);
        // The group's content loads after its activity starts, so this waits until at least one
        // grading detail card is in the window.
        driver.waitFor(() -> !AppDriver.viewsOf(group.getWindow().getDecorView(), DiscussionGroupGradingDetailItemView.class).isEmpty(), 15000);
        assertNotNull(AppDriver.find(((FragmentActivity) group).getSupportFragmentManager(), CourseDiscussionGroupFragment.class));

        // the grading details card: opened by its header, then its grading criteria row
        java.util.List<DiscussionGroupGradingDetailItemView> cards =
                AppDriver.viewsOf(group.getWindow().getDecorView(), DiscussionGroupGradingDetailItemView.class);
        assertTrue("no grading details on the group:\n" + AppDriver.textShown(group), !cards.isEmpty());
        DiscussionGroupGradingDetailItemView card = cards.get(0);
        // The card may open collapsed. Tapping its description container expands it so the
        // criteria row shows. The tap is skipped when the row already shows, so an open card is
        // not toggled shut.
        if (!card.gradingCriteriaView.isShown()) {
            driver.tap(card.findViewById(com.melnofen.android.coursediscussiongroup.R.id.description_container));
            driver.settle(500);
        }
        driver.screenshot(group, "group-grading");
        String details = AppDriver.textUnder(card);
        // Both the points-possible view and the criteria row must be visible, not merely present,
        // before the row is tapped.
        assertTrue("the grading details show no points possible:\n" + details, card.maxScoreView.isShown());
        assertTrue("no grading criteria row shown:\n" + details, card.gradingCriteriaView.isShown());
        driver.tap(card.gradingCriteriaView);

        // Tapping the criteria row may either queue a new activity or add a
        // GradingCriteriaFragment to the group's own activity. The wait ends on whichever comes
        // first.
        driver.waitFor(() -> org.robolectric.Shadows.shadowOf(group).peekNextStartedActivity() != null
                || AppDriver.find(((FragmentActivity) group).getSupportFragmentManager(), GradingCriteriaFragment.class) != null, 5000);
        Intent next = AppDriver.nextStarted(group);
        // A null intent means no activity was queued, so the group's activity is taken as the host
        // of the criteria fragment.
        Activity criteria = next == null ? group : driver.start(next);
        // The criteria list fills after the screen appears, so the checks below wait until one
        // criterion's name is shown.
        driver.waitFor(() -> AppDriver.textShown(criteria).contains("Peer responses"), 15000);
        driver.screenshot(criteria, "criteria");
        assertNotNull("no grading criteria screen:\n" + AppDriver.textShown(criteria),
                AppDriver.find(((FragmentActivity) criteria).getSupportFragmentManager(), GradingCriteriaFragment.class));
        String shown = AppDriver.textShown(criteria);
        assertTrue(shown, shown.contains("Sampling plan"));
        assertTrue(shown, shown.contains("Peer responses"));
        // each criterion's share of the rubric (sample data: 67 % and 33 %)
        assertTrue(shown, shown.contains("67%") && shown.contains("33%"));

        // a criterion opens its levels
        android.widget.ExpandableListView rubric = criteria.findViewById(com.melnofen.android.gradingcriteria.R.id.grading_criteria_fragment_elv);
        // Expanding group 0, the first criterion, shows its level rows and the level description
        // checked below. Without it only the criteria rows are shown.
        rubric.expandGroup(0);
        driver.settle(500);
        driver.screenshot(criteria, "levels");
        shown = AppDriver.textShown(criteria);
        assertTrue(shown, shown.contains("Excellent") && shown.contains("Proficient") && shown.contains("Needs improvement"));
        assertTrue(shown, shown.contains("A station with a clear reason and a sampling method."));
    }
}
