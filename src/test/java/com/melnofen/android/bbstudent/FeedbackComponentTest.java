package com.melnofen.android.bbstudent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import com.melnofen.android.feedback.activity.FeedbackNewActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app feedback component ("feedback"), reached as the program reaches it: on a course's overview the
 * student opens the bottom bar's more sheet, its About entry, and the About screen's "Mobile App Feedback"
 * entry (SettingDataProviderImpl.getAboutEntries): the feedback form opens with its title, its send button and
 * its comment field.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeedbackComponentTest {

    @Test
    public void theAboutScreensAppFeedbackEntryOpensTheFeedbackForm() throws Exception {
        AppDriver driver = new AppDriver(new File("target/screens/feedback-component"));
        Activity overview = CourseOverviewTest.openOverview(driver);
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
        View comment = feedback.findViewById(com.melnofen.android.feedback.R.id.feedbackcmt_tv);
        assertTrue("the comment field is not on the screen", comment.isShown() && comment.getGlobalVisibleRect(new Rect()));
    }
}
