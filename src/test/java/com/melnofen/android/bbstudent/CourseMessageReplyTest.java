/*
 * Drives the app through Robolectric with AppDriver, reaching each screen by tapping and then
 * starting the intent the previous activity recorded, and reuses lookups from CollabSessionsTest
 * and CourseMessagesTest (essayHeader, next, rowWith, folder). Each tap is preceded by a poll for
 * its target, because rows appear only once their lists load. After sending, the reply is checked
 * in three places: the details fragment's current message, the HTML last loaded into its web view,
 * and the core's sqlite store in the activity's files directory.
 */
package com.melnofen.android.bbstudent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.coursemessages.library.coursemessageoriginal.CourseMessageDetailsFragment;
import com.melnofen.android.coursemessages.library.data.CourseMessageType;
import com.melnofen.mobile.android.bbkit.view.pulltorefresh.BbKitRefreshableRecyclerViewLayout;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The sample student replies in a conversation of Maritime History (not Ultra): the stream row's course name opens
 * the overview, its Messages item the course's messages, whose inbox row "Wave tank booking" (from the instructor)
 * opens the conversation. It offers the reply button (the course is available); the student taps it, types and
 * sends, and the conversation shows the reply as its newest message; the store holds it in that conversation.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CourseMessageReplyTest {

    @Test
    public void aReplyStaysInTheConversation() throws Exception {
        AppDriver driver = new AppDriver(new File("target/screens/course-message-reply"));
        Activity home = driver.logInAsSampleStudent();
        RecyclerView stream = ((BbKitRefreshableRecyclerViewLayout) home.findViewById(
                com.melnofen.android.bblearnstream.R.id.stream_recycler_view)).getRecyclerView();
        // The header is looked up again for the tap, since the wait's lambda only reports whether
        // one exists and keeps nothing.
        driver.waitFor(() -> CollabSessionsTest.essayHeader(driver, stream) != null, 20000);
        driver.tap(CollabSessionsTest.essayHeader(driver, stream));
        // The new activity comes from the intent home recorded on the tap; next starts it and
        // settles 3000 ms.
        Activity overview = CourseMessagesTest.next(driver, home);
        RecyclerView items = ((BbKitRefreshableRecyclerViewLayout) overview.findViewById(
                com.melnofen.android.courseoverview.library.R.id.id_course_overview_rv_layout)).getRecyclerView();
        String messagesTitle = overview.getString(com.melnofen.android.courseoverview.library.R.string.bb_courseoverview_messages);
        driver.waitFor(() -> CourseMessagesTest.rowWith(driver, items, messagesTitle) != null, 15000);
        driver.tap(CourseMessagesTest.rowWith(driver, items, messagesTitle));
        Activity messages = CourseMessagesTest.next(driver, overview);
        // folder returns null when no list fragment of the inbox type exists, so the assert fails
        // with the screen's text instead of a later null dereference.
        RecyclerView inbox = CourseMessagesTest.folder(messages, CourseMessageType.FolderType.INBOX);
        assertNotNull(AppDriver.textShown(messages), inbox);
        driver.waitFor(() -> CourseMessagesTest.rowWith(driver, inbox, "Wave tank booking") != null, 15000);
        driver.tap(CourseMessagesTest.rowWith(driver, inbox, "Wave tank booking"));
        driver.settle(3000);

        // the conversation offers the reply button; the student replies
        CourseMessageDetailsFragment detail = (CourseMessageDetailsFragment) AppDriver.find(
                ((FragmentActivity) messages).getSupportFragmentManager(), CourseMessageDetailsFragment.class);
        assertNotNull(AppDriver.textShown(messages), detail);
        View reply = detail.getView().findViewById(com.melnofen.android.coursemessages.library.R.id.message_reply);
        // The reply button shows only once the conversation has loaded; if the wait runs out, the
        // assertTrue below reports it with the screen's text.
        driver.waitFor(reply::isShown, 10000);
        driver.screenshot(messages, "conversation");
        assertTrue("no reply button:\n" + AppDriver.textShown(messages), reply.isShown());
        driver.tap(reply);
        driver.type(detail.replyEditText, "Thursday suits us, thank you.");
        driver.tap(detail.sendButton);
        // contains rather than equals, so a description holding more than the typed text still
        // ends the wait.
        driver.waitFor(() -> detail.currentMessage != null && detail.currentMessage.getMessageDescription().contains("Thursday suits us"), 10000);
        driver.settle(500);
        driver.screenshot(messages, "replied");
        // the conversation's newest message, shown in its page, is the reply
        String page = String.valueOf(org.robolectric.Shadows.shadowOf(detail.detailsWebView).getLastLoadDataWithBaseURL().data);
        assertTrue(page, page.contains("Thursday suits us, thank you."));
        assertEquals("Wave tank booking", detail.detailsBinding.messageTitle.getText().toString());
        // The error text is read from resources, so the check follows whatever wording the app
        // ships.
        String error = messages.getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_common_error_general);
        assertFalse(AppDriver.textShown(messages), AppDriver.textShown(messages).contains(error));

        File store = new File(messages.getFilesDir(), "bbmobile-store.sqlite");
        // Read-only, the store is only inspected; moveToFirst is false when no stored body holds
        // the reply, failing the test with that message.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(store.getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor c = db.rawQuery("SELECT thread_id, from_user, to_user FROM messages WHERE body LIKE '%Thursday suits us%'", null)) {
            assertTrue("the reply is not in the store", c.moveToFirst());
            // The expected thread id, sender and recipient, in that column order, identify the
            // conversation and its two participants in the sample data.
            assertEquals("_t4_1", c.getString(0));
            assertEquals("u-100", c.getString(1));
            assertEquals("u-200", c.getString(2));
        }
    }
}
