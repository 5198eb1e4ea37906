package com.melnofen.android.bbstudent;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.melnofen.android.bbassessmentgrading.library.view.AssessmentGradingResponseWebViewInViewPager;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;
import com.melnofen.mobile.android.bbkit.view.BbKitGradablePillView;
import com.melnofen.mobile.shared.service.BBUtilityService;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The sample student, a teaching assistant of the lab course BIO-110, opens the course's assessments (as
 * CourseAssessmentsTest), the first worksheet's overview and its posted submissions: the group lists Sam Ortiz; tapping
 * Sam's row opens the grading screen on Sam's attempt: Sam's name, the grade 22 / 25, and the attempt's text (web
 * content: the lab course is an Original course) in the response's web view. Then the second worksheet's submissions
 * that need grading: Noa Park's attempt; its grade pill offers the worksheet's rubric (its title and criteria, row
 * by row); a level picked in its first row (Complete, 15 points) is kept with the score it gives and shown in the row
 * once the grading reloads; the total pill then takes the score typed, 19, done: the screen shows 19 / 25, the core's
 * store keeps it (graded, not posted), the worksheet's graded submissions list Noa's, which opens again with 19 / 25;
 * posted from there, the grade is kept in the store's grades with its posted date.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1000dp")
public class AssessmentGradingTest {

    static final String WORKSHEET_2 = "Lab worksheet 2: Dissolved oxygen";
    static final int POSTED = com.melnofen.android.assessmentoverview.R.string.bbassessment_overview_grade_status_posted;
    static final int NEEDS_GRADING = com.melnofen.android.assessmentoverview.R.string.bbassessment_overview_grade_status_needs_grading;
    static final int GRADED = com.melnofen.android.assessmentoverview.R.string.bbassessment_overview_grade_status_graded;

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

    /** From the course's assessments, the worksheet's overview, then its submissions in the grading state given. */
    static Activity openGroup(AppDriver driver, Activity assessments, String worksheet, int state) throws Exception {
        Activity overview = tapAndStart(driver, assessments, worksheet);
        driver.screenshot(overview, "assessment-overview");
        Activity group = tapAndStart(driver, overview, overview.getString(state));
        driver.screenshot(group, "submissions");
        return group;
    }

    /** The view of the given id shown on the activity's screen that takes taps, or null. */
    static View shownButton(Activity activity, int id) {
        View button = null;
        for (View view : AppDriver.viewsOf(activity.getWindow().getDecorView(), View.class)) {
            if (view.getId() == id && view.isShown() && view.hasOnClickListeners()) {
                // the submission's page (the pager's summary page shows the header unwired)
                button = view;
            }
        }
        return button;
    }

    @Test
    public void submissionsOpenForGradingAndAGradeIsKept() throws Exception {
        AppDriver driver = new AppDriver(new File("target/screens/assessment-grading"));
        Activity assessments = CourseAssessmentsTest.openCourseAssessments(driver, driver.logInAsSampleStudent());
        Activity grading = tapAndStart(driver, openGroup(driver, assessments, CourseAssessmentsTest.WORKSHEET, POSTED), "Sam Ortiz");
        driver.screenshot(grading, "grading");
        String shown = AppDriver.textShown(grading);
        assertTrue(shown, shown.contains("Sam Ortiz"));
        assertTrue(shown, shown.contains("22 / 25"));
        List<AssessmentGradingResponseWebViewInViewPager> responses =
                AppDriver.viewsOf(grading.getWindow().getDecorView(), AssessmentGradingResponseWebViewInViewPager.class);
        assertTrue("no response on the grading screen:\n" + shown, !responses.isEmpty());
        String response = Shadows.shadowOf(responses.get(0)).getLastLoadDataWithBaseURL().data;
        assertTrue(response, response.contains("Pier: 34.1 ppt, estuary: 28.6 ppt, breakwater: 33.8 ppt."));

        // Noa's attempt, to grade: the grade pill offers the worksheet's rubric, whose total takes the score typed
        Activity noas = tapAndStart(driver, openGroup(driver, assessments, WORKSHEET_2, NEEDS_GRADING), "Noa Park");
        View pill = shownButton(noas, com.melnofen.android.bbassessmentgrading.library.R.id.assessment_grading_content_sticky_header_grade_pill);
        assertNotNull("no grade pill:\n" + AppDriver.textShown(noas), pill);
        driver.tap(pill);
        driver.drawFrames(noas, 2000);
        driver.screenshot(noas, "rubric");
        shown = AppDriver.textShown(noas);
        assertTrue(shown, shown.contains("Lab worksheet rubric") && shown.contains("Readings"));
        // the rubric's rows as rows: the second criterion on screen below the first
        TextView second = CourseAssessmentsTest.textOnScreen(noas, "Explanation");
        int[] at = new int[2];
        assertNotNull(shown, second);
        second.getLocationOnScreen(at);
        assertTrue(at[1] + " " + noas.getWindow().getDecorView().getHeight(), at[1] < noas.getWindow().getDecorView().getHeight());
        // a level picked in the first row: its points are the score, kept with the level, which the row shows once reloaded
        driver.tap(CourseAssessmentsTest.tappable(CourseAssessmentsTest.textOnScreen(noas, "Readings")));
        driver.drawFrames(noas, 1000);
        driver.tap(CourseAssessmentsTest.tappable(CourseAssessmentsTest.textOnScreen(noas, "Complete")));
        driver.drawFrames(noas, 3000);
        driver.screenshot(noas, "level-picked");
        SQLiteDatabase db = SQLiteDatabase.openDatabase(new BBUtilityService().getDbPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor kept = db.rawQuery("SELECT s.score, l.level_id FROM submissions s JOIN submission_rubric_levels l ON l.submission_id = s.id "
                + "WHERE s.id = '_sb4_1' AND l.row_id = '_rr3_1'", null)) {
            assertTrue("the level picked was not kept", kept.moveToFirst());
            assertTrue(kept.getDouble(0) + " " + kept.getString(1), kept.getDouble(0) == 15 && "_rl7_1".equals(kept.getString(1)));
        }
        View readings = CourseAssessmentsTest.tappable(CourseAssessmentsTest.textOnScreen(noas, "Readings"));
        String level = AppDriver.textUnder(readings.findViewById(com.melnofen.android.bbassessmentgrading.library.R.id.bbkit_rubric_list_item_grade));
        assertTrue(level, level.trim().equals("15"));
        BbKitGradablePillView total = noas.findViewById(com.melnofen.android.bbassessmentgrading.library.R.id.bbkit_rubric_grade_total);
        driver.tap(total);
        driver.type(total.editablePillView.scoreInput, "19");
        total.editablePillView.scoreInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
        driver.drawFrames(noas, 3000);
        driver.screenshot(noas, "graded");
        assertTrue(AppDriver.textShown(noas), AppDriver.textShown(noas).contains("19 / 25"));

        // kept: in the core's store, graded and not posted; among the graded submissions, opened again
        try (Cursor kept = db.rawQuery("SELECT score, status FROM submissions WHERE id = '_sb4_1'", null)) {
            assertTrue(kept.moveToFirst());
            assertTrue(kept.getDouble(0) + " " + kept.getString(1), kept.getDouble(0) == 19 && "graded".equals(kept.getString(1)));
        }
        Activity graded = openGroup(driver, assessments, WORKSHEET_2, GRADED);
        Activity again = tapAndStart(driver, graded, "Noa Park");
        assertTrue(AppDriver.textShown(again), AppDriver.textShown(again).contains("19 / 25"));

        // posted from the graded submissions: the grade kept in the store's grades, with its posted date
        driver.tap(graded.findViewById(com.melnofen.android.assessmentoverview.R.id.bottom_button));
        driver.tap(graded.findViewById(com.melnofen.android.assessmentoverview.R.id.bottom_button_post));
        BbKitAlertDialog posting = (BbKitAlertDialog) AppDriver.find(((FragmentActivity) graded).getSupportFragmentManager(), BbKitAlertDialog.class);
        assertNotNull("posting asked nothing:\n" + AppDriver.textShown(graded), posting);
        driver.tap(posting.getDialog().findViewById(com.melnofen.mobile.android.bbkit.R.id.btn_dialog_primary));
        driver.drawFrames(graded, 3000);
        try (Cursor posted = db.rawQuery("SELECT score, posted FROM grades WHERE assessment_id = '_as6_1' AND user_id = 'u-102'", null)) {
            assertTrue("the grade was not posted", posted.moveToFirst());
            assertTrue(posted.getDouble(0) + " " + posted.getString(1), posted.getDouble(0) == 19 && !posted.getString(1).isEmpty());
        } finally {
            db.close();
        }
    }
}
