package com.melnofen.android.bbstudent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.melnofen.android.bblearnshared.collaborate.view.CollabDashboardView;
import com.melnofen.android.collaborate.R;
import com.melnofen.android.collaborate.util.CollabZsdkApiHelper;
import com.obrinex.sdk.configuration.ObrinexSDKConstants;

import java.io.File;

import standin.collab.CollabSessionServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The sample student joins Maritime History's course room as CollabJoinTest does (stream's course header, the
 * overview's collaborate row, the course room's launch address, the join link the launch page hands back, pointed at
 * the session server's stand-in). Once the call is established, the session screen lists the room's participants, the
 * classroom engine's roster (stubs/bbclassroom's roster.cpp, from the session server's room: the course's users of
 * the sample data, Jordan Lee, Theo Brandt and Marisol Vega), which the header's participants button opens. The
 * student taps the tray's raise-hand button: the hand goes to the session server, which keeps it (the first hand up),
 * and comes back to the roster, whose row for the student shows the raised hand while the tray's button shows it
 * raised. The call's establishment is the media call's (CALL_ESTABLISED, on the peer connection's ICE connect).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollabParticipantsTest {

    @Test
    public void theRoomListsItsParticipantsAndTakesARaisedHand() throws Exception {
        AppDriver driver = new AppDriver(new File("target/screens/collab-participants"));
        CollabSessionServer server = new CollabSessionServer(new File(RuntimeEnvironment.getApplication().getApplicationInfo().dataDir));
        // the join, as CollabJoinTest takes it: the course room's launch address, then the join link
        Activity classroom = CollabRoom.joinRoom(driver, CollabRoom.startServer(server));
        Fragment session = ((FragmentActivity) classroom).getSupportFragmentManager().findFragmentById(R.id.collab_fragment_container);

        // the call is established: the session screen lists the room's participants, as the session server has them
        assertTrue("the call was not established", driver.waitFor(() -> CollabZsdkApiHelper.getInstance().getCallState()
                == ObrinexSDKConstants.CallState.CONNECTED, 30000));
        assertTrue(AppDriver.textShown(classroom), driver.waitFor(() -> rowOf(classroom, "Marisol Vega") != null
                && rowOf(classroom, "Theo Brandt") != null && rowOf(classroom, "Jordan Lee") != null, 15000));
        // the header's participants button opens the participants list
        driver.tap(session.getView().findViewById(R.id.collab_header_button_right_menu));
        driver.drawFrames(classroom, 1500);
        assertTrue(rowOf(classroom, "Marisol Vega").isShown() && rowOf(classroom, "Theo Brandt").isShown()
                && rowOf(classroom, "Jordan Lee").isShown());
        driver.screenshot(classroom, "participants");
        CollabSessionServer.Join join = server.join(CollabZsdkApiHelper.getInstance().getSessionInfo().getSessionServerKey());
        assertEquals(3, server.roster().members("cs-202-room").size());
        View hand = rowOf(classroom, "Jordan Lee").findViewById(R.id.collab_dashboard_item_participant_hand_raised_icon);
        assertTrue(hand.getVisibility() != View.VISIBLE);

        // the student raises a hand (the tray's third button): the session server keeps it, the roster shows it
        ViewGroup tray = session.getView().findViewById(R.id.collab_tray_layout);
        View raiseHand = tray.getChildAt(2);
        driver.tap(raiseHand);
        assertTrue("the session server has no raised hand", driver.waitFor(() -> server.roster().handIndex(join) == 1, 10000));
        assertTrue("the roster shows no raised hand", driver.waitFor(() -> rowOf(classroom, "Jordan Lee")
                .findViewById(R.id.collab_dashboard_item_participant_hand_raised_icon).getVisibility() == View.VISIBLE, 10000));
        assertTrue(raiseHand.isSelected());
        driver.drawFrames(classroom, 1000);
        driver.screenshot(classroom, "hand-raised");
        server.stop();
    }

    /** The participants list's row showing a name, or null. */
    static View rowOf(Activity classroom, String name) {
        for (CollabDashboardView list : AppDriver.viewsOf(classroom.getWindow().getDecorView(), CollabDashboardView.class)) {
            for (int i = 0; i < list.getChildCount(); i++) {
                android.widget.TextView text = list.getChildAt(i).findViewById(R.id.collab_dashboard_item_participant_name);
                if (text != null && name.contentEquals(text.getText())) return list.getChildAt(i);
            }
        }
        return null;
    }
}
