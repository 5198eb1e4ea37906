package com.melnofen.android.bbstudent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.webkit.WebView;

import com.melnofen.android.collaborate.R;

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
 * The sample student joins Maritime History's course room as CollabJoinTest does (CollabRoom.joinRoom); once the
 * media call is established (CALL_ESTABLISED), the session screen sets up the room's whiteboard (its web page, the
 * whiteboard view of the session screen) and asks the session server for the room's library. A moderator draws on
 * the room's whiteboard (another client: the session server's stand-in, stubs/collab-server, keeps the drawing in
 * the room's state and sends it on the event stream); the drawing reaches the student's whiteboard page
 * (WHITEBOARD2_UPDATE, handed to the page's receivedZebraWithEvent: Robolectric runs no page, the test reads what
 * the page is handed); then the moderator shares a file of the room's library (sample data: the trade routes map) on
 * the whiteboard, and the page is handed that file (VIEWER_UPDATE, shareFile, with the file's path).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollabWhiteboardTest {

    @Test
    public void theModeratorsWhiteboardReachesTheStudent() throws Exception {
        AppDriver driver = new AppDriver(new File("target/screens/collab-whiteboard"));
        CollabSessionServer server = new CollabSessionServer(new File(RuntimeEnvironment.getApplication().getApplicationInfo().dataDir));
        Activity classroom = CollabRoom.joinRoom(driver, CollabRoom.startServer(server));
        assertTrue("the media call was not established", CollabRoom.waitForCall(driver));
        driver.drawFrames(classroom, 1000);

        // the session screen set up the whiteboard and asked for the room's library on the event stream
        CollabSessionServer.Join student = server.join(com.melnofen.android.collaborate.util.CollabZsdkApiHelper
                .getInstance().getSessionInfo().getSessionServerKey());
        assertTrue(String.valueOf(student.eventMessages), driver.waitFor(() -> student.eventMessages.stream()
                .anyMatch(m -> m.contains("Whiteboard#libraryGet")), 10000));

        // a moderator (address 1) draws a line on the room's whiteboard: the server keeps it and sends it to the room
        String stroke = "{\"tool\":\"line\",\"points\":[[40,60],[220,60]],\"color\":\"#1f5fa8\"}";
        server.content().moderatorDraws("cs-202-room", "add", stroke, 1);
        assertEquals(1, server.content().whiteboard("cs-202-room").size());
        WebView whiteboard = classroom.findViewById(R.id.whiteboard);
        assertTrue("the whiteboard page was not handed the moderator's drawing: "
                        + Shadows.shadowOf(whiteboard).getLastLoadedUrl(),
                driver.waitFor(() -> String.valueOf(Shadows.shadowOf(whiteboard).getLastLoadedUrl())
                        .startsWith("javascript:top.wbZebraMessagingHandler.receivedZebraWithEvent('WHITEBOARD2_UPDATE','add','"), 10000));
        String handed = Shadows.shadowOf(whiteboard).getLastLoadedUrl();
        assertTrue(handed, handed.contains("220\\u002c60") && handed.endsWith(",'1')"));

        // the moderator shares a file of the room's library on the whiteboard: the page is handed the file to show
        server.content().moderatorShares("cs-202-room", "cl44_1", 1);
        assertEquals("cl44_1", server.content().sharedFile("cs-202-room"));
        assertTrue("the whiteboard page was not handed the shared file: " + Shadows.shadowOf(whiteboard).getLastLoadedUrl(),
                driver.waitFor(() -> String.valueOf(Shadows.shadowOf(whiteboard).getLastLoadedUrl()).startsWith(
                        "javascript:top.wbZebraMessagingHandler.receivedZebraWithEvent('VIEWER_UPDATE','shareFile','")
                        && Shadows.shadowOf(whiteboard).getLastLoadedUrl().contains("/content/cs-202-room/library/cl44_1/hanseatic-trade-routes.pdf"), 10000));
        driver.drawFrames(classroom, 1000);
        driver.screenshot(classroom, "whiteboard");
        server.stop();
    }
}
