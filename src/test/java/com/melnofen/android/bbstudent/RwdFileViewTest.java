package com.melnofen.android.bbstudent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.mobile.android.bbkit.view.pulltorefresh.BbKitRefreshableRecyclerViewLayout;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The map quiz of Maritime History is shown by the institution's responsive web page (sample data: outline_rwd).
 * On the stream the sample student taps its row "Map quiz: Hanseatic ports": the stream opens the responsive file
 * view (course_rwd_file_View) with the quiz's title, loading the page at the institution's address joined with
 * the quiz's page path: the page runs in the app's global web view, which is asked to show the quiz as a student's
 * assessment.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScriptRecordingWebView.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RwdFileViewTest {

    /** The scripts the web views of the activity's window were handed. */
    static String scripts(Activity activity) {
        String handed = "";
        for (android.webkit.WebView web : AppDriver.viewsOf(activity.getWindow().getDecorView(), android.webkit.WebView.class)) {
            handed += ScriptRecordingWebView.scripts(web) + "\n";
        }
        return handed;
    }

    @Test
    public void aStreamItemShownByTheResponsivePageOpensTheRwdFileView() throws Exception {
        AppDriver driver = new AppDriver(new File("target/screens/rwd-file-view"));
        Activity home = driver.logInAsSampleStudent();
        assertNotNull(home);
        BbKitRefreshableRecyclerViewLayout layout = home.findViewById(com.melnofen.android.bblearnstream.R.id.stream_recycler_view);
        RecyclerView stream = layout.getRecyclerView();
        driver.waitFor(() -> AppDriver.rowShowing(driver, stream, "Map quiz: Hanseatic ports") != null, 20000);
        View row = AppDriver.rowShowing(driver, stream, "Map quiz: Hanseatic ports");
        driver.screenshot(home, "stream");
        assertNotNull("no stream row for the map quiz:\n" + AppDriver.textShown(home), row);
        driver.tap(row);
        driver.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null, 5000);
        Intent opened = AppDriver.nextStarted(home);
        assertNotNull("tapping the row started nothing", opened);
        assertEquals("course_rwd_file_View", opened.getStringExtra("component_name"));

        Activity page = driver.start(opened);
        driver.drawFrames(page, 3000);
        driver.screenshot(page, "page");
        String shown = AppDriver.textShown(page);
        assertTrue(shown, shown.contains("Map quiz: Hanseatic ports"));
        // the responsive page runs in the app's global web view: it loads the institution's page and is asked to
        // go to the quiz's state (a student's assessment, the quiz's content id)
        driver.waitFor(() -> scripts(page).contains("OPEN_ASSESSMENT"), 10000);
        String loaded = CourseContentComponentTest.loaded(page);
        assertTrue(loaded, loaded.contains("https://learn.harbor-state.example/ultra/"));
        String handed = scripts(page);
        assertTrue(handed, handed.contains("goToPeekState('OPEN_ASSESSMENT'"));
        assertTrue(handed, handed.contains("_o951_1"));

        // opened again while the shared web view sits in another container (the home screen's invisible one):
        // the page takes it into its own container
        page.finish();
        android.webkit.WebView shared = ((com.melnofen.android.appkit.BbAppKitApplication<?>) home.getApplication()).getGlobalWebView();
        ((android.view.ViewGroup) shared.getParent()).removeView(shared);
        ((android.view.ViewGroup) home.findViewById(com.melnofen.android.appkit.R.id.invisible_web_view_containenr)).addView(shared);
        driver.start(opened);
        assertEquals(com.melnofen.android.bbfileview.R.id.fragment_web_component_content_wv_container, ((View) shared.getParent()).getId());
    }
}
