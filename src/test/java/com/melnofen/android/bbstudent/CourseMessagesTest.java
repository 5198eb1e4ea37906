package com.melnofen.android.bbstudent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.coursemessages.library.composemessage.ComposeMessageBottomSheetFragment;
import com.melnofen.android.coursemessages.library.coursemessageultra.CourseMessageDetailsUltraFragment;
import com.melnofen.android.coursemessages.library.data.CourseMessageType;
import com.melnofen.android.coursemessages.library.list.CourseMessagesListFragment;
import com.melnofen.mobile.android.bbkit.view.pulltorefresh.BbKitRefreshableRecyclerViewLayout;

import java.io.File;
import java.util.List;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * On the stream the sample student taps the course name of a BIO-101 row: the course overview opens. Its
 * Messages item opens the course's messages, whose inbox lists the sample conversations ("Field trip gear",
 * "Re: Your lab report"). The overview's instructor row (Aiko Nakamura) opens a new message to her, which
 * the student sends; the core keeps it: the course's messages, opened again, list it in the sent folder.
 * The more sheet of the overview's bottom bar ("more", then its messages entry) opens the list of courses with
 * messages: it lists BIO-101 and HIS-202, and HIS-202 opens its messages, whose sent folder holds the
 * student's "Essay sources".
 * The sent message, opened there, is handed to its conversation's page as the student wrote it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScriptRecordingWebView.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CourseMessagesTest {

    /** The row of the list whose text holds {@code text}, scrolled on screen, or null. */
    static View rowWith(AppDriver driver, RecyclerView list, String text) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            driver.settle(50);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            for (TextView shown : holder == null ? List.<TextView>of() : AppDriver.viewsOf(holder.itemView, TextView.class)) {
                if (shown.getText().toString().contains(text)) {
                    return holder.itemView;
                }
            }
        }
        return null;
    }

    /** The message list of the folder of the given type in the messages activity, or null. */
    static RecyclerView folder(Activity messages, CourseMessageType.FolderType type) {
        for (Fragment f : ((FragmentActivity) messages).getSupportFragmentManager().getFragments()) {
            if (f instanceof CourseMessagesListFragment && f.getArguments().getSerializable("message_folder_type") == type) {
                return f.getView().findViewById(com.melnofen.android.coursemessages.library.R.id.rv_course_messages);
            }
        }
        return null;
    }

    /** Starts what {@code from} started last, and lets it load. */
    static Activity next(AppDriver driver, Activity from) throws ClassNotFoundException {
        Activity started = driver.start(AppDriver.nextStarted(from));
        driver.settle(3000);
        return started;
    }

    @Test
    public void theCourseMessagesListTheConversationsAndKeepASentMessage() throws Exception {
        AppDriver driver = new AppDriver(new File("target/screens/course-messages"));
        Activity home = driver.logInAsSampleStudent();
        assertNotNull(home);

        // the course name of a stream row opens the course overview
        RecyclerView stream = ((BbKitRefreshableRecyclerViewLayout) home.findViewById(
                com.melnofen.android.bblearnstream.R.id.stream_recycler_view)).getRecyclerView();
        driver.waitFor(() -> rowWith(driver, stream, "Introduction to Marine Biology") != null, 20000);
        driver.tap(rowWith(driver, stream, "Introduction to Marine Biology").findViewById(com.melnofen.android.bblearnstream.R.id.stream_list_item_header));
        Activity overview = next(driver, home);
        driver.screenshot(overview, "overview");
        RecyclerView items = ((BbKitRefreshableRecyclerViewLayout) overview.findViewById(
                com.melnofen.android.courseoverview.library.R.id.id_course_overview_rv_layout)).getRecyclerView();
        String messagesTitle = overview.getString(com.melnofen.android.courseoverview.library.R.string.bb_courseoverview_messages);
        driver.waitFor(() -> rowWith(driver, items, messagesTitle) != null, 15000);

        // its Messages item: the inbox lists the sample conversations
        driver.tap(rowWith(driver, items, messagesTitle));
        Activity messages = next(driver, overview);
        driver.screenshot(messages, "inbox");
        RecyclerView inbox = folder(messages, CourseMessageType.FolderType.INBOX);
        assertNotNull(AppDriver.textShown(messages), inbox);
        driver.waitFor(() -> rowWith(driver, inbox, "Re: Your lab report") != null, 15000);
        assertNotNull(AppDriver.textShown(messages), rowWith(driver, inbox, "Re: Your lab report"));
        assertNotNull(AppDriver.textShown(messages), rowWith(driver, inbox, "Field trip gear"));
        messages.finish();
        driver.settle(500);

        // the instructor's row opens a new message to her, which the student sends
        driver.tap(rowWith(driver, items, "Aiko Nakamura"));
        Activity compose = next(driver, overview);
        ComposeMessageBottomSheetFragment sheet = null;
        for (Fragment f : ((FragmentActivity) compose).getSupportFragmentManager().getFragments()) {
            sheet = f instanceof ComposeMessageBottomSheetFragment ? (ComposeMessageBottomSheetFragment) f : sheet;
        }
        assertNotNull(AppDriver.textShown(compose), sheet);
        driver.type(sheet.subjectEditText, "Coordinates added");
        driver.type(sheet.messageEditText, "I added the GPS coordinates of all three stations to the lab's share, S:\\field\\stations.csv.");
        driver.tap(sheet.sendButton);
        driver.settle(3000);
        assertTrue("the compose screen stayed open", compose.isFinishing());

        // the core keeps it: the course's messages list it in the sent folder
        driver.tap(rowWith(driver, items, messagesTitle));
        Activity again = next(driver, overview);
        RecyclerView sent = folder(again, CourseMessageType.FolderType.SENT);
        assertNotNull(AppDriver.textShown(again), sent);
        driver.waitFor(() -> rowWith(driver, sent, "Coordinates added") != null, 15000);
        assertNotNull(AppDriver.textShown(again), rowWith(driver, sent, "Coordinates added"));
        assertNotNull(AppDriver.textShown(again), rowWith(driver, sent, "Re: Your lab report"));

        // the sent message opens its conversation, whose page is handed the message intact (an apostrophe, backslashes)
        driver.tap(rowWith(driver, sent, "Coordinates added"));
        driver.settle(3000);
        CourseMessageDetailsUltraFragment conversation = (CourseMessageDetailsUltraFragment) AppDriver.find(
                ((FragmentActivity) again).getSupportFragmentManager(), CourseMessageDetailsUltraFragment.class);
        assertNotNull(AppDriver.textShown(again), conversation);
        // Robolectric runs no page: its load ends here, as the device's would
        Shadows.shadowOf(conversation.messageDetailView).getWebViewClient().onPageFinished(conversation.messageDetailView,
                Shadows.shadowOf(conversation.messageDetailView).getLastLoadedUrl());
        driver.waitFor(() -> ScriptRecordingWebView.scripts(conversation.messageDetailView).contains("javascript:init("), 10000);
        String init = "";
        for (String script : ScriptRecordingWebView.scripts(conversation.messageDetailView).split("\n")) {
            init = script.startsWith("javascript:init(") ? script : init;
        }
        // the call's arguments read as the page reads them; the first is the conversation's messages as JSON
        JSONArray arguments = new JSONArray("[" + init.substring("javascript:init(".length(), init.lastIndexOf(");")) + "]");
        JSONArray handed = new JSONArray(arguments.getString(0));
        String contents = "";
        for (int i = 0; i < handed.length(); i++) {
            contents += handed.getJSONObject(i).getString("messageContent") + "\n";
        }
        assertTrue(init, contents.contains("I added the GPS coordinates of all three stations to the lab's share, S:\\field\\stations.csv."));
        again.finish();
        driver.settle(500);

        // the list of courses with messages: the more sheet's messages entry (the bottom bar's "more" item)
        Activity landing = driver.openFromMoreMenu(overview, overview.getString(R.string.bbstudent_menu_message));
        assertNotNull("the more sheet's messages entry started nothing", landing);
        driver.settle(3000);
        driver.screenshot(landing, "landing");
        RecyclerView courses = landing.findViewById(com.melnofen.android.coursemessages.library.R.id.rv_current_course);
        driver.waitFor(() -> rowWith(driver, courses, "Maritime History") != null, 15000);
        assertNotNull(AppDriver.textShown(landing), rowWith(driver, courses, "Introduction to Marine Biology"));
        // each load of the list keeps the one top spacing of its rows
        assertEquals("spacing decorations of the course list", 1, courses.getItemDecorationCount());

        // a course opens its messages: the student's question in Maritime History is in its sent folder
        driver.tap(rowWith(driver, courses, "Maritime History"));
        Activity historyMessages = next(driver, landing);
        RecyclerView historySent = folder(historyMessages, CourseMessageType.FolderType.SENT);
        assertNotNull(AppDriver.textShown(historyMessages), historySent);
        driver.waitFor(() -> rowWith(driver, historySent, "Essay sources") != null, 15000);
        assertNotNull(AppDriver.textShown(historyMessages), rowWith(driver, historySent, "Essay sources"));
    }
}
