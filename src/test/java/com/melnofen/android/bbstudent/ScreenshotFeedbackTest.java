package com.melnofen.android.bbstudent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.melnofen.android.appkit.navigation.BridgeActivity;
import com.melnofen.android.bbstudent.bugreporter.BugReporterDataProvider;
import com.melnofen.android.bbstudent.tools.DebuggingToolServiceImpl;
import com.melnofen.android.bbstudent.tools.ScreenshotActivityImpl;
import com.melnofen.android.feature.shake.ScreenshotActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * The screenshot tool, with the sample student logged in: DebuggingToolServiceImpl puts its floating widget
 * over the app; a tap on the widget starts the screen capture (ScreenshotActivity.startCapture, by its
 * action), whose screen, ScreenshotActivityImpl, asks the system for the screen-capture consent. Declined, it
 * says why and closes. Given, the capture saves the screen's frame and hands its path to the bug reporter
 * (BugReporterDataProvider's "getScreenshotPath") and opens it ("bug_reporter" through BridgeActivity).
 * Nothing in the app starts the service (no registry, menu or shake detector names it), so, as a last resort,
 * the test creates it as a started service is created and taps its widget as the user would. This host has
 * no virtual display for the capture (MediaProjection) to mirror the screen into: the test saves the stream
 * screen's frame as the capture saves its frame and hands it on as the capture does; the bug reporter's form
 * (a React Native component) is out of the build.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenshotFeedbackTest {

    @Test
    public void theWidgetStartsTheScreenCapture() throws Exception {
        AppDriver driver = new AppDriver(new File("target/screens/screenshot-feedback"));
        Activity home = driver.logInAsSampleStudent();
        assertNotNull(home);
        Application app = RuntimeEnvironment.getApplication();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // what the app started before
        }

        DebuggingToolServiceImpl service = Robolectric.buildService(DebuggingToolServiceImpl.class).create().startCommand(0, 1).get();
        View widget = null;
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(service.getWindowManager())).getViews()) {
            if (view.getId() == com.melnofen.android.appkit.R.id.floating_widget_fl) {
                widget = view;
            }
        }
        assertNotNull("no floating widget", widget);
        driver.tap(widget);

        Intent capture = shadowOf(app).getNextStartedActivity();
        assertNotNull("the widget started nothing", capture);
        assertEquals(ScreenshotActivity.ACTION, capture.getAction());
        ResolveInfo handler = app.getPackageManager().resolveActivity(capture, 0);
        assertNotNull("no activity takes " + capture, handler);
        assertEquals(ScreenshotActivityImpl.class.getName(), handler.activityInfo.name);
        capture.setComponent(new ComponentName(app, handler.activityInfo.name));
        Activity screen = driver.start(capture);

        ShadowActivity.IntentForResult consent = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull("no screen-capture consent asked", consent);
        assertEquals(ScreenshotActivity.SCREEN_SHOT, consent.requestCode);

        // the user declines: the capture screen says why and closes
        shadowOf(screen).receiveResult(consent.intent, Activity.RESULT_CANCELED, null);
        driver.settle(500);
        assertEquals("MediaProjectionPermission need to be granted in order for appkit to take screenshot.", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());

        // a second tap, the consent given: the capture's frame is saved and handed to the bug reporter. This host
        // has no virtual display to mirror the screen into the capture's image reader, so the test saves the
        // stream screen's frame as the capture does with its frame, and hands it on as the capture does.
        driver.tap(widget);
        Intent again = shadowOf(app).getNextStartedActivity();
        assertNotNull("the widget started nothing", again);
        again.setComponent(new ComponentName(app, handler.activityInfo.name));
        ScreenshotActivityImpl capture2 = (ScreenshotActivityImpl) driver.start(again);
        assertNotNull(shadowOf(capture2).getNextStartedActivityForResult());
        View root = home.getWindow().getDecorView();
        Bitmap frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(frame));
        String saved = ScreenshotActivity.saveImage(capture2, frame);
        assertNotNull("the frame was not saved", saved);
        assertTrue(saved, new File(saved).length() > 0);
        // saved in the app storage's screenshot folder
        assertEquals(saved, "screenshot", new File(saved).getParentFile().getName());
        capture2.onImageSaved(saved);
        driver.settle(500);
        assertEquals("File saved to " + saved, ShadowToast.getTextOfLatestToast());
        // the bug reporter reads the screenshot's path from its data provider ("getScreenshotPath")
        assertEquals(saved, new BugReporterDataProvider().getScreenShot(null));
        Intent reporter = shadowOf(capture2).getNextStartedActivity();
        assertNotNull("the screenshot went nowhere", reporter);
        assertEquals(BridgeActivity.class.getName(), reporter.getComponent().getClassName());
        assertTrue(String.valueOf(reporter.getData()), String.valueOf(reporter.getData()).contains(BugReporterComponent_NAME));
    }

    /** The bug reporter's component name (BugReporterComponent, a React Native component left out of the build). */
    private static final String BugReporterComponent_NAME = "bug_reporter";
}
