package com.melnofen.android.bbstudent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.melnofen.android.BbKit.view.BbProgressIndicatorView;
import com.melnofen.android.bblearnshared.R;
import com.melnofen.android.bblearnshared.application.BbLearnApplication;
import com.melnofen.android.bblearnshared.feedback.activity.FeedbackActivity;
import com.melnofen.mobile.shared.service.BBUtilityService;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The navigation menu's feedback button: it opens the feedback screen with the app's name in its help
 * text; the user writes a message and an e-mail address, which enable the send button, and sends; the
 * feedback service posts it to the core, which keeps it in its store, and the screen shows that it was
 * sent and closes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeedbackTest {

    @Test
    public void theFeedbackButtonSendsFeedbackToTheCore() throws Exception {
        AppDriver driver = new AppDriver(new File("target/screens/feedback"));
        Activity home = driver.logInAsSampleStudent();
        assertNotNull(home);

        View button = home.findViewById(R.id.feedback_button);
        assertNotNull("no feedback button in the navigation menu", button);
        assertTrue(button.hasOnClickListeners());
        driver.screenshot(home, "menu");
        driver.tap(button);

        Intent intent = AppDriver.nextStarted(home);
        assertNotNull("the feedback button started nothing", intent);
        assertEquals(FeedbackActivity.class.getName(), intent.getComponent().getClassName());
        String appName = BbLearnApplication.getInstance().getAppName();
        assertEquals(appName, intent.getStringExtra(FeedbackActivity.EXTRA_APP_NAME));

        Activity feedback = driver.start(intent);
        driver.screenshot(feedback, "feedback");
        assertTrue(AppDriver.textShown(feedback).contains(feedback.getString(R.string.feedback_detail_message, appName)));
        View send = feedback.findViewById(com.melnofen.android.feedback.R.id.feedback_send_btn);
        assertTrue("the send button is not on the screen", send.isShown() && send.getGlobalVisibleRect(new Rect()));
        assertFalse("send is enabled before the form is filled in", send.isEnabled());

        String message = "The grades screen could show the class average. " + System.nanoTime();
        driver.type((EditText) feedback.findViewById(R.id.feedback_edit_area), message);
        EditText email = feedback.findViewById(R.id.feedback_email_edit_text);
        assertTrue("the e-mail field is not on the screen", email.getGlobalVisibleRect(new Rect()));
        driver.type(email, "jordan.lee@harbor.example.edu");
        assertTrue("send stays disabled with a message and a valid address", send.isEnabled());
        driver.screenshot(feedback, "filled-in");

        // what the progress indicator shows, line by line, as the code sets it
        StringBuilder shownByIndicator = new StringBuilder();
        ((BbProgressIndicatorView) feedback.findViewById(R.id.feedback_progress_indicator_view)).textView
                .addTextChangedListener(new TextWatcher() {
                    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
                    @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
                    @Override public void afterTextChanged(Editable s) { shownByIndicator.append(s).append('\n'); }
                });
        driver.tap(send);
        driver.screenshot(feedback, "sending");
        // the progress indicator shows the outcome, and the screen closes when its success animation ends
        long end = System.currentTimeMillis() + 20000;
        while (!feedback.isFinishing() && System.currentTimeMillis() < end) {
            driver.drawFrames(feedback, 100);
        }
        driver.screenshot(feedback, "closed");
        assertTrue("the feedback screen did not show that it was sent: " + shownByIndicator,
                shownByIndicator.toString().contains(feedback.getString(R.string.feedback_sent) + "\n"));
        assertTrue("the feedback screen did not close after sending", feedback.isFinishing());

        // the core keeps the feedback in its store: the subject and message, with the address as contact
        String store = new BBUtilityService().getDbPath();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(store, null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor row = db.rawQuery("SELECT feedback, contact_info FROM feedback WHERE feedback LIKE ?",
                new String[] {"%" + message + "%"})) {
            assertTrue("the feedback did not reach the core's store", row.moveToFirst());
            assertTrue(row.getString(0).startsWith(feedback.getString(R.string.feedback_email_title)));
            assertEquals("jordan.lee@harbor.example.edu", row.getString(1));
        } finally {
            db.close();
        }
    }
}
