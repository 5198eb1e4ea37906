package com.melnofen.android.bbstudent;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.assessmentdetail.R;
import com.melnofen.android.bbstudent.submissiondetail.service.SubmissionUploadService;
import com.melnofen.mobile.android.bbkit.view.pulltorefresh.BbKitRefreshableRecyclerViewLayout;

import java.io.File;
import java.text.DateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * On the stream, the sample student taps the row of the assignment "Lab report 1: Plankton sampling"
 * (BIO-101); the stream opens it as the assessment detail component, whose screen shows the assignment as
 * the sample data gives it: its title, due three days after the day the store was seeded at 23:59, 2 attempts
 * allowed and none used, 50 points possible.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StreamItemTest {

    /**
     * The stream row that shows the assignment's title, scrolled on screen (the stream's attention section
     * comes first), or null.
     */
    static View assignmentRow(AppDriver driver, RecyclerView list) {
        return AppDriver.rowShowing(driver, list, "Lab report 1: Plankton sampling");
    }

    @Test
    public void tappingAnAssignmentOnTheStreamOpensItsDetails() throws Exception {
        AppDriver driver = new AppDriver(new File("target/screens/stream-item"));
        Activity home = driver.logInAsSampleStudent();
        assertNotNull(home);

        BbKitRefreshableRecyclerViewLayout layout = home.findViewById(com.melnofen.android.bblearnstream.R.id.stream_recycler_view);
        RecyclerView list = layout.getRecyclerView();
        // the stream's rows come from the core on the app's own threads
        driver.waitFor(() -> assignmentRow(driver, list) != null, 20000);
        View row = assignmentRow(driver, list);
        driver.screenshot(home, "stream");
        assertNotNull("no stream row for the assignment:\n" + AppDriver.textShown(home), row);
        driver.tap(row);

        Intent opened = AppDriver.nextStarted(home);
        assertNotNull("tapping the row started nothing", opened);
        // the assessment screen binds the submission upload service
        driver.serveService(SubmissionUploadService.class);
        Activity item = driver.start(opened);
        driver.settle(3000);
        driver.screenshot(item, "assignment");

        String shown = AppDriver.textShown(item);
        Resources res = item.getResources();
        assertTrue(shown, shown.contains("Lab report 1: Plankton sampling"));
        Date due = Date.from(LocalDate.now().plusDays(3).atTime(23, 59).atZone(ZoneId.systemDefault()).toInstant());
        assertTrue(shown, shown.contains(DateFormat.getDateInstance(DateFormat.SHORT).format(due)));
        assertTrue(shown, shown.contains(res.getQuantityString(R.plurals.bbassessment_detail_attempt_available, 2, 2)));
        assertTrue(shown, shown.contains(res.getQuantityString(R.plurals.bbassessment_detail_maximum_grade, 50, "50")));
    }
}
