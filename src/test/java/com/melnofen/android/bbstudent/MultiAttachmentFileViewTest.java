package com.melnofen.android.bbstudent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.bbmultiattachment.MultiAttachFileViewActivity;
import com.melnofen.android.bbstudent.submissiondetail.service.SubmissionUploadService;
import com.melnofen.android.submissiondetail.view.AssessmentBlockAnnotatedFileView;
import com.melnofen.mobile.android.bbkit.view.pulltorefresh.BbKitRefreshableRecyclerViewLayout;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

/**
 * On the stream, the sample student opens the graded quiz "Quiz 1: Marine ecosystems" (BIO-101) and taps its one
 * attempt: the attempt opens for review with its answers and the file attached to it, "Kelp forest food web"
 * (sample data: submission_files of Jordan's attempt _sb1_1). A tap on the file's row opens the multi-attachment
 * file view, which shows the file's name and loads the file's annotated view from the institution's host (the
 * address the core gives again for that file of the attempt).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MultiAttachmentFileViewTest {
    static final String QUIZ = "Quiz 1: Marine ecosystems";
    static final String FILE = "Kelp forest food web";
    static final String VIEW = "https://learn.harbor-state.example/webapps/assignment/annotation/_sb1_1/_sf23_1/view";

    /** Taps the view and starts the screen it opens. */
    static Activity open(AppDriver driver, Activity from, View view) throws Exception {
        driver.tap(view);
        driver.waitFor(() -> Shadows.shadowOf(from).peekNextStartedActivity() != null, 5000);
        Intent next = AppDriver.nextStarted(from);
        assertNotNull("the tap started nothing:\n" + AppDriver.textShown(from), next);
        Activity opened = driver.start(next);
        driver.settle(3000);
        return opened;
    }

    @Test
    public void aSubmittedAttemptsFileOpensInTheMultiAttachmentFileView() throws Exception {
        AppDriver driver = new AppDriver(new File("target/screens/multi-attachment"));
        Activity home = driver.logInAsSampleStudent();
        BbKitRefreshableRecyclerViewLayout layout = home.findViewById(com.melnofen.android.bblearnstream.R.id.stream_recycler_view);
        RecyclerView list = layout.getRecyclerView();
        driver.waitFor(() -> AppDriver.rowShowing(driver, list, QUIZ) != null, 20000);
        View row = AppDriver.rowShowing(driver, list, QUIZ);
        assertNotNull("no stream row for the quiz:\n" + AppDriver.textShown(home), row);
        driver.serveService(SubmissionUploadService.class);
        Activity quiz = open(driver, home, row);
        driver.screenshot(quiz, "quiz");

        // the quiz's one attempt, graded: its row opens the attempt for review
        Activity attempt = open(driver, quiz, quiz.findViewById(com.melnofen.android.assessmentdetail.R.id.grade_list_item_view));
        driver.screenshot(attempt, "attempt");
        List<AssessmentBlockAnnotatedFileView> files =
                AppDriver.viewsOf(attempt.getWindow().getDecorView(), AssessmentBlockAnnotatedFileView.class);
        assertEquals("the attempt's file rows:\n" + AppDriver.textShown(attempt), 1, files.size());
        assertTrue(AppDriver.textUnder(files.get(0)), AppDriver.textUnder(files.get(0)).contains(FILE));

        // the file's row opens the multi-attachment file view on that file
        Activity viewer = open(driver, attempt, files.get(0));
        driver.screenshot(viewer, "file");
        assertTrue(viewer.getClass().getName(), viewer instanceof MultiAttachFileViewActivity);
        TextView name = viewer.findViewById(com.melnofen.android.bbfileview.R.id.file_view_dropdown_tv);
        assertEquals(FILE, name.getText().toString());
        List<WebView> pages = AppDriver.viewsOf(viewer.getWindow().getDecorView(), WebView.class);
        assertEquals("the file view's pages:\n" + AppDriver.textShown(viewer), 1, pages.size());
        assertEquals(VIEW, Shadows.shadowOf(pages.get(0)).getLastLoadedUrl());
    }
}
