package com.melnofen.android.bbstudent;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.coursediscussionresponsethread.journals.fragment.CourseJournalFragment;
import com.melnofen.mobile.android.bbkit.view.pulltorefresh.BbKitRefreshableRecyclerViewLayout;

import com.melnofen.android.appkit.AppKit;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;

import java.io.File;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The sample student opens the journal "Tide pool journal" of BIO-101 (due 18 December): its coursejournal screen
 * shows the journal's title and the student's own entries (sample data: the hermit crabs of week 6 and the sea
 * stars of week 7), not another student's entry.
 * Route: the stream lists the journal, but its row opens the coursejournal component only for an Ultra course,
 * and CommonUtil.isUltra(courseId) looks for "ULTRA" in the string it is given, so for the course id it is false and
 * the row opens the journal as a course file. As a last resort the test starts the component as the stream's
 * StreamFragmentWithLoading.startJournal does: its ComponentURI ("coursejournal" with course_id, coursework_id,
 * is_organization and title) through the AppKit navigator.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ScriptRecordingWebView.class)
public class JournalTest {



    /** What the journal screen handed its page: the scripts its web view evaluated, one a line. */
    static String page(CourseJournalFragment screen) {
        return ScriptRecordingWebView.scripts(CourseJournalFragment.getWebViewForDetail(screen));
    }

    @Test
    public void aJournalOpensWithTheStudentsEntries() throws Exception {
        AppDriver driver = new AppDriver(new File("target/screens/journal"));
        Activity home = driver.logInAsSampleStudent();
        assertNotNull(home);

        BbKitRefreshableRecyclerViewLayout layout = home.findViewById(com.melnofen.android.bblearnstream.R.id.stream_recycler_view);
        RecyclerView list = layout.getRecyclerView();
        driver.waitFor(() -> AppDriver.rowShowing(driver, list, "Tide pool journal") != null, 20000);
        assertNotNull("no stream row for the journal:\n" + AppDriver.textShown(home), AppDriver.rowShowing(driver, list, "Tide pool journal"));
        driver.screenshot(home, "stream");

        HashMap<String, String> params = new HashMap<>();
        params.put("course_id", "_c101_1");
        params.put("coursework_id", "_o13_1");
        params.put("is_organization", "false");
        params.put("title", "Tide pool journal");
        AppKit.getInstance().getNavigator().open((FragmentActivity) home, ComponentURI.createComponentUriInternal("coursejournal", params));
        driver.settle(500);
        Intent opened = AppDriver.nextStarted(home);
        assertNotNull("the navigator started nothing", opened);
        Activity journal = driver.start(opened);
        driver.settle(3000);
        CourseJournalFragment shownJournal = (CourseJournalFragment) AppDriver.find(((FragmentActivity) journal).getSupportFragmentManager(), CourseJournalFragment.class);
        assertNotNull("no journal screen:\n" + AppDriver.textShown(journal), shownJournal);
        // the journal's page is drawn in its web view from the data the screen hands it (the entries among them)
        driver.waitFor(() -> page(shownJournal).contains("Two sea stars"), 15000);
        driver.screenshot(journal, "journal");
        assertTrue(AppDriver.textShown(journal), AppDriver.textShown(journal).contains("Tide pool journal"));
        String entries = page(shownJournal);
        assertTrue(entries, entries.contains("Found three hermit crabs under the north pier."));
        assertTrue(entries, entries.contains("Two sea stars and a kelp crab at the south jetty."));
        assertTrue(entries, !entries.contains("Anemones everywhere at the breakwater."));
    }
}
