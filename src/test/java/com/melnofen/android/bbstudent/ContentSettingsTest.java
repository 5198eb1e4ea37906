package com.melnofen.android.bbstudent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;
import com.melnofen.mobile.android.bbkit.view.pulltorefresh.BbKitRefreshableRecyclerViewLayout;
import com.melnofen.mobile.shared.service.BBUtilityService;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/**
 * The sample student assists in the lab course (a teaching assistant may edit its content's settings). From the
 * stream, the student opens the lab course's overview (its course name), its course content, and the document
 * "Lab safety sheet": the attachment viewer shows its settings action, which opens the content settings
 * (coursecontentsettings) of the document: its title in the title field, laid out, no due date shown, the Save
 * button named, no journal's switches; a new title submitted is kept by the core, and the processing dialog turns
 * to its success state, whose button ends the screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ContentSettingsTest {

    @Test
    public void aTeachingAssistantOpensADocumentsSettings() throws Exception {
        AppDriver driver = new AppDriver(new File("target/screens/content-settings"));
        Activity home = driver.logInAsSampleStudent();
        assertNotNull(home);
        BbKitRefreshableRecyclerViewLayout layout = home.findViewById(com.melnofen.android.bblearnstream.R.id.stream_recycler_view);
        RecyclerView stream = layout.getRecyclerView();
        driver.waitFor(() -> CourseAssessmentsTest.textInList(driver, stream, CourseAssessmentsTest.COURSE) != null, 20000);
        TextView header = CourseAssessmentsTest.textInList(driver, stream, CourseAssessmentsTest.COURSE);
        assertNotNull("no stream row of the lab course:\n" + AppDriver.textShown(home), header);
        driver.tap(CourseAssessmentsTest.tappable(header));
        Activity overview = driver.start(AppDriver.nextStarted(home));
        String content = overview.getString(com.melnofen.android.courseoverview.library.R.string.bb_courseoverview_material_course_content);
        driver.drawFramesUntil(overview, () -> CollabSessionsTest.rowOf(overview.getWindow().getDecorView(), content) != null, 15000);
        View row = CollabSessionsTest.rowOf(overview.getWindow().getDecorView(), content);
        assertNotNull(AppDriver.textShown(overview), row);
        driver.tap(row);
        driver.waitFor(() -> shadowOf(overview).peekNextStartedActivity() != null, 5000);
        Activity list = driver.start(AppDriver.nextStarted(overview));
        driver.drawFramesUntil(list, () -> AppDriver.textShown(list).contains("Lab safety sheet"), 15000);
        driver.screenshot(list, "content");

        Activity document = CourseContentComponentTest.open(driver, list, "Lab safety sheet");
        driver.drawFrames(document, 2000);
        driver.screenshot(document, "document");
        ImageView action = document.findViewById(com.melnofen.android.appkit.R.id.bb_toolbar_action_iv);
        assertTrue("no settings action on the document's toolbar", action != null && action.isShown());
        driver.tap(action);
        driver.waitFor(() -> shadowOf(document).peekNextStartedActivity() != null, 5000);
        Intent opened = AppDriver.nextStarted(document);
        assertNotNull("the settings action started nothing", opened);
        assertEquals("coursecontentsettings", opened.getStringExtra("component_name"));

        Activity settings = driver.start(opened);
        driver.drawFramesUntil(settings, () -> fieldText(settings).contains("Lab safety sheet"), 15000);
        driver.drawFrames(settings, 1000);
        driver.screenshot(settings, "settings");
        // the settings' title field holds the document's title
        EditText title = settings.findViewById(com.melnofen.android.bbcourse.coursecontentsettings.R.id.et_title);
        assertNotNull(AppDriver.textShown(settings), title);
        assertTrue(fieldText(settings), title.isShown() && title.getHeight() > 0);
        assertEquals("Lab safety sheet", title.getText().toString());
        // the document has no due date: none shown (not the epoch's 1/1/70)
        assertTrue(AppDriver.textShown(settings), !AppDriver.textShown(settings).contains("1/1/70"));
        // the buttons have their words; a document's settings show no journal's part
        assertTrue(AppDriver.textShown(settings), AppDriver.textShown(settings).contains(settings.getString(
                com.melnofen.android.bbcourse.coursecontentsettings.R.string.bbcoursecontentsettings_save_button)));
        assertTrue(!settings.findViewById(com.melnofen.android.bbcourse.coursecontentsettings.R.id.switch_grade_journal).isShown());

        // a new title, submitted: kept by the core on the document
        driver.type(title, "Lab safety sheet (read first)");
        // the core answers at once: the io scheduler runs the save as it is subscribed, so its result is queued
        // before anything the tap shows after subscribing it
        RxJavaHooks.setOnIOScheduler(io -> Schedulers.immediate());
        try {
            driver.tap(settings.findViewById(com.melnofen.android.bbcourse.coursecontentsettings.R.id.settings_submit_btn));
        } finally {
            RxJavaHooks.setOnIOScheduler(null);
        }
        // the processing dialog turns to its success state once the core kept the settings; its button ends the screen
        BbKitAlertDialog dialog = (BbKitAlertDialog) ((FragmentActivity) settings).getSupportFragmentManager()
                .findFragmentByTag("SETTINGS_DIALOG_SUBMIT");
        assertNotNull("no processing dialog", dialog);
        driver.drawFramesUntil(settings, () -> dialog.getDialogState() == BbKitAlertDialog.DialogState.SUCCESS
                || dialog.getDialogState() == BbKitAlertDialog.DialogState.ERROR, 10000);
        driver.screenshot(settings, "submitted");
        assertEquals("the processing dialog's state", BbKitAlertDialog.DialogState.SUCCESS, dialog.getDialogState());
        driver.tap(dialog.getDialog().findViewById(com.melnofen.mobile.android.bbkit.R.id.btn_dialog_primary));
        assertTrue("the settings stayed open", driver.waitFor(settings::isFinishing, 10000));
        SQLiteDatabase db = SQLiteDatabase.openDatabase(new BBUtilityService().getDbPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor kept = db.rawQuery("SELECT title, due FROM outline WHERE id = '_o952_1'", null)) {
            assertTrue(kept.moveToFirst());
            assertEquals("Lab safety sheet (read first)", kept.getString(0));
            assertEquals("", kept.getString(1));
        } finally {
            db.close();
        }
    }

    /** The text of the fields of the activity's window. */
    static String fieldText(Activity activity) {
        String text = "";
        for (EditText field : AppDriver.viewsOf(activity.getWindow().getDecorView(), EditText.class)) {
            text += field.getText() + "\n";
        }
        return text;
    }
}
