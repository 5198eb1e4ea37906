package com.melnofen.android.bbstudent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.bbstudentshared.activity.ExternalUriHandlerActivityStudent;
import com.melnofen.android.bbstudentshared.activity.LaunchActivityStudent;
import com.dalrarel.classroom.Classroom;
import com.melnofen.android.collaborate.R;
import com.obrinex.sdk.configuration.ObrinexSDKConstants;
import com.obrinex.sdk.core.CallManager;
import com.obrinex.sdk.core.ConnectionManager;
import com.melnofen.android.collaborate.data.CollabSessionInfo;
import com.melnofen.android.collaborate.launch.CollabExitActivity;
import com.melnofen.android.collaborate.launch.CollabLauncherActivity;
import com.melnofen.android.collaborate.session.CollabExitDialogFragment;
import com.melnofen.android.collaborate.session.CollabSessionFragment;
import com.melnofen.android.collaborate.util.CollabZsdkApiHelper;
import com.melnofen.mobile.android.bbkit.view.pulltorefresh.BbKitRefreshableRecyclerViewLayout;

import dev.onvoid.webrtc.RTCIceConnectionState;

import java.io.File;

import standin.collab.CollabSessionServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The sample student joins Maritime History's open course room: from the stream's course header the
 * overview, its collaborate row the course's sessions (course_collab_sessions), and the course room's row,
 * which hands the room's launch address to the browser. The browser's launch page hands the app its join
 * link (bbstudent://openCollaborateSession with the room's host and launch token, as the page does on a
 * device: no page runs here, so the test hands it over, with the host pointed at the session server's
 * stand-in on this machine, stubs/collab-server, whose certificate the test trusts); the manifest routes the
 * link to ExternalUriHandlerActivityStudent, the launcher finds the stored login and opens the "collab"
 * component (CollabLauncherActivity), whose session screen joins the room: the session server names the room
 * (launch token cs-202-room) and logs the student in, the classroom engine's stand-in (stubs/bbclassroom)
 * connects at the classroom address it named and gives the student a client address, and the launcher hands
 * the room's session id to the event stream (Zebra), a websocket that the stand-in serves: it opens with the room's
 * session, the student's address and the login's auth token, and the app keeps it alive (TTL), so the classroom
 * stays in the room. The session server's reset places the media call (WebRTC: the org.webrtc stand-in over
 * webrtc-java), which its media side (McuPeer, a webrtc-java peer) answers with the room's stream; the app answers,
 * both peers reach ICE CONNECTED, the call is established (CALL_ESTABLISED, call state CONNECTED) and the session
 * screen's connecting animation ends with the main talker (the first of the room's other participants) in its
 * header. The header's hang-up button then asks, its leave button ends the call (CallManager.endCall): the event
 * stream closes, and with it the media side's peer, and the exit screen (CollabExitActivity) shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollabJoinTest {

    @Test
    public void joinTheCourseRoomFromTheSessionsList() throws Exception {
        AppDriver driver = new AppDriver(new File("target/screens/collab-join"));
        // the room's session server: its stand-in on this machine, answering from the core's store; the app trusts
        // its certificate
        CollabSessionServer server = new CollabSessionServer(new File(RuntimeEnvironment.getApplication().getApplicationInfo().dataDir));
        String host = server.start();
        System.setProperty("javax.net.ssl.trustStore", server.trustStore().getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", server.trustStorePassword());
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        javax.net.ssl.HttpsURLConnection.setDefaultSSLSocketFactory(server.trustingSocketFactory());
        Activity home = driver.logInAsSampleStudent();
        BbKitRefreshableRecyclerViewLayout layout = home.findViewById(com.melnofen.android.bblearnstream.R.id.stream_recycler_view);
        RecyclerView stream = layout.getRecyclerView();
        driver.waitFor(() -> CollabSessionsTest.essayHeader(driver, stream) != null, 20000);
        driver.tap(CollabSessionsTest.essayHeader(driver, stream));
        driver.waitFor(() -> org.robolectric.Shadows.shadowOf(home).peekNextStartedActivity() != null, 5000);
        Activity overview = driver.start(AppDriver.nextStarted(home));
        String collab = overview.getString(com.melnofen.android.courseoverview.library.R.string.bb_courseoverview_material_collab);
        driver.drawFramesUntil(overview, () -> CollabSessionsTest.rowOf(overview.getWindow().getDecorView(), collab) != null, 15000);
        driver.tap(CollabSessionsTest.rowOf(overview.getWindow().getDecorView(), collab));
        driver.waitFor(() -> org.robolectric.Shadows.shadowOf(overview).peekNextStartedActivity() != null, 5000);
        Activity sessions = driver.start(AppDriver.nextStarted(overview));
        String room = sessions.getString(com.melnofen.android.coursecollabsessions.R.string.bb_course_collab_sessions_course_room_title);
        driver.drawFramesUntil(sessions, () -> CollabSessionsTest.rowOf(sessions.getWindow().getDecorView(), room) != null, 15000);
        driver.tap(CollabSessionsTest.rowOf(sessions.getWindow().getDecorView(), room));
        driver.waitFor(() -> org.robolectric.Shadows.shadowOf(sessions).peekNextStartedActivity() != null, 10000);
        Intent browser = AppDriver.nextStarted(sessions);
        assertNotNull("the course room handed nothing to the browser", browser);
        Uri launchAddress = browser.getData();
        assertEquals("https://collab.harbor-state.example/launch/cs-202-room", String.valueOf(launchAddress));

        // the launch page hands the app its join link: the room's host (here the stand-in's address) and launch token
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("bbstudent://openCollaborateSession?host="
                + host + "&launchToken=" + launchAddress.getLastPathSegment()));
        link.addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo handler = home.getPackageManager().resolveActivity(link, 0);
        assertNotNull("no activity takes the join link", handler);
        assertEquals(ExternalUriHandlerActivityStudent.class.getName(), handler.activityInfo.name);
        link.setClassName(handler.activityInfo.packageName, handler.activityInfo.name);
        Activity external = driver.start(link);
        Intent launch = AppDriver.nextStarted(external);
        assertNotNull(launch);
        assertEquals(LaunchActivityStudent.class.getName(), launch.getComponent().getClassName());
        Activity launcher = driver.start(launch);
        Intent loginRequest = AppDriver.nextStarted(launcher);
        assertNotNull(loginRequest);
        Activity login = driver.start(loginRequest);
        assertTrue("the login screen did not go on with the stored login", driver.waitFor(login::isFinishing, 20000));
        driver.deliverResult(launcher, loginRequest, login);
        Intent join = AppDriver.nextStarted(launcher);
        assertNotNull("the launcher opened nothing for the join link", join);
        assertEquals(CollabLauncherActivity.class.getName(), join.getComponent().getClassName());
        Activity classroom = driver.start(join);
        driver.allowPermissions(classroom);
        driver.drawFrames(classroom, 3000);
        driver.screenshot(classroom, "classroom");

        // the session screen asks the classroom launcher to join the room the link names
        Fragment session = ((FragmentActivity) classroom).getSupportFragmentManager().findFragmentById(R.id.collab_fragment_container);
        assertTrue(String.valueOf(session), session instanceof CollabSessionFragment);
        assertTrue("the room's join did not start", driver.waitFor(() -> CollabZsdkApiHelper.getInstance().getSessionInfo() != null, 10000));
        CollabSessionInfo joined = CollabZsdkApiHelper.getInstance().getSessionInfo();
        assertEquals("https://" + host, joined.getHost());
        assertEquals("cs-202-room", joined.getLaunchToken());
        assertEquals(CollabSessionInfo.LaunchType.JOIN, joined.getLaunchType());
        // the session server named the room and logged the student in: the classroom's address and auth token
        assertTrue("no login at the session server", driver.waitFor(() -> joined.getAuthToken() != null, 15000));
        assertEquals("Maritime History course room", joined.getSessionName());
        CollabSessionServer.Join saturnLogin = server.join(joined.getSessionServerKey());
        assertEquals(saturnLogin.authToken, joined.getAuthToken());
        assertEquals(saturnLogin.clientUuid, joined.getBbCollabClientUUID());
        assertEquals("https://" + host + "/collab/api/saturn/" + joined.getSessionServerKey() + "/jinx", joined.getJinxUrl());
        // the classroom engine connected to the room (stubs/bbclassroom, at the address the login named): the
        // classroom gave the student the first client address, and the launcher handed the room's session id to the
        // event stream (Zebra) at the stand-in's address
        assertTrue("the classroom did not connect", driver.waitFor(() -> joined.getUserId() != null, 15000));
        assertEquals("2", joined.getUserId());
        ConnectionManager events = ConnectionManager.getInstance();
        assertTrue(driver.waitFor(() -> server.sessionUid("cs-202-room") != null
                && server.sessionUid("cs-202-room").equals(events.getRoomSession()), 10000));
        assertTrue(events.getSaturnURL(), events.getSaturnURL().startsWith(
                "wss://" + host + "/collab/api/saturn/" + joined.getSessionServerKey() + "/ws/zebra"));
        // the event stream (a websocket at the stand-in) opened with the room's session, the student's address and the
        // login's auth token, and the app keeps it alive (TTL): the classroom stays in the room
        assertTrue("the event stream did not open", driver.waitFor(() -> saturnLogin.eventStreamOpen, 10000));
        assertTrue(String.valueOf(saturnLogin.eventMessages), driver.waitFor(() -> saturnLogin.eventMessages.stream()
                .anyMatch(m -> m.contains("\"type\":\"TTL\"")), 10000));
        driver.settle(2000);
        assertTrue("the classroom left the room", saturnLogin.address == 2 && Classroom.getSharedClassroom().isConnected()
                && saturnLogin.eventStreamOpen);
        // the media call (WebRTC over webrtc-java): the session server's reset places the call, its media server side
        // (McuPeer) answers the connect and offers the room's stream, the app answers; both peers reach ICE CONNECTED
        assertTrue("the call did not connect: " + CollabZsdkApiHelper.getInstance().getCallState(), driver.waitFor(() ->
                CollabZsdkApiHelper.getInstance().getCallState() == ObrinexSDKConstants.CallState.CONNECTED, 30000));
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

        // leaving: the header's hang-up button asks first (the call is connected), its leave button ends the call
        driver.tap(session.getView().findViewById(R.id.collab_header_button_hangup));
        driver.settle(500);
        CollabExitDialogFragment ask = (CollabExitDialogFragment) ((FragmentActivity) classroom).getSupportFragmentManager()
                .getFragments().stream().filter(f -> f instanceof CollabExitDialogFragment).findFirst().orElse(null);
        assertNotNull("hanging up asked nothing", ask);
        driver.tap(ask.getDialog().findViewById(R.id.logout_button));
        driver.settle(500);
        assertTrue("hanging up left the classroom open", classroom.isFinishing());
        Intent exit = AppDriver.nextStarted(classroom);
        assertNotNull("the classroom started no exit screen", exit);
        assertEquals(CollabExitActivity.class.getName(), exit.getComponent().getClassName());
        assertTrue("hanging up left the classroom in the room", driver.waitFor(() -> saturnLogin.address == 0
                && !Classroom.getSharedClassroom().isConnected(), 10000));
        // the call ended (CallManager.endCall): the event stream is closed, and with it the media server's peer
        ObrinexSDKConstants.CallState ended = CallManager.getInstance().getCallState();
        assertTrue(String.valueOf(ended), ended == ObrinexSDKConstants.CallState.TERMINATING
                || ended == ObrinexSDKConstants.CallState.TERMINATED);
        assertTrue("the event stream stayed open", driver.waitFor(() -> !saturnLogin.eventStreamOpen
                && saturnLogin.mcu.iceState == null, 10000));
        Activity exitScreen = driver.start(exit);
        driver.screenshot(exitScreen, "exit");
        server.stop();
    }
}
