package com.melnofen.android.bbstudent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.mobile.android.bbkit.view.pulltorefresh.BbKitRefreshableRecyclerViewLayout;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * On the stream, the sample student taps the course name above "Essay 1: The Hanseatic League": the overview of
 * Maritime History lists its collaborate sessions (three in the sample data). That row opens the course's sessions
 * (course_collab_sessions): the course room, open to join, and the upcoming sessions ("Office hours: essay
 * questions", "Final exam review"). Tapping the open course room asks the core for the room's launch and hands
 * its address (https://collab.harbor-state.example/launch/cs-202-room) to the app that views it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")  // the whole overview on one screen
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollabSessionsTest {

    /** The shown view under {@code root} (in a RecyclerView row) whose text is {@code title}, or null. */
    static View rowOf(View root, String title) {
        for (RecyclerView list : AppDriver.viewsOf(root, RecyclerView.class)) {
            for (int i = 0; i < list.getChildCount(); i++) {
                for (TextView text : AppDriver.viewsOf(list.getChildAt(i), TextView.class)) {
                    if (text.isShown() && text.getText().toString().equals(title)) {
                        return list.getChildAt(i);
                    }
                }
            }
        }
        return null;
    }

    /** The course name heading the stream row of the essay, scrolled on screen, or null. */
    static View essayHeader(AppDriver driver, RecyclerView list) {
        return headerOf(driver, list, "Essay 1: The Hanseatic League");
    }

    /** The course name heading the stream row of {@code title}, scrolled on screen, or null. */
    static View headerOf(AppDriver driver, RecyclerView list, String title) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            driver.settle(100);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && AppDriver.textUnder(holder.itemView).contains(title)) {
                return holder.itemView.findViewById(com.melnofen.android.bblearnstream.R.id.stream_list_item_header);
            }
        }
        return null;
    }

    @Test
    public void aCoursesCollabSessionsListAndLaunchASession() throws Exception {
        AppDriver driver = new AppDriver(new File("target/screens/collab-sessions"));
        Activity home = driver.logInAsSampleStudent();
        assertNotNull(home);
        BbKitRefreshableRecyclerViewLayout layout = home.findViewById(com.melnofen.android.bblearnstream.R.id.stream_recycler_view);
        RecyclerView stream = layout.getRecyclerView();
        driver.waitFor(() -> essayHeader(driver, stream) != null, 20000);
        View header = essayHeader(driver, stream);
        assertTrue("no course header on the essay's row:\n" + AppDriver.textShown(home), header != null && header.isShown());
        driver.tap(header);
        driver.waitFor(() -> org.robolectric.Shadows.shadowOf(home).peekNextStartedActivity() != null, 5000);
        Intent opened = AppDriver.nextStarted(home);
        assertNotNull("tapping the course name started nothing", opened);
        Activity overview = driver.start(opened);
        String collab = overview.getString(com.melnofen.android.courseoverview.library.R.string.bb_courseoverview_material_collab);
        driver.drawFramesUntil(overview, () -> rowOf(overview.getWindow().getDecorView(), collab) != null, 15000);
        driver.screenshot(overview, "overview");
        String shown = AppDriver.textShown(overview);
        assertTrue(shown, shown.contains("Maritime History"));
        View collabRow = rowOf(overview.getWindow().getDecorView(), collab);
        assertNotNull("no collaborate row on the overview:\n" + shown, collabRow);
        assertTrue(shown, AppDriver.textUnder(collabRow).contains(overview.getResources()
                .getQuantityString(com.melnofen.android.courseoverview.library.R.plurals.bb_courseoverview_material_item, 3, 3)));

        driver.tap(collabRow);
        driver.waitFor(() -> org.robolectric.Shadows.shadowOf(overview).peekNextStartedActivity() != null, 5000);
        Intent next = AppDriver.nextStarted(overview);
        assertNotNull("the collaborate row started nothing", next);
        Activity sessions = driver.start(next);
        driver.drawFramesUntil(sessions, () -> rowOf(sessions.getWindow().getDecorView(), "Final exam review") != null, 15000);
        driver.screenshot(sessions, "sessions");
        String listed = AppDriver.textShown(sessions);
        android.content.res.Resources res = sessions.getResources();
        String room = res.getString(com.melnofen.android.coursecollabsessions.R.string.bb_course_collab_sessions_course_room_title);
        assertTrue(listed, listed.contains(room));
        assertTrue(listed, listed.contains(res.getString(com.melnofen.android.coursecollabsessions.R.string.bb_course_collab_sessions_course_room_join_subtitle)));
        assertTrue(listed, listed.contains("Office hours: essay questions"));
        assertTrue(listed, listed.contains("Final exam review"));

        // a scheduled session's row is tappable only while its room is open; the course room is open
        driver.tap(rowOf(sessions.getWindow().getDecorView(), room));
        driver.waitFor(() -> org.robolectric.Shadows.shadowOf(sessions).peekNextStartedActivity() != null, 10000);
        driver.screenshot(sessions, "launching");
        Intent launch = AppDriver.nextStarted(sessions);
        assertNotNull("tapping the course room started nothing:\n" + AppDriver.textShown(sessions), launch);
        assertEquals(Intent.ACTION_VIEW, launch.getAction());
        assertEquals("https://collab.harbor-state.example/launch/cs-202-room", String.valueOf(launch.getData()));
    }
}
