package com.melnofen.android.bbstudent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.melnofen.android.appkit.AppKit;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.collaborate.base.CollabComponent;
import com.melnofen.android.collaborate.launch.CollabLauncherActivity;
import com.melnofen.android.collaborate.util.CollabZsdkApiHelper;
import com.melnofen.android.coursecollabsessions.CourseCollabSessionsModuleList;
import com.obrinex.sdk.configuration.ObrinexSDKConstants;

import standin.collab.CollabSessionServer;

/**
 * The way into Maritime History's course room for the live classroom's tests (CollabJoinTest,
 * CollabParticipantsChatTest): the sample student logs in and the "collab" component is opened through the AppKit
 * navigator, there being no route to it from this launcher (a course's sessions go to the browser, and the join link
 * its launch page hands back is routed only by the older version's link handler). Its URI is built as the app's
 * Collaborate feature builds it (CollaborateFeatureImpl: the component's segment with the parameters
 * CourseCollabSessionsModuleList names and CollabLauncherActivity reads): type JOIN, the room's host (the session
 * server's stand-in, stubs/collab-server, whose certificate the test trusts) and the room's launch token, cs-202-room
 * (the course room's launch address in the core's store, collab_sessions, that the stand-in launches).
 */
final class CollabRoom {

    static final String LAUNCH_TOKEN = "cs-202-room";

    private CollabRoom() {
    }

    /** Starts the session server's stand-in and trusts it; returns its host ("127.0.0.1:port"). */
    static String startServer(CollabSessionServer server) throws Exception {
        String host = server.start();
        System.setProperty("javax.net.ssl.trustStore", server.trustStore().getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", server.trustStorePassword());
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        javax.net.ssl.HttpsURLConnection.setDefaultSSLSocketFactory(server.trustingSocketFactory());
        return host;
    }

    /** Logs in as the sample student and opens the course room at {@code host}; the classroom (CollabLauncherActivity). */
    static Activity openRoom(AppDriver driver, String host) throws Exception {
        Activity home = driver.logInAsSampleStudent();
        assertNotNull(home);
        String uri = ComponentURI.obtain().append(ComponentURI.PathSegment.obtain(CollabComponent.COMPONENT_NAME)
                .parameter(CourseCollabSessionsModuleList.REQUIRED_PARAM_TYPE, "JOIN")
                .parameter(CourseCollabSessionsModuleList.REQUIRED_PARAM_HOST, host)
                .parameter(CourseCollabSessionsModuleList.OPTIONAL_PARAM_TOKEN, LAUNCH_TOKEN)).build();
        AppKit.getInstance().getNavigator().open((FragmentActivity) home, uri);
        Intent join = AppDriver.nextStarted(home);
        assertNotNull("the navigator started nothing for " + uri, join);
        assertEquals(CollabLauncherActivity.class.getName(), join.getComponent().getClassName());
        Activity classroom = driver.start(join);
        driver.allowPermissions(classroom);
        driver.drawFrames(classroom, 2000);
        return classroom;
    }

    /** Waits until the media call is established (CALL_ESTABLISED: the session screen's connected state). */
    static boolean waitForCall(AppDriver driver) {
        return driver.waitFor(() -> CollabZsdkApiHelper.getInstance().getCallState() == ObrinexSDKConstants.CallState.CONNECTED, 30000);
    }
}
