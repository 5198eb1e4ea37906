package com.melnofen.android.bbstudent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.melnofen.android.assessmentdetail.R;
import com.melnofen.android.bbstudent.submissiondetail.service.SubmissionUploadService;
import com.melnofen.mobile.android.bbkit.view.pulltorefresh.BbKitRefreshableRecyclerViewLayout;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * From the stream, the sample student opens the assignment "Lab report 1: Plankton sampling" (2 attempts
 * allowed, none used) and starts attempt 1; adds a text block with the report and saves a draft. Back on the
 * assignment, the draft is kept: the button continues attempt 1, and the attempt shows the text again. The
 * student submits it: the core keeps one submitted attempt with that text, and the assignment shows 1 attempt
 * left and a new attempt (2) to start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SubmissionTest {
    static final String REPORT = "Samples from three stations at 5 m depth; copepods dominated every haul.";

    /** A screen started over the activity covers it: a device pauses and stops it. */
    static void covered(Activity below) {
        Instrumentation device = InstrumentationRegistry.getInstrumentation();
        device.callActivityOnPause(below);
        device.callActivityOnStop(below);
    }

    /** Back to the activity: restarted and started, handed the result, then resumed, as a device does. */
    static void uncovered(Activity below, Runnable result) {
        Instrumentation device = InstrumentationRegistry.getInstrumentation();
        device.callActivityOnRestart(below);
        device.callActivityOnStart(below);
        result.run();
        device.callActivityOnResume(below);
    }

    /** Taps the assignment's bottom button and starts the attempt screen it opens, over the assignment. */
    static Activity openAttempt(AppDriver driver, Activity detail, Intent[] opened) throws Exception {
        driver.tap(detail.findViewById(R.id.bottom_button));
        opened[0] = AppDriver.nextStarted(detail);
        assertNotNull("the bottom button started nothing:\n" + AppDriver.textShown(detail), opened[0]);
        covered(detail);
        Activity attempt = driver.start(opened[0]);
        driver.settle(3000);
        return attempt;
    }

    @Test
    public void writingSavingAndSubmittingAnAttempt() throws Exception {
        AppDriver driver = new AppDriver(new File("target/screens/submission"));
        Activity home = driver.logInAsSampleStudent();
        BbKitRefreshableRecyclerViewLayout layout = home.findViewById(com.melnofen.android.bblearnstream.R.id.stream_recycler_view);
        RecyclerView list = layout.getRecyclerView();
        driver.waitFor(() -> StreamItemTest.assignmentRow(driver, list) != null, 20000);
        driver.tap(StreamItemTest.assignmentRow(driver, list));
        Intent opened = AppDriver.nextStarted(home);
        driver.serveService(SubmissionUploadService.class);
        Activity detail = driver.start(opened);
        driver.settle(3000);
        Resources res = detail.getResources();
        assertTrue(AppDriver.textShown(detail).contains(res.getString(R.string.bbassessment_detail_btn_start, 1)));

        // attempt 1: its content is empty, the header offers to add content; a text block with the report
        Intent[] first = new Intent[1];
        Activity attempt = openAttempt(driver, detail, first);
        driver.tap(attempt.findViewById(com.melnofen.android.submissiondetail.R.id.assessment_submission_header_add_content));
        Dialog sheet = ShadowDialog.getLatestDialog();
        String addText = attempt.getString(com.melnofen.android.submissiondetail.R.string.bbassessment_submission_block_menu_add_text);
        for (TextView item : AppDriver.viewsOf(sheet.getWindow().getDecorView(), TextView.class)) {
            if (item.getText().toString().equals(addText)) {
                driver.tap((View) item.getParent());
            }
        }
        driver.settle(1000);
        Dialog textDialog = ShadowDialog.getLatestDialog();
        EditText field = textDialog.findViewById(com.melnofen.android.submissiondetail.R.id.entered_text);
        assertNotNull("no text dialog", field);
        driver.type(field, REPORT);
        driver.tap(textDialog.findViewById(com.melnofen.android.submissiondetail.R.id.done_button));
        driver.settle(1000);
        driver.screenshot(attempt, "written");
        assertTrue(AppDriver.textShown(attempt).contains(REPORT));

        // save the draft: the attempt closes, the assignment hears of the upload and offers to continue
        driver.tap(attempt.findViewById(com.melnofen.android.submissiondetail.R.id.list_footer_bt_save));
        driver.waitFor(attempt::isFinishing, 10000);
        assertTrue("saving did not close the attempt", attempt.isFinishing());
        uncovered(detail, () -> driver.deliverResult(detail, first[0], attempt));
        driver.settle(3000);
        driver.screenshot(detail, "draft-saved");
        String shown = AppDriver.textShown(detail);
        assertTrue(shown, shown.contains(res.getString(R.string.bbassessment_detail_btn_continue, 1)));

        // the draft reopens with its text; submit it, and confirm
        Intent[] second = new Intent[1];
        Activity draft = openAttempt(driver, detail, second);
        driver.screenshot(draft, "draft");
        assertTrue(AppDriver.textShown(draft), AppDriver.textShown(draft).contains(REPORT));
        driver.tap(draft.findViewById(com.melnofen.android.submissiondetail.R.id.list_footer_bt_submit));
        driver.tap(ShadowDialog.getLatestDialog().findViewById(com.melnofen.mobile.android.bbkit.R.id.btn_dialog_primary));
        driver.waitFor(draft::isFinishing, 10000);
        assertTrue("submitting did not close the attempt", draft.isFinishing());
        uncovered(detail, () -> driver.deliverResult(detail, second[0], draft));
        driver.settle(3000);
        driver.screenshot(detail, "submitted");

        // one of the two attempts used: one left, attempt 2 to start; the core keeps the submitted attempt
        shown = AppDriver.textShown(detail);
        assertTrue(shown, shown.contains(res.getQuantityString(R.plurals.bbassessment_detail_attempt_available, 1, 1)));
        assertTrue(shown, shown.contains(res.getString(R.string.bbassessment_detail_btn_start, 2)));
        File store = new File(detail.getFilesDir(), "bbmobile-store.sqlite");
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(store.getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor c = db.rawQuery("SELECT status, text FROM submissions WHERE assessment_id = ? AND user_id = ?", new String[] {"_as1_1", "u-100"})) {
            assertTrue(c.moveToNext());
            assertEquals("submitted", c.getString(0));
            assertEquals(REPORT, c.getString(1));
            assertFalse("more than one attempt kept", c.moveToNext());
        }
    }
}
