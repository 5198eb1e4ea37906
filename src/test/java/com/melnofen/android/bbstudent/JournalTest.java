package com.melnofen.android.bbstudent;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.coursediscussionresponsethread.journals.fragment.CourseJournalFragment;
import com.melnofen.mobile.shared.service.BBUtilityService;
import com.melnofen.mobile.android.bbkit.view.pulltorefresh.BbKitRefreshableRecyclerViewLayout;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The sample student opens the journal "Shoreline journal" of the Ultra course OCE-261 Coastal Oceanography: its
 * coursejournal screen shows the journal's title and the student's own entries (sample data: the spilling breakers
 * of week 1 and the spring tide of week 2), not another student's entry.
 * Route: the stream lists the journal (due in a month); for a course whose id holds "ULTRA" (CommonUtil.isUltra) its
 * row opens the coursejournal component (StreamFragmentWithLoading.startJournal). The course's content lists the
 * journal too, and its row would open the same component, but an Ultra course's content list keeps only downloaded
 * items (CourseContentLoadSubscriber: ContentItemUIUtil.filterItemByDownloaded), so that route shows no row.
 * Then the student writes an entry in the screen's editor (its page hands the text over: sendData) and sends it:
 * the core keeps it as a post of the journal and the journal's page is handed it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ScriptRecordingWebView.class)
public class JournalTest {

    /** What the journal screen handed its page: the scripts its web view evaluated, one a line. */
    static String page(CourseJournalFragment screen) {
        return ScriptRecordingWebView.scripts(CourseJournalFragment.getWebViewForDetail(screen));
    }

    /** Taps {@code view} on {@code from} and starts the screen it opens. */
    static Activity openFrom(AppDriver driver, Activity from, View view, String what) throws Exception {
        driver.tap(view);
        driver.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null, 5000);
        Intent opened = AppDriver.nextStarted(from);
        assertNotNull("tapping " + what + " started nothing", opened);
        Activity next = driver.start(opened);
        driver.settle(3000);
        return next;
    }

    @Test
    public void aJournalOpensWithTheStudentsEntries() throws Exception {
        AppDriver driver = new AppDriver(new File("target/screens/journal"));
        Activity home = driver.logInAsSampleStudent();
        assertNotNull(home);

        BbKitRefreshableRecyclerViewLayout layout = home.findViewById(com.melnofen.android.bblearnstream.R.id.stream_recycler_view);
        RecyclerView list = layout.getRecyclerView();
        driver.waitFor(() -> AppDriver.rowShowing(driver, list, "Shoreline journal") != null, 20000);
        View row = AppDriver.rowShowing(driver, list, "Shoreline journal");
        assertNotNull("no stream row for the journal:\n" + AppDriver.textShown(home), row);
        driver.screenshot(home, "stream");
        Activity journal = openFrom(driver, home, row, "the journal's row");
        CourseJournalFragment shownJournal = (CourseJournalFragment) AppDriver.find(((FragmentActivity) journal).getSupportFragmentManager(), CourseJournalFragment.class);
        assertNotNull("no journal screen:\n" + AppDriver.textShown(journal), shownJournal);
        // the journal's page is drawn in its web view from the data the screen hands it (the entries among them)
        driver.waitFor(() -> page(shownJournal).contains("The spring tide"), 15000);
        driver.screenshot(journal, "journal");
        assertTrue(AppDriver.textShown(journal), AppDriver.textShown(journal).contains("Shoreline journal"));
        String entries = page(shownJournal);
        assertTrue(entries, entries.contains("Spilling breakers at the north beach, about a metre high."));
        assertTrue(entries, entries.contains("The spring tide covered the whole sand bar at noon."));
        assertTrue(entries, !entries.contains("Plunging waves at the rocky point all afternoon."));

        // a new entry, written in the screen's editor and sent
        String entry = "Week 3: a long swell from the south, sets of seven waves.";
        CourseDiscussionsTest.callBridge(shownJournal.mUltraReplyView, "sendData", entry);
        driver.settle(500);
        View send = journal.findViewById(com.melnofen.android.coursediscussionresponsethread.R.id.iv_ultra_send);
        assertTrue(AppDriver.textShown(journal), send != null && send.isShown());
        driver.tap(send);
        driver.waitFor(() -> page(shownJournal).contains(entry), 15000);
        driver.screenshot(journal, "entry-written");
        assertTrue("the journal's page was not handed the new entry:\n" + AppDriver.textShown(journal), page(shownJournal).contains(entry));
        SQLiteDatabase db = SQLiteDatabase.openDatabase(new BBUtilityService().getDbPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor stored = db.rawQuery("SELECT user_id FROM posts WHERE discussion_id = '_j9101_1' AND parent_id = '' AND body LIKE ?",
                new String[] {"%" + entry + "%"})) {
            assertTrue("the entry did not reach the core's store", stored.moveToFirst());
            assertTrue(stored.getString(0), "u-100".equals(stored.getString(0)));
        } finally {
            db.close();
        }
    }
}
