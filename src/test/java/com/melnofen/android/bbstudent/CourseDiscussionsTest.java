package com.melnofen.android.bbstudent;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.TextView;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.melnofen.android.courseoverview.library.R;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.fragment.CourseDiscussionResponseThreadFragment;
import com.melnofen.mobile.shared.service.BBUtilityService;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * From the stream the sample student opens the overview of Introduction to Marine Biology and taps its
 * discussions: the course_discussions list shows the course's discussion board (sample data: "Protecting coral
 * reefs" and the group "Field methods forum", not the journals). Tapping "Protecting coral reefs" opens the
 * course_discussion_response_thread component, whose page is handed the thread's posts ("Limiting fertilizer
 * runoff helps reefs recover." and the reply "Agreed, and mangroves filter it too."). The student taps that
 * reply on the page (its bridge's repliesClick): the post opens on its own screen; there the page's reply button
 * (openKeyboard) opens the reply editor, the editor page hands over the text (sendData) and the student taps
 * send: the core keeps the reply and the post's page is handed it.
 * A discussion whose only post is the instructor's opening post ("Rogue waves") is answered from its own thread
 * screen: the reply answers the opening post, the core keeps it and the thread's page is handed it.
 * The overview's bottom bar's calendar opens the course's schedule: the day's event shows, and no error bar.
 * Robolectric runs no page: the test calls the pages' bridges as the pages do and reads the scripts they get.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ScriptRecordingWebView.class)
public class CourseDiscussionsTest {

    static final String REPLY = "Marine protected areas give reefs time to recover.";

    /** Calls {@code method} of the bridge a page of {@code view} reaches as MobileApp, on the main thread. */
    static void callBridge(WebView view, String method, Object... args) throws Exception {
        Object bridge = Shadows.shadowOf(view).getJavascriptInterface("MobileApp");
        assertNotNull("no MobileApp bridge on " + view, bridge);
        Class<?>[] types = new Class<?>[args.length];
        java.util.Arrays.fill(types, String.class);
        bridge.getClass().getMethod(method, types).invoke(bridge, args);
    }

    @Test
    public void theOverviewsDiscussionsListThreadsAndTakeAReply() throws Exception {
        AppDriver driver = new AppDriver(new File("target/screens/course-discussions"));
        Activity overview = CourseOverviewTest.openOverview(driver);
        View discussions = CourseAnnouncementsTest.row(overview.getWindow().getDecorView(),
                overview.getString(R.string.bb_courseoverview_material_discussions));
        assertNotNull(AppDriver.textShown(overview), discussions);
        driver.tap(discussions);
        driver.waitFor(() -> Shadows.shadowOf(overview).peekNextStartedActivity() != null, 5000);
        Intent opened = AppDriver.nextStarted(overview);
        assertNotNull("tapping the discussions started nothing", opened);

        // the discussion board
        Activity list = driver.start(opened);
        driver.settle(3000);
        driver.drawFramesUntil(list, () -> AppDriver.textShown(list).contains("Field methods forum"), 15000);
        driver.screenshot(list, "discussions");
        String shown = AppDriver.textShown(list);
        assertTrue(shown, shown.contains("Protecting coral reefs"));
        assertTrue(shown, shown.contains("Field methods forum"));
        assertTrue(shown, !shown.contains("Tide pool journal"));
        View thread = CourseAnnouncementsTest.row(list.getWindow().getDecorView(), "Protecting coral reefs");
        assertNotNull(shown, thread);
        driver.tap(thread);
        driver.waitFor(() -> Shadows.shadowOf(list).peekNextStartedActivity() != null, 5000);
        Intent threadIntent = AppDriver.nextStarted(list);
        assertNotNull("tapping the discussion started nothing", threadIntent);

        // the thread: its page is handed the posts
        Activity posts = driver.start(threadIntent);
        driver.settle(3000);
        CourseDiscussionResponseThreadFragment screen = (CourseDiscussionResponseThreadFragment)
                AppDriver.find(((FragmentActivity) posts).getSupportFragmentManager(), CourseDiscussionResponseThreadFragment.class);
        assertNotNull("no thread screen:\n" + AppDriver.textShown(posts), screen);
        WebView page = screen.originalDiscussionWebView;
        driver.waitFor(() -> ScriptRecordingWebView.scripts(page).contains("Agreed, and mangroves filter it too."), 15000);
        driver.screenshot(posts, "thread");
        assertTrue(AppDriver.textShown(posts), AppDriver.textShown(posts).contains("Protecting coral reefs"));
        String handed = ScriptRecordingWebView.scripts(page);
        assertTrue(handed, handed.contains("Limiting fertilizer runoff helps reefs recover."));
        assertTrue(handed, handed.contains("Agreed, and mangroves filter it too."));
        assertTrue(handed, !handed.contains(REPLY));

        // the reply: on the page the student taps the response "Agreed, ..." (_p2_1): its post opens on its own
        // screen; there the page's reply button opens the editor, the editor page hands the text, send
        callBridge(page, "repliesClick", "_p2_1");
        driver.settle(500);
        driver.waitFor(() -> Shadows.shadowOf(posts).peekNextStartedActivity() != null, 5000);
        Intent postIntent = AppDriver.nextStarted(posts);
        assertNotNull("tapping the response opened nothing", postIntent);
        Activity post = driver.start(postIntent);
        driver.settle(3000);
        CourseDiscussionResponseThreadFragment postScreen = (CourseDiscussionResponseThreadFragment)
                AppDriver.find(((FragmentActivity) post).getSupportFragmentManager(), CourseDiscussionResponseThreadFragment.class);
        assertNotNull("no post screen:\n" + AppDriver.textShown(post), postScreen);
        WebView postPage = postScreen.originalDiscussionWebView;
        driver.waitFor(() -> ScriptRecordingWebView.scripts(postPage).contains("Agreed, and mangroves filter it too."), 15000);
        assertTrue(ScriptRecordingWebView.scripts(postPage), ScriptRecordingWebView.scripts(postPage).contains("Agreed, and mangroves filter it too."));
        callBridge(postPage, "openKeyboard");
        driver.settle(1000);
        callBridge(postScreen.ultraReplyView, "sendData", REPLY);
        driver.settle(500);
        driver.screenshot(post, "reply");
        View send = post.findViewById(com.melnofen.android.coursediscussionresponsethread.R.id.iv_ultra_send);
        assertNotNull(send);
        driver.tap(send);
        driver.settle(3000);
        driver.waitFor(() -> ScriptRecordingWebView.scripts(postPage).contains(REPLY), 15000);
        driver.screenshot(post, "replied");
        assertTrue("the post's page was not handed the reply:\n" + AppDriver.textShown(post), ScriptRecordingWebView.scripts(postPage).contains(REPLY));
        post.finish();
        posts.finish();
        driver.settle(500);

        // a discussion without replies (the instructor's opening post only), answered on its own thread screen
        View unanswered = CourseAnnouncementsTest.row(list.getWindow().getDecorView(), "Rogue waves");
        assertNotNull(AppDriver.textShown(list), unanswered);
        driver.tap(unanswered);
        driver.waitFor(() -> Shadows.shadowOf(list).peekNextStartedActivity() != null, 5000);
        Activity rogue = driver.start(AppDriver.nextStarted(list));
        driver.settle(3000);
        CourseDiscussionResponseThreadFragment rogueScreen = (CourseDiscussionResponseThreadFragment)
                AppDriver.find(((FragmentActivity) rogue).getSupportFragmentManager(), CourseDiscussionResponseThreadFragment.class);
        assertNotNull("no thread screen:\n" + AppDriver.textShown(rogue), rogueScreen);
        WebView roguePage = rogueScreen.originalDiscussionWebView;
        driver.waitFor(() -> ScriptRecordingWebView.scripts(roguePage).contains("the Draupner wave of 1995 was measured"), 15000);
        driver.screenshot(rogue, "unanswered");
        assertTrue(ScriptRecordingWebView.scripts(roguePage), ScriptRecordingWebView.scripts(roguePage).contains("the Draupner wave of 1995 was measured"));
        String answer = "Waves of different swells can line up and add their heights.";
        callBridge(roguePage, "openKeyboard");
        driver.settle(1000);
        callBridge(rogueScreen.ultraReplyView, "sendData", answer);
        driver.settle(500);
        driver.tap(rogue.findViewById(com.melnofen.android.coursediscussionresponsethread.R.id.iv_ultra_send));
        driver.settle(3000);
        driver.waitFor(() -> ScriptRecordingWebView.scripts(roguePage).contains(answer), 15000);
        driver.screenshot(rogue, "answered");
        assertTrue("the thread's page was not handed the reply:\n" + AppDriver.textShown(rogue), ScriptRecordingWebView.scripts(roguePage).contains(answer));
        SQLiteDatabase db = SQLiteDatabase.openDatabase(new BBUtilityService().getDbPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor row = db.rawQuery("SELECT user_id FROM posts WHERE discussion_id = '_d4_1' AND parent_id = '_p11_1' AND body LIKE ?",
                new String[] {"%" + answer + "%"})) {
            assertTrue("the reply to the opening post did not reach the core's store", row.moveToFirst());
            assertTrue(row.getString(0), "u-100".equals(row.getString(0)));
        } finally {
            db.close();
        }
        rogue.finish();
        list.finish();
        driver.settle(500);

        // the overview's bottom bar's calendar: the course's schedule shows the day's event, and no error bar
        String caption = overview.getString(com.melnofen.android.bbstudent.R.string.bbstudent_menu_calendar);
        View tab = null;
        for (TextView text : AppDriver.viewsOf(overview.getWindow().getDecorView(), TextView.class)) {
            if (caption.contentEquals(text.getText()) && text.isShown()) {
                tab = text;
            }
        }
        assertNotNull(AppDriver.textShown(overview), tab);
        while (!tab.hasOnClickListeners()) {
            tab = (View) tab.getParent();
        }
        driver.tap(tab);
        driver.waitFor(() -> Shadows.shadowOf(overview).peekNextStartedActivity() != null, 5000);
        Activity calendar = driver.start(AppDriver.nextStarted(overview));
        driver.settle(3000);
        driver.drawFramesUntil(calendar, () -> AppDriver.textShown(calendar).contains("Guest lecture: shipwrecks"), 15000);
        driver.screenshot(calendar, "schedule");
        String schedule = AppDriver.textShown(calendar);
        assertTrue(schedule, schedule.contains("Guest lecture: shipwrecks"));
        assertTrue(schedule, !schedule.contains(calendar.getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_common_error_item_deleted)));
    }
}
