package com.melnofen.android.bbstudent;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The sample student, a teaching assistant of the lab course BIO-110, opens the course's assessments from its
 * overview (as CourseAssessmentsTest) and taps the worksheet "Lab worksheet 1: Water salinity": the
 * assessment's overview opens with its title, its one submission graded (100 %) with the average grade 22 / 25,
 * and its submissions by grading state, the posted one among them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1000dp")
public class AssessmentOverviewTest {

    /** From the stream to the worksheet's overview: the course's assessments, then a tap on the worksheet. */
    static Activity openWorksheetOverview(AppDriver driver) throws Exception {
        Activity home = driver.logInAsSampleStudent();
        assertNotNull(home);
        Activity assessments = CourseAssessmentsTest.openCourseAssessments(driver, home);
        TextView worksheet = CourseAssessmentsTest.textOnScreen(assessments, CourseAssessmentsTest.WORKSHEET);
        assertNotNull("no worksheet row:\n" + AppDriver.textShown(assessments), worksheet);
        driver.tap(CourseAssessmentsTest.tappable(worksheet));
        driver.waitFor(() -> org.robolectric.Shadows.shadowOf(assessments).peekNextStartedActivity() != null, 5000);
        Intent next = AppDriver.nextStarted(assessments);
        assertNotNull("the worksheet row started nothing", next);
        Activity overview = driver.start(next);
        driver.settle(3000);
        driver.screenshot(overview, "assessment-overview");
        return overview;
    }

    @Test
    public void theWorksheetsOverviewListsItsGradedSubmission() throws Exception {
        AppDriver driver = new AppDriver(new File("target/screens/assessment-overview"));
        Activity overview = openWorksheetOverview(driver);
        String shown = AppDriver.textShown(overview);
        assertTrue(shown, shown.contains(CourseAssessmentsTest.WORKSHEET));
        assertTrue(shown, shown.contains("22 / 25"));
        assertTrue(shown, shown.contains(overview.getString(com.melnofen.android.assessmentoverview.R.string.bbassessment_overview_header_graded_percentage, "100%")));
        assertTrue(shown, shown.contains(overview.getString(com.melnofen.android.assessmentoverview.R.string.bbassessment_overview_grade_status_posted)));
    }
}
