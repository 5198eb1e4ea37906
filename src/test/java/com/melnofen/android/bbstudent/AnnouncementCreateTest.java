package com.melnofen.android.bbstudent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.bbcourse.announcementcreate.R;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;
import com.melnofen.mobile.android.bbkit.view.pulltorefresh.BbKitRefreshableRecyclerViewLayout;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The sample student is a teaching assistant of the lab course "Marine Biology Lab", which has no
 * announcements yet. From the stream the student opens the lab course's overview and its announcements:
 * the empty page offers to create one. The create button opens "course_announcement_create": the student
 * types a subject and, on the content page, a message, taps create, then post on the confirm page. The
 * screen closes with its result, and the course's announcements, loaded again from the core, list the new
 * announcement, which opens with its message.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AnnouncementCreateTest {

    static final String SUBJECT = "Lab moved to the field station";
    static final String MESSAGE = "The lab on Thursday meets at the harbor field station. Bring boots.";

    @Test
    public void aTeachingAssistantCreatesAnAnnouncement() throws Exception {
        AppDriver driver = new AppDriver(new File("target/screens/announcement-create"));
        Activity home = driver.logInAsSampleStudent();
        assertNotNull(home);
        // the stream's row of the lab course: its course name opens the course's overview
        RecyclerView stream = ((BbKitRefreshableRecyclerViewLayout) home.findViewById(
                com.melnofen.android.bblearnstream.R.id.stream_recycler_view)).getRecyclerView();
        driver.waitFor(() -> CourseAssessmentsTest.textInList(driver, stream, CourseAssessmentsTest.COURSE) != null, 20000);
        driver.tap(CourseAssessmentsTest.tappable(CourseAssessmentsTest.textInList(driver, stream, CourseAssessmentsTest.COURSE)));
        Activity overview = driver.start(AppDriver.nextStarted(home));
        driver.settle(3000);
        TextView item = CourseAssessmentsTest.textOnScreen(overview,
                overview.getString(com.melnofen.android.courseoverview.library.R.string.bb_courseoverview_material_announcements));
        assertNotNull("no announcements on the overview:\n" + AppDriver.textShown(overview), item);
        driver.tap(CourseAssessmentsTest.tappable(item));
        Intent opened = AppDriver.nextStarted(overview);
        assertNotNull("the announcements item started nothing", opened);
        Activity list = driver.start(opened);
        driver.settle(3000);
        // none yet, and a create button for the course's teaching assistant
        driver.screenshot(list, "announcements-empty");
        View create = list.findViewById(com.melnofen.android.bbcourse.announcements.R.id.course_announcements_create_empty_btn);
        assertTrue(AppDriver.textShown(list), create != null && create.isShown());
        driver.tap(create);
        driver.waitFor(() -> Shadows.shadowOf(list).peekNextStartedActivity() != null, 5000);
        Intent request = AppDriver.nextStarted(list);
        assertNotNull("the create button started nothing", request);
        Activity editor = driver.start(request);
        driver.settle(1000);
        driver.screenshot(editor, "new");

        driver.type((EditText) editor.findViewById(R.id.announcement_new_subject_et), SUBJECT);
        // the release date's picker, cancelled, lets its window go
        driver.tap(editor.findViewById(R.id.display_after_view_container));
        Dialog picker = ShadowDialog.getLatestDialog();
        driver.tap(picker.findViewById(com.melnofen.mobile.android.bbkit.R.id.btn_dialog_secondary));
        assertFalse("the cancelled picker kept its window", picker.getWindow().getDecorView().isAttachedToWindow());
        // and, a date picked with OK, too
        driver.tap(editor.findViewById(R.id.display_after_view_container));
        Dialog picked = ShadowDialog.getLatestDialog();
        driver.tap(picked.findViewById(com.melnofen.mobile.android.bbkit.R.id.btn_dialog_primary));
        assertFalse("the picked picker kept its window", picked.getWindow().getDecorView().isAttachedToWindow());
        // the message is written on its own page; back hands it to the announcement
        driver.tap(editor.findViewById(R.id.ll_add_content));
        driver.settle(1000);
        driver.type((EditText) editor.findViewById(R.id.announcement_new_content_et), MESSAGE);
        driver.screenshot(editor, "content");
        editor.onBackPressed();
        driver.settle(1500);
        driver.screenshot(editor, "filled");
        driver.tap(editor.findViewById(R.id.announcement_new_create_btn));
        driver.settle(1500);
        driver.screenshot(editor, "confirm");
        String confirm = AppDriver.textShown(editor);
        assertTrue(confirm, confirm.contains(SUBJECT));
        driver.tap(editor.findViewById(R.id.announcement_new_confirm_btn));
        // the submit dialog turns to its success state once the core kept the announcement; close ends the screen
        BbKitAlertDialog dialog = (BbKitAlertDialog) ((FragmentActivity) editor).getSupportFragmentManager()
                .findFragmentByTag("NEW_ANNOUNCEMENT_DIALOG_SUBMIT");
        assertNotNull("no submit dialog", dialog);
        driver.drawFramesUntil(editor, () -> dialog.getDialogState() == BbKitAlertDialog.DialogState.SUCCESS
                || dialog.getDialogState() == BbKitAlertDialog.DialogState.ERROR, 10000);
        driver.screenshot(editor, "posted");
        assertEquals(AppDriver.textUnder(dialog.getDialog().getWindow().getDecorView()),
                BbKitAlertDialog.DialogState.SUCCESS, dialog.getDialogState());
        driver.tap(dialog.getDialog().findViewById(com.melnofen.mobile.android.bbkit.R.id.btn_dialog_primary));
        assertTrue("the editor did not close after posting:\n" + AppDriver.textShown(editor), driver.waitFor(editor::isFinishing, 10000));

        // the announcements hear the result and load the course's announcements again
        driver.deliverResult(list, request, editor);
        driver.waitFor(() -> AppDriver.textShown(list).contains(SUBJECT), 10000);
        driver.screenshot(list, "announcements");
        String shown = AppDriver.textShown(list);
        assertTrue(shown, shown.contains(SUBJECT));
        // the row opens the announcement, whose page shows the message
        RecyclerView rows = list.findViewById(com.melnofen.android.bbcourse.announcements.R.id.course_announcements_content_rv);
        driver.tap(AppDriver.rowShowing(driver, rows, SUBJECT));
        driver.waitFor(() -> Shadows.shadowOf(list).peekNextStartedActivity() != null, 5000);
        Activity page = driver.start(AppDriver.nextStarted(list));
        driver.settle(3000);
        driver.screenshot(page, "announcement");
        String loaded = CourseContentComponentTest.loaded(page);
        assertTrue(AppDriver.textShown(page), AppDriver.textShown(page).contains(SUBJECT));
        assertTrue(loaded, loaded.contains(MESSAGE));
    }
}
