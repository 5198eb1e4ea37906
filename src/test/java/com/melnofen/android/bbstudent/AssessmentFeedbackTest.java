package com.melnofen.android.bbstudent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.melnofen.android.assessmentfeedback.AssessmentFeedbackComponent;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;
import com.melnofen.mobile.shared.service.BBUtilityService;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/**
 * The sample student, a teaching assistant of the lab course BIO-110, opens the grading screen of Sam Ortiz's
 * worksheet (as AssessmentGradingTest) and taps its feedback button: the feedback screen opens with the grader's
 * feedback on Sam's posted attempt, read-only (shown as a page, no editing field, no save button). On Noa Park's
 * second worksheet, not graded yet, the feedback screen opens for writing: Save is off until feedback is typed, then
 * on; saved, the saving dialog turns to its success state, Close ends the screen, and the feedback is kept on Noa's
 * attempt in the core's store.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1000dp")
public class AssessmentFeedbackTest {

    static final String FEEDBACK = "Clear method and careful readings. Explain why the estuary reading is lower.";

    /** Taps the grading screen's feedback button and starts the feedback screen it opens. */
    static Activity openFeedback(AppDriver driver, Activity grading) throws Exception {
        View comment = AssessmentGradingTest.shownButton(grading,
                com.melnofen.android.bbassessmentgrading.library.R.id.assessment_grading_content_sticky_header_add_comment);
        assertNotNull("no feedback button on the grading screen:\n" + AppDriver.textShown(grading), comment);
        driver.tap(comment);
        driver.waitFor(() -> Shadows.shadowOf(grading).peekNextStartedActivity() != null, 5000);
        Intent next = AppDriver.nextStarted(grading);
        assertNotNull("the feedback button started nothing", next);
        Activity feedback = driver.start(next);
        driver.settle(3000);
        return feedback;
    }

    @Test
    public void feedbackIsShownAndWritten() throws Exception {
        AppDriver driver = new AppDriver(new File("target/screens/assessment-feedback"));
        Activity assessments = CourseAssessmentsTest.openCourseAssessments(driver, driver.logInAsSampleStudent());
        Activity grading = AssessmentGradingTest.tapAndStart(driver,
                AssessmentGradingTest.openGroup(driver, assessments, CourseAssessmentsTest.WORKSHEET, AssessmentGradingTest.POSTED), "Sam Ortiz");
        Activity feedback = openFeedback(driver, grading);
        driver.screenshot(feedback, "feedback");

        WebView page = feedback.findViewById(com.melnofen.android.assessmentfeedback.R.id.wv_feedback_comment);
        assertNotNull(page);
        ShadowWebView.LoadDataWithBaseURL loaded = Shadows.shadowOf(page).getLastLoadDataWithBaseURL();
        assertNotNull("the feedback page was handed nothing:\n" + AppDriver.textShown(feedback), loaded);
        assertTrue(loaded.data, loaded.data.contains(FEEDBACK));
        assertTrue(page.isShown());
        assertTrue(feedback.findViewById(com.melnofen.android.assessmentfeedback.R.id.bket_feedback_comment).getVisibility() != View.VISIBLE);
        assertTrue(feedback.findViewById(com.melnofen.android.assessmentfeedback.R.id.ll_bottom_btns).getVisibility() != View.VISIBLE);

        // Sam's feedback screen recreated, as on a rotation: the feedback is fetched again for his attempt
        driver.tap(AssessmentGradingTest.shownButton(grading,
                com.melnofen.android.bbassessmentgrading.library.R.id.assessment_grading_content_sticky_header_add_comment));
        driver.waitFor(() -> Shadows.shadowOf(grading).peekNextStartedActivity() != null, 5000);
        Intent again = AppDriver.nextStarted(grading);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(again.getComponent().getClassName()).asSubclass(Activity.class), again).setup();
        driver.settle(3000);
        Activity recreated = controller.recreate().get();
        driver.settle(3000);
        ShadowWebView.LoadDataWithBaseURL reloaded = Shadows.shadowOf((WebView) recreated.findViewById(
                com.melnofen.android.assessmentfeedback.R.id.wv_feedback_comment)).getLastLoadDataWithBaseURL();
        assertNotNull("the recreated feedback page was handed nothing:\n" + AppDriver.textShown(recreated), reloaded);
        assertTrue(reloaded.data, reloaded.data.contains(FEEDBACK));
        recreated.finish();
        driver.settle(500);

        // Noa's attempt, not graded: feedback written, Save turning on once typed, and kept by the core
        Activity noas = AssessmentGradingTest.tapAndStart(driver,
                AssessmentGradingTest.openGroup(driver, assessments, AssessmentGradingTest.WORKSHEET_2, AssessmentGradingTest.NEEDS_GRADING), "Noa Park");
        Activity writing = openFeedback(driver, noas);
        EditText field = writing.findViewById(com.melnofen.android.assessmentfeedback.R.id.bket_feedback_comment);
        View save = writing.findViewById(com.melnofen.android.assessmentfeedback.R.id.btn_save_footer);
        assertTrue(AppDriver.textShown(writing), field.isShown() && save.isShown() && !save.isEnabled());
        String written = "Good readings. Say why the estuary holds less oxygen.";
        driver.type(field, written);
        assertTrue("Save stayed off after typing", save.isEnabled());
        // the core answers at once: the io scheduler runs the save as it is subscribed, so its result is queued
        // before anything the tap shows after subscribing it
        RxJavaHooks.setOnIOScheduler(io -> Schedulers.immediate());
        try {
            driver.tap(save);
        } finally {
            RxJavaHooks.setOnIOScheduler(null);
        }
        // the saving dialog turns to its success state once the core kept the feedback; Close ends the screen
        BbKitAlertDialog dialog = (BbKitAlertDialog) ((FragmentActivity) writing).getSupportFragmentManager()
                .findFragmentByTag(AssessmentFeedbackComponent.FEEDBACK_DIALOG_SUBMIT);
        assertNotNull("no saving dialog", dialog);
        driver.drawFramesUntil(writing, () -> dialog.getDialogState() == BbKitAlertDialog.DialogState.SUCCESS
                || dialog.getDialogState() == BbKitAlertDialog.DialogState.ERROR, 10000);
        driver.screenshot(writing, "feedback-saved");
        assertEquals(AppDriver.textUnder(dialog.getDialog().getWindow().getDecorView()),
                BbKitAlertDialog.DialogState.SUCCESS, dialog.getDialogState());
        driver.tap(dialog.getDialog().findViewById(com.melnofen.mobile.android.bbkit.R.id.btn_dialog_primary));
        assertTrue("Close left the feedback screen open", driver.waitFor(writing::isFinishing, 10000));
        assertFalse("Close left the dialog shown", dialog.isAdded());
        SQLiteDatabase db = SQLiteDatabase.openDatabase(new BBUtilityService().getDbPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor kept = db.rawQuery("SELECT feedback FROM submissions WHERE id = '_sb4_1'", null)) {
            assertTrue(kept.moveToFirst());
            assertTrue(kept.getString(0), kept.getString(0).contains(written));
        } finally {
            db.close();
        }
    }
}
