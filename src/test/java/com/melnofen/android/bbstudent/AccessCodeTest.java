package com.melnofen.android.bbstudent;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.assessmentdetail.R;
import com.melnofen.android.bbstudent.submissiondetail.service.SubmissionUploadService;
import com.melnofen.mobile.android.bbkit.view.pulltorefresh.BbKitRefreshableRecyclerViewLayout;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

/**
 * From the stream, the sample student opens "Quiz 1: Waves and tides" of the Ultra course OCE-261, a test that
 * needs an access code: its screen asks for the code above the start button. A wrong code is refused by the core
 * with the incorrect-code message under the field, and no attempt opens; the right code (SWELL-42) opens the
 * attempt, the quiz's attempt page on the institution's site.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccessCodeTest {

    static final String QUIZ = "Quiz 1: Waves and tides";

    /** Types the code into the access code field and taps the start button. */
    static void tryCode(AppDriver driver, Activity detail, String code) {
        driver.type((EditText) detail.findViewById(R.id.access_code_edit_text), code);
        driver.tap(detail.findViewById(R.id.bottom_button));
        driver.settle(2000);
    }

    @Test
    public void theQuizOpensOnlyWithItsAccessCode() throws Exception {
        AppDriver driver = new AppDriver(new File("target/screens/access-code"));
        Activity home = driver.logInAsSampleStudent();
        BbKitRefreshableRecyclerViewLayout layout = home.findViewById(com.melnofen.android.bblearnstream.R.id.stream_recycler_view);
        RecyclerView list = layout.getRecyclerView();
        driver.waitFor(() -> AppDriver.rowShowing(driver, list, QUIZ) != null, 20000);
        View row = AppDriver.rowShowing(driver, list, QUIZ);
        assertNotNull("no stream row for the quiz:\n" + AppDriver.textShown(home), row);
        driver.tap(row);
        Intent opened = AppDriver.nextStarted(home);
        assertNotNull("tapping the quiz started nothing", opened);
        driver.serveService(SubmissionUploadService.class);
        Activity detail = driver.start(opened);
        driver.settle(3000);
        driver.screenshot(detail, "quiz");
        assertTrue("no access code field:\n" + AppDriver.textShown(detail), detail.findViewById(R.id.access_code_layout).isShown());

        // a wrong code: the core refuses it, the field says so, nothing opens
        tryCode(driver, detail, "WAVE-7");
        driver.screenshot(detail, "wrong-code");
        String shown = AppDriver.textShown(detail);
        assertTrue(shown, shown.contains(detail.getString(R.string.bbassessment_detail_incorrect_code)));
        assertNull("a wrong code opened something", Shadows.shadowOf(detail).peekNextStartedActivity());

        // the right code opens the attempt at its page on the institution's site
        tryCode(driver, detail, "SWELL-42");
        driver.waitFor(() -> Shadows.shadowOf(detail).peekNextStartedActivity() != null, 5000);
        Intent attempt = AppDriver.nextStarted(detail);
        assertNotNull("the right code opened nothing:\n" + AppDriver.textShown(detail), attempt);
        String started = attempt.toUri(0);
        assertTrue(started, started.contains("overview/attempt/create") || String.valueOf(attempt.getExtras()).contains("overview/attempt/create"));
    }
}
