package com.melnofen.android.bbstudent;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.mobile.android.bbkit.view.pulltorefresh.BbKitRefreshableRecyclerViewLayout;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The sample student is also a teaching assistant of the lab course BIO-110 "Marine Biology Lab". On the
 * stream the student taps the course header of the lab course's row: the course overview opens for the
 * course; its Grades item opens the course's assessments, listing the worksheet "Lab worksheet 1: Water
 * salinity" that the sample data gives the course, under its posted section with the average grade, 22 / 25, and no
 * "available until" date the store does not hold.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CourseAssessmentsTest {

    static final String COURSE = "Marine Biology Lab";
    static final String WORKSHEET = "Lab worksheet 1: Water salinity";

    /** The text view showing exactly the given text, brought on screen in the list, or null. */
    static TextView textInList(AppDriver driver, RecyclerView list, String shown) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            driver.settle(100);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder == null) {
                continue;
            }
            for (TextView text : AppDriver.viewsOf(holder.itemView, TextView.class)) {
                if (shown.contentEquals(text.getText())) {
                    return text;
                }
            }
        }
        return null;
    }

    /** The view that takes taps for a row's text: the text or the nearest parent with a click listener. */
    static android.view.View tappable(android.view.View view) {
        while (!view.hasOnClickListeners() && view.getParent() instanceof android.view.View) {
            view = (android.view.View) view.getParent();
        }
        return view;
    }

    /** The text view on the activity's screen showing exactly the given text, or null. */
    static TextView textOnScreen(Activity activity, String shown) {
        for (TextView text : AppDriver.viewsOf(activity.getWindow().getDecorView(), TextView.class)) {
            if (shown.contentEquals(text.getText()) && text.isShown()) {
                return text;
            }
        }
        return null;
    }

    /** From the stream, the lab course's overview, then its assessments: the activity that shows them. */
    static Activity openCourseAssessments(AppDriver driver, Activity home) throws Exception {
        BbKitRefreshableRecyclerViewLayout layout = home.findViewById(com.melnofen.android.bblearnstream.R.id.stream_recycler_view);
        RecyclerView list = layout.getRecyclerView();
        driver.waitFor(() -> textInList(driver, list, COURSE) != null, 20000);
        TextView header = textInList(driver, list, COURSE);
        driver.screenshot(home, "stream");
        assertNotNull("no stream row of the lab course:\n" + AppDriver.textShown(home), header);
        driver.tap(tappable(header));
        Intent next = AppDriver.nextStarted(home);
        assertNotNull("the course header started nothing", next);
        Activity overview = driver.start(next);
        driver.settle(3000);
        driver.screenshot(overview, "course-overview");
        String shown = AppDriver.textShown(overview);
        assertTrue(shown, shown.contains(COURSE));

        TextView grades = textOnScreen(overview, overview.getString(com.melnofen.android.courseoverview.library.R.string.bb_courseoverview_material_grades));
        assertNotNull("no Grades item on the course overview:\n" + shown, grades);
        driver.tap(tappable(grades));
        next = AppDriver.nextStarted(overview);
        assertNotNull("the Grades item started nothing", next);
        Activity assessments = driver.start(next);
        driver.settle(3000);
        driver.screenshot(assessments, "course-assessments");
        return assessments;
    }

    @Test
    public void theLabCoursesGradesItemListsItsAssessments() throws Exception {
        AppDriver driver = new AppDriver(new File("target/screens/course-assessments"));
        Activity home = driver.logInAsSampleStudent();
        assertNotNull(home);
        Activity assessments = openCourseAssessments(driver, home);
        // the worksheet, graded and posted: the class average, 22 of 25 (Sam Ortiz's grade)
        String shown = AppDriver.textShown(assessments);
        assertTrue(shown, shown.contains(WORKSHEET));
        assertTrue(shown, shown.contains("22 / 25"));
        // the second worksheet, to grade: no end of availability given, so none shown (not the epoch's 1/1/70)
        assertTrue(shown, !shown.contains("1/1/70"));
    }
}
