package com.melnofen.android.bbstudent;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.mobile.android.bbkit.view.BbKitSwitch;
import com.melnofen.mobile.android.bbkit.view.pulltorefresh.BbKitRefreshableRecyclerViewLayout;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The instructor of the Ultra course Coastal Oceanography, Aiko Nakamura, taps the course name of its row on her
 * stream and, on the overview, its collaborate row: the course's sessions give her the open course room with a
 * switch to open or close it, on. She turns it off with her finger; this version's data provider hands no room lock
 * to the core and answers that nothing changed (CourseCollabSessionsDataProviderImpl.updateCourseRoomLockStatus), so
 * the room stays open, for the course's students too, and the room's row shows its switch on again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollabRoomSwitchTest {

    /** The switch on the shown row whose text is {@code title}, or null. */
    static BbKitSwitch switchOf(Activity activity, String title) {
        View row = CollabSessionsTest.rowOf(activity.getWindow().getDecorView(), title);
        return row == null || AppDriver.viewsOf(row, BbKitSwitch.class).isEmpty() ? null : AppDriver.viewsOf(row, BbKitSwitch.class).get(0);
    }

    @Test
    public void anInstructorsRoomSwitchShowsTheRoomAsItStays() throws Exception {
        AppDriver driver = new AppDriver(new File("target/screens/collab-room-switch"));
        Activity home = driver.logInAs("Harbor", "prof.nakamura", "Lecture!Hall9");
        RecyclerView stream = ((BbKitRefreshableRecyclerViewLayout) home.findViewById(
                com.melnofen.android.bblearnstream.R.id.stream_recycler_view)).getRecyclerView();
        driver.waitFor(() -> CollabSessionsTest.headerOf(driver, stream, "Quiz 1: Waves and tides") != null, 20000);
        View header = CollabSessionsTest.headerOf(driver, stream, "Quiz 1: Waves and tides");
        assertNotNull("no course header on the quiz's row:\n" + AppDriver.textShown(home), header);
        driver.tap(header);
        driver.waitFor(() -> Shadows.shadowOf(home).peekNextStartedActivity() != null, 5000);
        Activity overview = driver.start(AppDriver.nextStarted(home));
        String collab = overview.getString(com.melnofen.android.courseoverview.library.R.string.bb_courseoverview_material_collab);
        driver.drawFramesUntil(overview, () -> CollabSessionsTest.rowOf(overview.getWindow().getDecorView(), collab) != null, 15000);
        View collabRow = CollabSessionsTest.rowOf(overview.getWindow().getDecorView(), collab);
        assertNotNull("no collaborate row on the overview:\n" + AppDriver.textShown(overview), collabRow);
        driver.tap(collabRow);
        driver.waitFor(() -> Shadows.shadowOf(overview).peekNextStartedActivity() != null, 5000);
        Activity sessions = driver.start(AppDriver.nextStarted(overview));
        String room = sessions.getString(com.melnofen.android.coursecollabsessions.R.string.bb_course_collab_sessions_course_room_title);
        driver.drawFramesUntil(sessions, () -> switchOf(sessions, room) != null, 15000);
        driver.screenshot(sessions, "room-open");
        BbKitSwitch toggle = switchOf(sessions, room);
        assertNotNull("no switch on the course room's row:\n" + AppDriver.textShown(sessions), toggle);
        assertTrue("the open room's switch is off", toggle.isChecked());

        // a finger on the switch: the list takes a change of the switch for the user's only while it is pressed
        long now = SystemClock.uptimeMillis();
        float x = toggle.getWidth() / 2f;
        float y = toggle.getHeight() / 2f;
        toggle.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        toggle.dispatchTouchEvent(MotionEvent.obtain(now, now + 80, MotionEvent.ACTION_UP, x, y, 0));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertFalse("the switch did not turn off under the finger", toggle.isChecked());
        driver.drawFramesUntil(sessions, () -> switchOf(sessions, room) != null && switchOf(sessions, room).isChecked(), 10000);
        driver.screenshot(sessions, "room-switch");
        String shown = AppDriver.textShown(sessions);
        assertTrue("the room's switch stays off, though the room is open:\n" + shown, switchOf(sessions, room).isChecked());
        assertTrue(shown, shown.contains(sessions.getString(
                com.melnofen.android.coursecollabsessions.R.string.bb_course_collab_sessions_course_room_available_subtitle)));
    }
}
