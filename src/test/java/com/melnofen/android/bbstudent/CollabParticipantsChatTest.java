package com.melnofen.android.bbstudent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.melnofen.android.bblearnshared.collaborate.view.CollabDashboardView;
import com.melnofen.android.collaborate.R;
import com.melnofen.android.collaborate.chat.CollabChatFragment;
import com.melnofen.android.collaborate.util.CollabZsdkApiHelper;

import java.io.File;

import standin.collab.CollabRoomRoster;
import standin.collab.CollabSessionServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * In Maritime History's course room, opened and joined as CollabJoinTest does (CollabRoom.openRoom: the "collab"
 * component through the AppKit navigator, no route of this launcher reaching it), once the media call is established
 * (CALL_ESTABLISED): the session screen lists the room's participants, the classroom engine's roster
 * (stubs/bbclassroom's roster.cpp, from the session server's room, CollabRoomRoster: the course's users of the sample
 * data, Jordan Lee, Theo Brandt and Marisol Vega), which the header's participants button opens. The student taps the
 * tray's raise-hand button: the hand goes to the session server, which keeps it (the first hand up), and comes back to
 * the roster, whose row for the student shows the raised hand while the tray's button shows it raised. Another
 * participant's hand goes up after it; the student lowers the hand, and the session screen names the one still up. Then the tray
 * opens the chat (CollabChatFragment over the engine's chat feature, stubs/bbclassroom's chat.cpp): the room's earlier
 * messages, which the instructor posted (the session server keeps them, CollabChat, seeded from the core's store,
 * table collab_chat_messages), show; the student sends a message: the session server keeps it with the student's name
 * and room address, and it comes back into the chat list as the student's own ("you").
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollabParticipantsChatTest {

    @Test
    public void theRoomListsItsParticipantsTakesAHandAndChats() throws Exception {
        AppDriver driver = new AppDriver(new File("target/screens/collab-participants-chat"));
        CollabSessionServer server = new CollabSessionServer(new File(RuntimeEnvironment.getApplication().getApplicationInfo().dataDir));
        Activity classroom = CollabRoom.openRoom(driver, CollabRoom.startServer(server));
        Fragment session = ((FragmentActivity) classroom).getSupportFragmentManager().findFragmentById(R.id.collab_fragment_container);

        // the call is established: the session screen lists the room's participants, as the session server has them
        assertTrue("the call was not established", CollabRoom.waitForCall(driver));
        assertTrue(AppDriver.textShown(classroom), driver.waitFor(() -> rowOf(classroom, "Marisol Vega") != null
                && rowOf(classroom, "Theo Brandt") != null && rowOf(classroom, "Jordan Lee") != null, 15000));
        // the header's participants button opens the participants list
        driver.tap(session.getView().findViewById(R.id.collab_header_button_right_menu));
        driver.drawFrames(classroom, 1500);
        assertTrue(rowOf(classroom, "Marisol Vega").isShown() && rowOf(classroom, "Theo Brandt").isShown()
                && rowOf(classroom, "Jordan Lee").isShown());
        driver.screenshot(classroom, "participants");
        CollabSessionServer.Join join = server.join(CollabZsdkApiHelper.getInstance().getSessionInfo().getSessionServerKey());
        assertEquals(3, server.roster().members(CollabRoom.LAUNCH_TOKEN).size());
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
        // another participant's hand goes up after the student's; the student lowers the hand: the session screen
        // names the one still raised
        for (CollabRoomRoster.Member m : server.roster().members(CollabRoom.LAUNCH_TOKEN)) {
            if (m.displayName.equals("Theo Brandt")) m.handIndex = 2;
        }
        driver.tap(raiseHand);
        assertTrue("the session server kept the hand", driver.waitFor(() -> server.roster().handIndex(join) == 0, 10000));
        android.widget.TextView notice = session.getView().findViewById(R.id.notification_small_text_view);
        assertTrue(String.valueOf(notice.getText()), driver.waitFor(() -> "Theo Brandt".contentEquals(notice.getText()), 10000));

        // the tray's chat button opens the room's chat: the instructor's earlier messages show
        ImageButton chatButton = null;
        for (ImageButton button : AppDriver.viewsOf(tray, ImageButton.class)) {
            if (Shadows.shadowOf(button.getDrawable()).getCreatedFromResId() == android.R.drawable.sym_action_chat) chatButton = button;
        }
        assertNotNull("the tray has no chat button", chatButton);
        driver.tap(chatButton);
        driver.drawFrames(classroom, 1500);
        CollabChatFragment chat = (CollabChatFragment) AppDriver.find(((FragmentActivity) classroom).getSupportFragmentManager(), CollabChatFragment.class);
        assertNotNull("the chat did not open", chat);
        View chatView = chat.getView();
        String earlier = "Welcome to the course room. Tonight we look at the Hanseatic trade routes.";
        assertTrue(AppDriver.textShown(classroom), driver.drawFramesUntil(classroom, () -> AppDriver.textUnder(chatView).contains(earlier), 10000));
        String shown = AppDriver.textUnder(chatView);
        assertTrue(shown, shown.contains("Aiko Nakamura"));
        assertTrue(shown, shown.contains("Bring your questions on Essay 1 to the end of the session."));
        driver.screenshot(classroom, "chat");

        // the student sends a message: the session server keeps it and it comes back into the room's chat
        String mine = "Could we also cover the Baltic grain trade?";
        EditText input = chatView.findViewById(R.id.collab_chat_input_view);
        driver.type(input, mine);
        driver.tap(chatView.findViewById(R.id.collab_chat_input_send_btn));
        assertTrue(AppDriver.textUnder(chatView), driver.drawFramesUntil(classroom, () -> AppDriver.textUnder(chatView).contains(mine), 10000));
        assertEquals("", input.getText().toString());
        assertTrue(AppDriver.textUnder(chatView), AppDriver.textUnder(chatView).contains(classroom.getString(R.string.bbcollab_chat_you)));
        assertTrue(String.valueOf(server.chat().messages(join.sessionId)), server.chat().messages(join.sessionId).stream()
                .anyMatch(m -> m.body.equals(mine) && m.fromName.equals("Jordan Lee") && m.fromAddress == join.address));
        driver.screenshot(classroom, "chat-sent");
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
