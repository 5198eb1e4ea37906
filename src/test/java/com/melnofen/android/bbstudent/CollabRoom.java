package com.melnofen.android.bbstudent;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.collaborate.util.CollabZsdkApiHelper;
import com.melnofen.mobile.android.bbkit.view.pulltorefresh.BbKitRefreshableRecyclerViewLayout;
import com.obrinex.sdk.configuration.ObrinexSDKConstants;

import standin.collab.CollabSessionServer;

/**
 * The steps of CollabJoinTest, for the tests that go on in the live classroom once the call is established: the
 * sample student logs in, opens Maritime History's course room from the course's sessions, hands the app the join
 * link the launch page gives (its host pointed at the session server's stand-in, whose certificate the test
 * trusts), and the session screen joins the room.
 */
final class CollabRoom {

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

    /** Joins the course room as the sample student and returns the classroom (CollabLauncherActivity). */
    static Activity joinRoom(AppDriver driver, String host) throws Exception {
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
        Uri launchAddress = AppDriver.nextStarted(sessions).getData();
        // the launch page hands the app its join link: the room's host (the stand-in) and launch token
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("bbstudent://openCollaborateSession?host="
                + host + "&launchToken=" + launchAddress.getLastPathSegment()));
        link.addCategory(Intent.CATEGORY_BROWSABLE);
        android.content.pm.ResolveInfo handler = home.getPackageManager().resolveActivity(link, 0);
        link.setClassName(handler.activityInfo.packageName, handler.activityInfo.name);
        Activity launcher = driver.start(AppDriver.nextStarted(driver.start(link)));
        Intent loginRequest = AppDriver.nextStarted(launcher);
        Activity login = driver.start(loginRequest);
        assertTrue("the login screen did not go on with the stored login", driver.waitFor(login::isFinishing, 20000));
        driver.deliverResult(launcher, loginRequest, login);
        Intent join = AppDriver.nextStarted(launcher);
        assertNotNull("the launcher opened nothing for the join link", join);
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
