package com.melnofen.android.bbstudent;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowWebView;

/**
 * The sample student, a teaching assistant of the lab course BIO-110, opens the grading screen of Sam Ortiz's
 * worksheet (as AssessmentGradingTest) and taps its feedback button: the feedback screen opens with the grader's
 * feedback on Sam's graded attempt, read-only (shown as a page, no editing field, no save button).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1000dp")
public class AssessmentFeedbackTest {

    static final String FEEDBACK = "Clear method and careful readings. Explain why the estuary reading is lower.";

    @Test
    public void samsGradedWorksheetShowsItsFeedback() throws Exception {
        AppDriver driver = new AppDriver(new File("target/screens/assessment-feedback"));
        Activity grading = AssessmentGradingTest.openSamsGrading(driver);
        View comment = null;
        for (View view : AppDriver.viewsOf(grading.getWindow().getDecorView(), View.class)) {
            if (view.getId() == com.melnofen.android.bbassessmentgrading.library.R.id.assessment_grading_content_sticky_header_add_comment
                    && view.isShown() && view.hasOnClickListeners()) {
                // the button of the submission's page (the pager's summary page shows the header unwired)
                comment = view;
            }
        }
        assertNotNull("no feedback button on the grading screen:\n" + AppDriver.textShown(grading), comment);
        driver.tap(comment);
        driver.waitFor(() -> Shadows.shadowOf(grading).peekNextStartedActivity() != null, 5000);
        Intent next = AppDriver.nextStarted(grading);
        assertNotNull("the feedback button started nothing", next);
        Activity feedback = driver.start(next);
        driver.settle(3000);
        driver.screenshot(feedback, "feedback");

        WebView page = feedback.findViewById(com.melnofen.android.assessmentfeedback.R.id.wv_feedback_comment);
        assertNotNull(page);
        ShadowWebView.LoadDataWithBaseURL loaded = Shadows.shadowOf(page).getLastLoadDataWithBaseURL();
        assertNotNull("the feedback page was handed nothing:\n" + AppDriver.textShown(feedback), loaded);
        assertTrue(loaded.data, loaded.data.contains(FEEDBACK));
        assertTrue(page.isShown());
        assertTrue(feedback.findViewById(com.melnofen.android.assessmentfeedback.R.id.bket_feedback_comment).getVisibility() != View.VISIBLE);
        assertTrue(feedback.findViewById(com.melnofen.android.assessmentfeedback.R.id.ll_bottom_btns).getVisibility() != View.VISIBLE);
    }
}
