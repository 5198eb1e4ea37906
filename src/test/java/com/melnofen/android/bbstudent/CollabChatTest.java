package com.melnofen.android.bbstudent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.fragment.app.FragmentActivity;

import com.melnofen.android.collaborate.R;
import com.melnofen.android.collaborate.chat.CollabChatFragment;
import com.melnofen.android.collaborate.util.CollabZsdkApiHelper;
import com.obrinex.sdk.configuration.ObrinexSDKConstants;

import java.io.File;

import standin.collab.CollabSessionServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The sample student joins Maritime History's open course room as CollabJoinTest does (the stream's course header,
 * the overview's collaborate row, the course room's row, and the join link the browser's launch page hands the app,
 * its host pointed at the session server's stand-in, stubs/collab-server). Once the media call is established, the
 * session screen's tray opens the chat (CollabChatFragment over the classroom engine's chat feature, stubs/bbclassroom):
 * the room's earlier messages, which the instructor posted (the session server keeps them, seeded from the core's
 * store, table collab_chat_messages), show; the student types a message and sends it: it goes to the session server,
 * which keeps it in the room's chat with the student's name and room address, and it comes back into the chat list as
 * the student's own ("you"). The chat is set up once the call is established (CALL_ESTABLISED, on the peer
 * connection's ICE connect), and the session screen reads the room's roster (the engine's participants) as it does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollabChatTest {

    @Test
    public void theRoomsChatShowsEarlierMessagesAndTakesOne() throws Exception {
        AppDriver driver = new AppDriver(new File("target/screens/collab-chat"));
        CollabSessionServer server = new CollabSessionServer(new File(RuntimeEnvironment.getApplication().getApplicationInfo().dataDir));
        // the join, as CollabJoinTest takes it: the course room's launch address, then the join link
        Activity classroom = CollabRoom.joinRoom(driver, CollabRoom.startServer(server));
        assertTrue("the call was not established", driver.waitFor(() ->
                CollabZsdkApiHelper.getInstance().getCallState() == ObrinexSDKConstants.CallState.CONNECTED, 30000));
        driver.drawFrames(classroom, 2000);
        driver.screenshot(classroom, "established");

        // the tray's chat button opens the room's chat: the instructor's earlier messages show
        View tray = classroom.findViewById(R.id.collab_tray_layout);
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
        CollabSessionServer.Join joined = server.join(CollabZsdkApiHelper.getInstance().getSessionInfo().getSessionServerKey());
        assertTrue(String.valueOf(server.chat().messages(joined.sessionId)), server.chat().messages(joined.sessionId).stream()
                .anyMatch(m -> m.body.equals(mine) && m.fromName.equals("Jordan Lee") && m.fromAddress == joined.address));
        driver.screenshot(classroom, "chat-sent");
        server.stop();
    }
}
