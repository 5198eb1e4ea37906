package com.melnofen.android.bbstudent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.melnofen.android.bbfileview.FileViewWebFragment;
import com.melnofen.android.bbfileview.util.RwdCallbacksUtil;
import com.melnofen.android.courseoverview.library.R;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowWebView;

/**
 * From the overview of Introduction to Marine Biology (opened from the stream), the sample student taps
 * "Course Content": the course's content list shows its top-level items as the sample data gives them
 * (the week 1 folder, the lab report, the quiz, the coral reef discussion); the folder opens and lists
 * its items (the lecture notes, the field guide, the tide table); the tide table, a page with a text and its
 * file, opens in the attachment viewer with its title and its file's row, which opens the file in the file view;
 * the field guide, a link, opens in the file view with its title, loading the link's address (a page it knows, named to the app's
 * bridge by the page, titles it); typing "quiz" in the content's search lists only the quiz.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CourseContentComponentTest {

    @Test
    public void theOverviewsCourseContentListsTheContentAndOpensItsItems() throws Exception {
        AppDriver driver = new AppDriver(new File("target/screens/course-content-component"));
        Activity overview = CourseOverviewTest.openOverview(driver);
        View row = CourseAnnouncementsTest.row(overview.getWindow().getDecorView(),
                overview.getString(R.string.bb_courseoverview_material_course_content));
        assertNotNull(AppDriver.textShown(overview), row);
        driver.tap(row);
        driver.waitFor(() -> shadowOf(overview).peekNextStartedActivity() != null, 5000);
        Intent opened = AppDriver.nextStarted(overview);
        assertNotNull("tapping the course content started nothing", opened);
        Activity content = driver.start(opened);
        driver.settle(3000);
        driver.drawFramesUntil(content, () -> AppDriver.textShown(content).contains("Week 1: The Ocean as a System"), 15000);
        driver.screenshot(content, "content");
        String shown = AppDriver.textShown(content);
        assertTrue(shown, shown.contains("Week 1: The Ocean as a System"));
        assertTrue(shown, shown.contains("Lab report 1: Plankton sampling"));
        assertTrue(shown, shown.contains("Quiz 1: Marine ecosystems"));
        assertTrue(shown, shown.contains("Discussion: Protecting coral reefs"));
        assertTrue(shown, !shown.contains("Essay 1: The Hanseatic League"));

        // the folder opens as the course content of its own and lists its items
        Activity folder = open(driver, content, "Week 1: The Ocean as a System");
        driver.drawFramesUntil(folder, () -> AppDriver.textShown(folder).contains("Field guide to coastal species"), 15000);
        driver.screenshot(folder, "folder");
        shown = AppDriver.textShown(folder);
        assertTrue(shown, shown.contains("Lecture notes: tides and currents"));
        assertTrue(shown, shown.contains("Field guide to coastal species"));
        assertTrue(shown, shown.contains("Harbor tide table"));
        assertTrue(shown, !shown.contains("Lab report 1: Plankton sampling"));

        // the page (its text and its file) opens in the attachment viewer with its title and its file's row
        Activity document = open(driver, folder, "Harbor tide table");
        driver.drawFrames(document, 2000);
        driver.screenshot(document, "document");
        assertTrue(AppDriver.textShown(document), AppDriver.textShown(document).contains("Harbor tide table"));
        // the page asks for the camera, which the student allowed before: the page gets it
        shadowOf(document.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        assertEquals(android.webkit.PermissionRequest.RESOURCE_VIDEO_CAPTURE,
                cameraAskedBy(document.findViewById(com.melnofen.android.contentattachmentviewer.R.id.bbcontent_attachment_viewer_item_desc)));
        File file = new File(document.getFilesDir(), "files/_c101_1/harbor-tide-table.pdf");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), "%PDF-1.4 High water 06:12, low water 12:25.".getBytes());
        Activity viewer = open(driver, document, "harbor-tide-table.pdf");
        driver.drawFrames(viewer, 2000);
        driver.screenshot(viewer, "file");
        assertEquals("file_view", viewer.getIntent().getStringExtra("component_name"));
        // the file view has the core download the file from the attachment's address: the core's copy of its file
        File copy = new File(viewer.getFilesDir(), "downloads/_c101_1/harbor-tide-table.pdf");
        assertTrue("no download of " + copy, driver.waitFor(copy::isFile, 10000));

        // back in the folder, the link opens in the file view, which loads the link's address
        Activity link = open(driver, folder, "Field guide to coastal species");
        driver.drawFrames(link, 2000);
        driver.screenshot(link, "link");
        assertTrue(AppDriver.textShown(link), AppDriver.textShown(link).contains("Field guide to coastal species"));
        String text = loaded(link);
        assertTrue(text, text.contains("https://species.example/coastal"));
        // the linked page asks for the camera (allowed above): the page gets it
        assertEquals(android.webkit.PermissionRequest.RESOURCE_VIDEO_CAPTURE,
                cameraAskedBy(link.findViewById(com.melnofen.android.bbfileview.R.id.fragment_web_component_content_wv)));
        // recreated, as on a rotation, the link's file view keeps the content's type
        int linkType = ((FileViewWebFragment) ((FragmentActivity) link).getSupportFragmentManager().findFragmentByTag("tag_web_view")).contentType;
        FragmentActivity turned = (FragmentActivity) Robolectric.buildActivity(link.getClass(), link.getIntent()).setup().recreate().get();
        assertTrue(linkType != -1);
        assertEquals(linkType, ((FileViewWebFragment) turned.getSupportFragmentManager().findFragmentByTag("tag_web_view")).contentType);
        // the page names a page the app knows (the callbacks a server hands out after a login) to the app's bridge,
        // which a WebView calls on a thread of its own: the toolbar takes that page's title
        RwdCallbacksUtil.INSTANCE.loadRwdCallbackData("{\"callbacks\":[{\"type\":\"COURSE_CONTENT_OPENED\",\"pageTitle\":\"Species of the harbor shore, its tide pools, its salt marsh and its sea grass meadows\"}]}");
        WebView linkWeb = link.findViewById(com.melnofen.android.bbfileview.R.id.fragment_web_component_content_wv);
        FileViewWebFragment.MobileApp bridge = (FileViewWebFragment.MobileApp) shadowOf(linkWeb).getJavascriptInterface("MobileApp");
        Throwable[] thrown = new Throwable[1];
        Thread bridgeThread = new Thread(() -> {
            try {
                bridge.sendMessageToMobile("{\"type\":\"COURSE_CONTENT_OPENED\"}");
            } catch (Throwable t) {
                thrown[0] = t;
            }
        });
        bridgeThread.start();
        bridgeThread.join();
        driver.drawFrames(link, 500);
        assertNull(String.valueOf(thrown[0]), thrown[0]);
        assertTrue(AppDriver.textShown(link), AppDriver.textShown(link).contains("Species of the harbor shore, its tide pools, its salt marsh and its sea grass meadows"));
        // a download the page fetched as text is handed to the app's bridge, which opens it in the file view
        java.lang.reflect.Method fetched = bridge.getClass().getMethod("getBase64FromBlobData", String.class, String.class);
        assertNotNull(fetched.getAnnotation(android.webkit.JavascriptInterface.class));
        fetched.invoke(bridge, "High water 06:12", "text");
        driver.drawFrames(link, 1000);
        assertTrue(((FragmentActivity) link).getSupportFragmentManager().findFragmentById(com.melnofen.android.bbfileview.R.id.document_holder) instanceof com.melnofen.android.bbfileview.FileViewComponentFragment);
        assertEquals("High water 06:12", new String(Files.readAllBytes(new File(link.getFilesDir(), "Submission/download.txt").toPath())));

        // the content's search lists only the items whose title holds what is typed
        EditText search = content.findViewById(com.melnofen.android.appkit.R.id.et_course_search);
        assertTrue(AppDriver.textShown(content), search.isShown());
        driver.type(search, "quiz");
        driver.drawFrames(content, 1000);
        driver.screenshot(content, "search");
        shown = AppDriver.textShown(content);
        assertTrue(shown, shown.contains("Quiz 1: Marine ecosystems"));
        assertTrue(shown, !shown.contains("Lab report 1: Plankton sampling"));
    }

    /** The page in {@code web} asks for the camera: what its web view granted it, null if nothing. */
    static String cameraAskedBy(WebView web) {
        String[] granted = new String[1];
        shadowOf(web).getWebChromeClient().onPermissionRequest(new android.webkit.PermissionRequest() {
            @Override public android.net.Uri getOrigin() { return null; }
            @Override public String[] getResources() { return new String[] {RESOURCE_VIDEO_CAPTURE}; }
            @Override public void grant(String[] resources) { granted[0] = resources[0]; }
            @Override public void deny() { }
        });
        return granted[0];
    }

    /** What the web views of the activity were handed: their last page's data and their last address. */
    static String loaded(Activity activity) {
        String text = "";
        for (WebView web : AppDriver.viewsOf(activity.getWindow().getDecorView(), WebView.class)) {
            ShadowWebView.LoadDataWithBaseURL data = shadowOf(web).getLastLoadDataWithBaseURL();
            text += (data == null ? "" : data.data) + "\n" + shadowOf(web).getLastLoadedUrl() + "\n";
        }
        return text;
    }

    /** Taps the content row showing {@code title} and starts the screen it opens. */
    static Activity open(AppDriver driver, Activity from, String title) throws Exception {
        View row = CourseAnnouncementsTest.row(from.getWindow().getDecorView(), title);
        assertNotNull(AppDriver.textShown(from), row);
        driver.tap(row);
        driver.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null, 5000);
        Intent opened = AppDriver.nextStarted(from);
        assertNotNull("tapping " + title + " started nothing", opened);
        Activity next = driver.start(opened);
        driver.settle(3000);
        return next;
    }
}
