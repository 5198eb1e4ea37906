package com.melnofen.android.bbstudent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melnofen.android.feedback.activity.FeedbackNewActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app feedback component ("feedback"), reached as the program reaches it: on a course's overview a student
 * other than the sample student, Noa Park, opens the bottom bar's more sheet, its About entry, and the About
 * screen's "Mobile App Feedback" entry (SettingDataProviderImpl.getAboutEntries): the feedback form opens with its
 * title, its send button and its comment field. She picks a rating, writes a comment and sends: the form closes and
 * the core keeps what it sent (app_feedback: the rating, the comment). The form sent again with a rating and no
 * comment (the rating alone enables Send) is kept too, with an empty comment.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeedbackComponentTest {

    @Test
    public void theAboutScreensAppFeedbackFormSendsFeedbackThatIsKept() throws Exception {
        AppDriver driver = new AppDriver(new File("target/screens/feedback-component"));
        Activity overview = CourseOverviewTest.openOverview(driver, driver.logInAs("Harbor", "noa.park", "Kelp-Forest-5"));
        Activity about = driver.openFromMoreMenu(overview,
                overview.getString(com.melnofen.android.bbstudent.R.string.bbstudent_settings_about));
        assertNotNull("the more sheet's about entry started nothing", about);
        driver.settle(3000);
        driver.screenshot(about, "about");

        String label = about.getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_mobile_app_feedback);
        View entry = null;
        for (TextView text : AppDriver.viewsOf(about.getWindow().getDecorView(), TextView.class)) {
            if (text.isShown() && label.contentEquals(text.getText())) {
                entry = text;
            }
        }
        assertNotNull("no " + label + " entry on the about screen:\n" + AppDriver.textShown(about), entry);
        while (!entry.hasOnClickListeners() && entry.getParent() instanceof View) {
            entry = (View) entry.getParent();
        }
        for (String comment : new String[] {"Please let me pin a course to the top of the stream.", ""}) {
            driver.tap(entry);
            driver.waitFor(() -> org.robolectric.Shadows.shadowOf(about).peekNextStartedActivity() != null, 5000);
            Intent intent = AppDriver.nextStarted(about);
            assertNotNull("the app feedback entry started nothing", intent);
            assertEquals("feedback", intent.getStringExtra("component_name"));
            Activity feedback = driver.start(intent);
            driver.settle(2000);
            driver.screenshot(feedback, "feedback-form");

            assertEquals(FeedbackNewActivity.class, feedback.getClass());
            String shown = AppDriver.textShown(feedback);
            assertTrue(shown, shown.contains(label));
            View send = feedback.findViewById(com.melnofen.android.feedback.R.id.feedback_send_btn);
            assertTrue("the send button is not shown", send.isShown());
            EditText field = feedback.findViewById(com.melnofen.android.feedback.R.id.feedbackcmt_tv);
            assertTrue("the comment field is not on the screen", field.isShown() && field.getGlobalVisibleRect(new Rect()));

            driver.tap(feedback.findViewById(com.melnofen.android.feedback.R.id.feedback_great_iv));
            driver.type(field, comment);
            driver.tap(send);
            driver.waitFor(feedback::isFinishing, 10000);
            driver.screenshot(feedback, "feedback-sent");
            assertTrue("the form stayed open:\n" + AppDriver.textShown(feedback), feedback.isFinishing());
        }

        File store = new File(about.getFilesDir(), "bbmobile-store.sqlite");
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(store.getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor c = db.rawQuery("SELECT r.value, t.value FROM app_feedback r JOIN app_feedback t ON t.id = r.id "
                     + "WHERE r.user_id = 'u-102' AND r.name = 'overall_rating' AND t.name = 'Tell_us_more' ORDER BY r.rowid", null)) {
            assertEquals(2, c.getCount());
            c.moveToFirst();
            assertEquals(about.getString(com.melnofen.android.feedback.R.string.bbfeedback_great), c.getString(0));
            assertEquals("Please let me pin a course to the top of the stream.", c.getString(1));
            c.moveToNext();
            assertEquals(about.getString(com.melnofen.android.feedback.R.string.bbfeedback_great), c.getString(0));
            assertEquals("", c.getString(1));
        }
    }
}
