package com.melnofen.android.bbstudent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dalrarel.classroom.Classroom;
import com.melnofen.android.bblearnshared.collaborate.view.CollabDashboardView;
import com.melnofen.android.collaborate.R;
import com.melnofen.android.collaborate.data.CollabSessionInfo;
import com.melnofen.android.collaborate.session.CollabExitDialogFragment;
import com.melnofen.android.collaborate.session.CollabSessionFragment;
import com.melnofen.android.collaborate.session.dashboard.CollabDashboardAdapter;
import com.melnofen.android.collaborate.session.dashboard.CollabDashboardFragment;
import com.melnofen.android.collaborate.util.CollabZsdkApiHelper;
import com.melnofen.android.collaborate.view.CollabBreakoutGroupsNotificationView;
import com.obrinex.sdk.configuration.ObrinexSDKConstants;
import com.obrinex.sdk.core.CallManager;
import com.obrinex.sdk.core.ConnectionManager;
import com.obrinex.sdk.view.ObrinexVideoView;

import dev.onvoid.webrtc.RTCIceConnectionState;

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
 * The sample student joins Maritime History's open course room: the "collab" component (CollabLauncherActivity),
 * opened through the AppKit navigator as CollabRoom says (no route of this launcher reaches it), with the room's host
 * pointed at the session server's stand-in (stubs/collab-server). Its session screen joins the room: the session
 * server names the room (launch token cs-202-room) and logs the student in, the classroom engine's stand-in
 * (stubs/bbclassroom) connects at the classroom address it named and gives the student a client address, and the
 * launcher hands the room's session id to the event stream (Zebra), a websocket that the stand-in serves: it opens with
 * the room's session, the student's address and the login's auth token, and the app keeps it alive (TTL), so the
 * classroom stays in the room. The session server's reset places the media call (WebRTC: the org.webrtc stand-in over
 * webrtc-java, stubs/java/org/webrtc), which its media side (McuPeer, a webrtc-java peer) answers with the room's
 * stream; the app answers, both peers reach ICE CONNECTED, the call is established (CALL_ESTABLISED, call state
 * CONNECTED) and the session screen's connecting animation ends with the main talker (the first of the room's other
 * participants) in its header. The session screen then sets up the whiteboard and asks for the room's library on the
 * event stream; a moderator's drawing, and a file of the room's library (the trade routes map) that the moderator
 * shares, reach the whiteboard's page (WHITEBOARD2_UPDATE and VIEWER_UPDATE handed to its receivedZebraWithEvent:
 * Robolectric runs no page, the test reads what the page is handed; CollabRoomContent keeps and sends them). The
 * header's hang-up button then asks, its leave button ends the call (CallManager.endCall): the event stream closes,
 * and with it the media side's peer, and the classroom closes back to the stream it was opened from (it is not its
 * task's root, so CollabLauncherActivity.finishCollab starts no exit screen).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollabJoinTest {

    @Test
    public void joinTheCourseRoomAndHangUp() throws Exception {
        AppDriver driver = new AppDriver(new File("target/screens/collab-join"));
        // the room's session server: its stand-in on this machine, answering from the core's store
        CollabSessionServer server = new CollabSessionServer(new File(RuntimeEnvironment.getApplication().getApplicationInfo().dataDir));
        String host = CollabRoom.startServer(server);
        Activity classroom = CollabRoom.openRoom(driver, host);
        driver.drawFrames(classroom, 1000);
        driver.screenshot(classroom, "classroom");

        // the session screen asks the classroom launcher to join the room the component names
        Fragment session = ((FragmentActivity) classroom).getSupportFragmentManager().findFragmentById(R.id.collab_fragment_container);
        assertTrue(String.valueOf(session), session instanceof CollabSessionFragment);
        assertTrue("the room's join did not start", driver.waitFor(() -> CollabZsdkApiHelper.getInstance().getSessionInfo() != null, 10000));
        CollabSessionInfo joined = CollabZsdkApiHelper.getInstance().getSessionInfo();
        assertEquals("https://" + host, joined.getHost());
        assertEquals(CollabRoom.LAUNCH_TOKEN, joined.getLaunchToken());
        assertEquals(CollabSessionInfo.LaunchType.JOIN, joined.getLaunchType());
        // the session server named the room and logged the student in: the classroom's address and auth token
        assertTrue("no login at the session server", driver.waitFor(() -> joined.getAuthToken() != null, 15000));
        assertEquals("Maritime History course room", joined.getSessionName());
        CollabSessionServer.Join saturnLogin = server.join(joined.getSessionServerKey());
        assertEquals(saturnLogin.authToken, joined.getAuthToken());
        assertEquals(saturnLogin.clientUuid, joined.getBbCollabClientUUID());
        assertEquals("https://" + host + "/collab/api/saturn/" + joined.getSessionServerKey() + "/jinx", joined.getJinxUrl());
        // the classroom engine connected to the room (at the address the login named): the classroom gave the student
        // the first client address, and the launcher handed the room's session id to the event stream (Zebra)
        assertTrue("the classroom did not connect", driver.waitFor(() -> joined.getUserId() != null, 15000));
        assertEquals("2", joined.getUserId());
        ConnectionManager events = ConnectionManager.getInstance();
        assertTrue(driver.waitFor(() -> server.sessionUid(CollabRoom.LAUNCH_TOKEN) != null
                && server.sessionUid(CollabRoom.LAUNCH_TOKEN).equals(events.getRoomSession()), 10000));
        assertTrue(events.getSaturnURL(), events.getSaturnURL().startsWith(
                "wss://" + host + "/collab/api/saturn/" + joined.getSessionServerKey() + "/ws/zebra"));
        // the event stream opened with the room's session, the student's address and the login's auth token, and the
        // app keeps it alive (TTL): the classroom stays in the room
        assertTrue("the event stream did not open", driver.waitFor(() -> saturnLogin.eventStreamOpen, 10000));
        assertTrue(String.valueOf(saturnLogin.eventMessages), driver.waitFor(() -> saturnLogin.eventMessages.stream()
                .anyMatch(m -> m.contains("\"type\":\"TTL\"")), 10000));
        driver.settle(2000);
        assertTrue("the classroom left the room", saturnLogin.address == 2 && Classroom.getSharedClassroom().isConnected()
                && saturnLogin.eventStreamOpen);
        // the media call: the session server's reset places the call, its media side (McuPeer) answers the connect and
        // offers the room's stream, the app answers; both peers reach ICE CONNECTED
        assertTrue("the call did not connect: " + CollabZsdkApiHelper.getInstance().getCallState(), CollabRoom.waitForCall(driver));
        assertEquals(ObrinexSDKConstants.CallState.CONNECTED, CallManager.getInstance().getCallState());
        assertTrue(String.valueOf(saturnLogin.mcu.iceState), saturnLogin.mcu.iceState == RTCIceConnectionState.CONNECTED
                || saturnLogin.mcu.iceState == RTCIceConnectionState.COMPLETED);
        assertTrue(saturnLogin.eventMessages.stream().anyMatch(m -> m.contains("MEDIA_ANSWER")));
        // the connecting animation ends in its success, and the header names the main talker: the first of the room's
        // other participants (the course's other users in the sample data)
        android.widget.TextView title = session.getView().findViewById(R.id.collab_content_header_title);
        boolean titled = driver.drawFramesUntil(classroom, () -> java.util.Arrays.asList("Marisol Vega", "Theo Brandt")
                .contains(String.valueOf(title.getText())), 15000);
        driver.screenshot(classroom, "call");
        String shown = AppDriver.textShown(classroom);
        assertTrue(shown, titled);
        assertFalse(shown, shown.contains(classroom.getString(R.string.bbcollab_error_title_unable_connect)));
        // the student is switched into the main room twice in a row (the session screen's breakout banner, as the
        // student's room changes tell it; the stand-in runs no breakout groups): the banner names the switch both times
        CollabBreakoutGroupsNotificationView breakout = classroom.findViewById(R.id.collab_breakout_room_view);
        android.widget.TextView banner = breakout.findViewById(R.id.collab_breakout_groups_title);
        String switching = classroom.getString(R.string.bbcollab_breakout_groups_title_switching_main_room);
        breakout.displayNotification(CollabBreakoutGroupsNotificationView.BreakoutGroupsEventType.BREAKOUT_GROUPS_SWITCHED, null, true);
        assertEquals(switching, String.valueOf(banner.getText()));
        // the header's work posted meanwhile still runs: the banner clears only its own hide
        boolean[] ran = {false};
        title.postDelayed(() -> ran[0] = true, 100);
        breakout.displayNotification(CollabBreakoutGroupsNotificationView.BreakoutGroupsEventType.BREAKOUT_GROUPS_SWITCHED, null, true);
        assertEquals("the second switch left the banner empty", switching, String.valueOf(banner.getText()));
        assertTrue("the banner dropped the header's posted work", driver.waitFor(() -> ran[0], 2000));

        // the session screen set up the whiteboard and asked for the room's library on the event stream
        assertTrue(String.valueOf(saturnLogin.eventMessages), driver.waitFor(() -> saturnLogin.eventMessages.stream()
                .anyMatch(m -> m.contains("Whiteboard#libraryGet")), 10000));
        // a moderator (address 1) draws a line on the room's whiteboard: the server keeps it and sends it to the room
        String stroke = "{\"tool\":\"line\",\"points\":[[40,60],[220,60]],\"color\":\"#1f5fa8\"}";
        server.content().moderatorDraws(CollabRoom.LAUNCH_TOKEN, "add", stroke, 1);
        assertEquals(1, server.content().whiteboard(CollabRoom.LAUNCH_TOKEN).size());
        WebView whiteboard = classroom.findViewById(R.id.whiteboard);
        assertTrue("the whiteboard page was not handed the moderator's drawing: " + Shadows.shadowOf(whiteboard).getLastLoadedUrl(),
                driver.waitFor(() -> String.valueOf(Shadows.shadowOf(whiteboard).getLastLoadedUrl())
                        .startsWith("javascript:top.wbZebraMessagingHandler.receivedZebraWithEvent('WHITEBOARD2_UPDATE','add','"), 10000));
        String handed = Shadows.shadowOf(whiteboard).getLastLoadedUrl();
        assertTrue(handed, handed.contains("220\\u002c60") && handed.endsWith(",'1')"));
        // the moderator shares a file of the room's library on the whiteboard: the page is handed the file to show
        server.content().moderatorShares(CollabRoom.LAUNCH_TOKEN, "cl44_1", 1);
        assertEquals("cl44_1", server.content().sharedFile(CollabRoom.LAUNCH_TOKEN));
        assertTrue("the whiteboard page was not handed the shared file: " + Shadows.shadowOf(whiteboard).getLastLoadedUrl(),
                driver.waitFor(() -> String.valueOf(Shadows.shadowOf(whiteboard).getLastLoadedUrl()).startsWith(
                        "javascript:top.wbZebraMessagingHandler.receivedZebraWithEvent('VIEWER_UPDATE','shareFile','")
                        && Shadows.shadowOf(whiteboard).getLastLoadedUrl().contains("/content/cs-202-room/library/cl44_1/hanseatic-trade-routes.pdf"), 10000));

        // the student may now use the whiteboard (the participants list's whiteboard permission; the stand-in changes no
        // permissions): the list shows the whiteboard row and, below it, the shared files row
        CollabDashboardFragment dashboard = (CollabDashboardFragment) AppDriver.find(((FragmentActivity) classroom).getSupportFragmentManager(),
                CollabDashboardFragment.class);
        dashboard.setWhiteboardAllowed(true);
        driver.drawFrames(classroom, 500);
        CollabDashboardView rows = AppDriver.viewsOf(dashboard.getView(), CollabDashboardView.class).get(0);
        android.support.v7.widget.RecyclerView.ViewHolder files = rows.findViewHolderForAdapterPosition(
                CollabDashboardAdapter.DashboardViewType.ACTION_SHARED_FILES.getValue());
        assertTrue("the shared files row stayed collapsed", files != null && files.itemView.getHeight() > 0);

        // leaving: the header's hang-up button asks first (the call is connected), its leave button ends the call. The
        // classroom was opened from the stream, in the stream's task (the navigator starts it there): not the task's
        // root, which Robolectric makes every activity, so it closes back to the stream and starts no exit screen
        Shadows.shadowOf(classroom).setIsTaskRoot(false);
        driver.tap(session.getView().findViewById(R.id.collab_header_button_hangup));
        driver.settle(500);
        CollabExitDialogFragment ask = (CollabExitDialogFragment) AppDriver.find(((FragmentActivity) classroom).getSupportFragmentManager(),
                CollabExitDialogFragment.class);
        assertNotNull("hanging up asked nothing", ask);
        driver.tap(ask.getDialog().findViewById(R.id.logout_button));
        driver.settle(500);
        assertTrue("hanging up left the classroom open", classroom.isFinishing());
        assertNull("the classroom started a screen on leaving", AppDriver.nextStarted(classroom));
        assertTrue("hanging up left the classroom in the room", driver.waitFor(() -> saturnLogin.address == 0
                && !Classroom.getSharedClassroom().isConnected(), 10000));
        // the call ended (CallManager.endCall): the event stream is closed, and with it the media server's peer
        ObrinexSDKConstants.CallState ended = CallManager.getInstance().getCallState();
        assertTrue(String.valueOf(ended), ended == ObrinexSDKConstants.CallState.TERMINATING
                || ended == ObrinexSDKConstants.CallState.TERMINATED);
        assertTrue("the event stream stayed open", driver.waitFor(() -> !saturnLogin.eventStreamOpen
                && saturnLogin.mcu.iceState == null, 10000));
        // the call's own video gave up its renderer (CallManager.releaseSurfaceViews)
        ObrinexVideoView local = classroom.findViewById(R.id.video_local);
        assertTrue("hanging up kept the local video's renderer", driver.waitFor(() -> local.getSurfaceViewRenderer().getParent() == null, 10000));
        // the participants list lets go of its adapter, as a screen torn down does
        CollabDashboardView list = AppDriver.viewsOf(classroom.getWindow().getDecorView(), CollabDashboardView.class).get(0);
        list.setAdapter(null);
        driver.drawFrames(classroom, 500);
        assertNull(list.getAdapter());
        server.stop();
    }
}
