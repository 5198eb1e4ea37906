package com.melnofen.android.bbstudent;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.assessmentdetail.R;
import com.melnofen.android.bbstudent.submissiondetail.service.SubmissionUploadService;
import com.melnofen.android.submissiondetail.dialog.AssessmentCustomDialog;
import com.melnofen.mobile.android.bbkit.view.pulltorefresh.BbKitRefreshableRecyclerViewLayout;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

/**
 * From the stream, the sample student opens "Essay 1: The Hanseatic League" of Maritime History (not an Ultra
 * course; the assignment has a password, HANSA-1161) and taps its start button: the attempt screen asks for the
 * password in its dialog before it loads anything. A wrong password is refused by the core: the dialog stays, its
 * field enabled for another try, and no attempt shows. The right password closes the dialog and opens attempt 1, ready for content.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PasswordCheckTest {

    static final String ESSAY = "Essay 1: The Hanseatic League";

    static AssessmentCustomDialog passwordDialog(Activity attempt) {
        return (AssessmentCustomDialog) AppDriver.find(((FragmentActivity) attempt).getSupportFragmentManager(), AssessmentCustomDialog.class);
    }

    /** Types the password into the attempt's password dialog and taps its OK button. */
    static EditText tryPassword(AppDriver driver, AssessmentCustomDialog dialog, String password) {
        EditText field = dialog.getCustomView().findViewById(com.melnofen.android.submissiondetail.R.id.password);
        driver.type(field, password);
        driver.tap(dialog.getPositiveButton());
        driver.settle(3000);
        return field;
    }

    @Test
    public void theAttemptOpensOnlyWithThePassword() throws Exception {
        AppDriver driver = new AppDriver(new File("target/screens/password-check"));
        Activity home = driver.logInAsSampleStudent();
        BbKitRefreshableRecyclerViewLayout layout = home.findViewById(com.melnofen.android.bblearnstream.R.id.stream_recycler_view);
        RecyclerView list = layout.getRecyclerView();
        driver.waitFor(() -> AppDriver.rowShowing(driver, list, ESSAY) != null, 20000);
        View row = AppDriver.rowShowing(driver, list, ESSAY);
        assertNotNull("no stream row for the essay:\n" + AppDriver.textShown(home), row);
        driver.tap(row);
        Intent opened = AppDriver.nextStarted(home);
        assertNotNull("tapping the essay started nothing", opened);
        driver.serveService(SubmissionUploadService.class);
        Activity detail = driver.start(opened);
        driver.settle(3000);
        assertTrue(AppDriver.textShown(detail), AppDriver.textShown(detail).contains(detail.getString(R.string.bbassessment_detail_btn_start, 1)));

        // the start button opens the attempt screen, which asks for the password first
        driver.tap(detail.findViewById(R.id.bottom_button));
        driver.waitFor(() -> Shadows.shadowOf(detail).peekNextStartedActivity() != null, 5000);
        Intent started = AppDriver.nextStarted(detail);
        assertNotNull("the start button opened nothing:\n" + AppDriver.textShown(detail), started);
        SubmissionTest.covered(detail);
        Activity attempt = driver.start(started);
        driver.settle(3000);
        AssessmentCustomDialog dialog = passwordDialog(attempt);
        assertNotNull("the attempt asked for no password", dialog);
        assertTrue("the password dialog is not showing", dialog.isShowing());
        View addContent = attempt.findViewById(com.melnofen.android.submissiondetail.R.id.assessment_submission_header_add_content);

        // a wrong password: refused, the dialog stays, open for another try
        EditText field = tryPassword(driver, dialog, "HANSA-1358");
        driver.screenshot(attempt, "wrong-password");
        assertTrue("a wrong password closed the dialog", dialog.isShowing());
        assertTrue("the field stays disabled after a wrong password", field.isEnabled());
        assertFalse("a wrong password opened the attempt", addContent != null && addContent.isShown());

        // the right password: the dialog closes and attempt 1 opens, ready for content
        tryPassword(driver, dialog, "HANSA-1161");
        driver.screenshot(attempt, "right-password");
        assertFalse("the right password left the dialog up", dialog.isShowing());
        View header = attempt.findViewById(com.melnofen.android.submissiondetail.R.id.assessment_submission_header_add_content);
        assertTrue("the attempt did not open:\n" + AppDriver.textShown(attempt), header != null && header.isShown());
    }
}
