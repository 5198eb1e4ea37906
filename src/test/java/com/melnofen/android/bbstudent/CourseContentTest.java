package com.melnofen.android.bbstudent;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.melnofen.android.bblearncourses.fragment.CourseOutlineFragment;
import com.melnofen.android.bblearncourses.fragment.CourseOutlineViewPagerFragmentWithLoading;
import com.melnofen.android.bblearnshared.layer.LayerConductor;
import com.melnofen.android.bblearnshared.navigation.activity.NavigationActivityBase;
import com.melnofen.android.bbstudentshared.content.fragment.ContentViewerAttachmentFragment;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * In the outline of Introduction to Marine Biology (opened as CoursesTest opens it), the sample student
 * opens the folder "Week 1: The Ocean as a System", which lists its items (sample data: the lecture notes
 * and the field guide), and taps "Lecture notes: tides and currents", a document: its content layer
 * shows the document's title and its text.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CourseContentTest {

    @Test
    public void theWeekFolderListsItsItemsAndADocumentOpensWithItsTitleAndText() throws Exception {
        AppDriver driver = new AppDriver(new File("target/screens/course-content"));
        Activity home = driver.logInAsSampleStudent();
        assertNotNull(home);

        // the menu's Courses item, then the course
        ListView menu = ((NavigationActivityBase) home).getMenuListView();
        int courses = menu.getHeaderViewsCount() + 1;
        // the menu refuses taps while it settles after the login: tapped once it takes them
        driver.drawFramesUntil(home, () -> menu.performItemClick(menu.getChildAt(courses - menu.getFirstVisiblePosition()), courses, courses), 15000);
        driver.drawFrames(home, 2000);
        driver.settle(2000);
        LayerConductor conductor = NavigationActivityBase.getLayerConductor();
        assertTrue(AppDriver.tapRow(conductor.getTopLayer().getFragment().getView(), "Introduction to Marine Biology\n"));
        driver.settle(300);
        AppDriver.createSurfaces(home);
        driver.drawFrames(home, 2000);
        driver.settle(3000);
        Fragment course = conductor.getTopLayer().getFragment();
        assertTrue(String.valueOf(course), course instanceof CourseOutlineViewPagerFragmentWithLoading);
        driver.screenshot(home, "course");
        Fragment page = AppDriver.find(((androidx.fragment.app.FragmentActivity) home).getSupportFragmentManager(), CourseOutlineFragment.class);
        assertNotNull(page);
        View outline = page.getView();

        // the folder opens in the outline and lists its items
        assertTrue(AppDriver.textUnder(outline), AppDriver.tapRow(outline, "Week 1: The Ocean as a System\n"));
        driver.drawFrames(home, 3000);
        driver.settle(2000);
        driver.screenshot(home, "folder");
        String shown = AppDriver.textUnder(outline);
        assertTrue(shown, shown.contains("Lecture notes: tides and currents"));
        assertTrue(shown, shown.contains("Field guide to coastal species"));

        // the document opens in its content layer with its title and text
        assertTrue(shown, AppDriver.tapRow(outline, "Lecture notes: tides and currents\n"));
        driver.drawFrames(home, 2000);
        driver.settle(3000);
        driver.drawFrames(home, 1000);
        driver.screenshot(home, "document");
        Fragment document = conductor.getTopLayer().getFragment();
        assertTrue(String.valueOf(document), document instanceof ContentViewerAttachmentFragment);
        // the layer's header shows the document's title
        String titles = "";
        for (TextView title : AppDriver.viewsOf(home.getWindow().getDecorView(), TextView.class)) {
            if (title.getId() == com.melnofen.android.bblearnshared.R.id.layer_header_title && title.isShown()) {
                titles += title.getText() + "\n";
            }
        }
        assertTrue(titles, titles.contains("Lecture notes: tides and currents\n"));
        String text = "";
        for (WebView web : AppDriver.viewsOf(document.getView(), WebView.class)) {
            if (shadowOf(web).getLastLoadDataWithBaseURL() != null) {
                text += shadowOf(web).getLastLoadDataWithBaseURL().data;
            }
        }
        assertTrue(text, text.contains("Tides are driven by the Moon and the Sun."));
    }
}
