package com.melnofen.android.bbstudent;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.melnofen.android.bbassessmentgrading.library.view.AssessmentGradingResponseWebViewInViewPager;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The sample student, a teaching assistant of the lab course BIO-110, opens the worksheet's overview (as
 * AssessmentOverviewTest) and taps its posted submissions: the group lists Sam Ortiz; tapping Sam's row opens the
 * grading screen on Sam's attempt: Sam's name, the grade 22 / 25, and the attempt's text (web content: the lab
 * course is an Original course) in the response's web view.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1000dp")
public class AssessmentGradingTest {

    /** Taps the row whose text holds {@code shown} and starts the activity the tap opens. */
    static Activity tapAndStart(AppDriver driver, Activity from, String shown) throws Exception {
        TextView row = null;
        for (TextView text : AppDriver.viewsOf(from.getWindow().getDecorView(), TextView.class)) {
            if (text.isShown() && text.getText().toString().contains(shown)) {
                row = text;
            }
        }
        assertNotNull("no " + shown + " on screen:\n" + AppDriver.textShown(from), row);
        driver.tap(CourseAssessmentsTest.tappable(row));
        driver.waitFor(() -> Shadows.shadowOf(from).peekNextStartedActivity() != null, 5000);
        Intent next = AppDriver.nextStarted(from);
        assertNotNull("tapping " + shown + " started nothing", next);
        Activity started = driver.start(next);
        driver.settle(3000);
        return started;
    }

    /** From the stream to the grading screen of Sam Ortiz's worksheet. */
    static Activity openSamsGrading(AppDriver driver) throws Exception {
        Activity overview = AssessmentOverviewTest.openWorksheetOverview(driver);
        Activity group = tapAndStart(driver, overview,
                overview.getString(com.melnofen.android.assessmentoverview.R.string.bbassessment_overview_grade_status_posted));
        driver.screenshot(group, "posted-submissions");
        Activity grading = tapAndStart(driver, group, "Sam Ortiz");
        driver.screenshot(grading, "grading");
        return grading;
    }

    @Test
    public void samsWorksheetOpensForGrading() throws Exception {
        AppDriver driver = new AppDriver(new File("target/screens/assessment-grading"));
        Activity grading = openSamsGrading(driver);
        String shown = AppDriver.textShown(grading);
        assertTrue(shown, shown.contains("Sam Ortiz"));
        assertTrue(shown, shown.contains("22 / 25"));
        List<AssessmentGradingResponseWebViewInViewPager> responses =
                AppDriver.viewsOf(grading.getWindow().getDecorView(), AssessmentGradingResponseWebViewInViewPager.class);
        assertTrue("no response on the grading screen:\n" + shown, !responses.isEmpty());
        String response = Shadows.shadowOf(responses.get(0)).getLastLoadDataWithBaseURL().data;
        assertTrue(response, response.contains("Pier: 34.1 ppt, estuary: 28.6 ppt, breakwater: 33.8 ppt."));
    }
}
