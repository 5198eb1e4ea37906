package com.melnofen.android.bbstudent;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.melnofen.android.bblearnshared.navigation.activity.NavigationActivityBase;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * From the stream the sample student opens the menu's Grades item: the grades layer lists the student's
 * courses with their overall grades from the sample data; a tap on a course's grade opens that course's
 * graded items.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GradesTest {

    @Test
    public void theGradesItemListsTheCoursesWithTheirGradesAndACourseShowsItsGradedItems() throws Exception {
        AppDriver driver = new AppDriver(new File("target/screens/grades"));
        Activity home = driver.logInAsSampleStudent();
        assertNotNull(home);
        driver.screenshot(home, "stream");

        // the menu: a header row, then STREAM, COURSES, GRADES, ...; the row's fade-in runs as it is drawn
        ListView menu = ((NavigationActivityBase) home).getMenuListView();
        int grades = 3;
        View row = menu.getChildAt(grades - menu.getFirstVisiblePosition());
        assertNotNull(row);
        String title = AppDriver.viewsOf(row, TextView.class).get(0).getText().toString();
        assertTrue(title, title.toLowerCase().contains("grades"));
        // the menu refuses taps while it settles after the login: tapped once it takes them
        driver.drawFramesUntil(home, () -> menu.performItemClick(row, grades, menu.getAdapter().getItemId(grades)), 15000);
        driver.drawFrames(home, 3000);
        driver.settle(3000);
        driver.screenshot(home, "grades");

        // both of the sample student's courses, Marine Biology with its overall grade, 17 of 20
        String shown = AppDriver.textShown(home);
        assertTrue(shown, shown.contains("Introduction to Marine Biology"));
        assertTrue(shown, shown.contains("Maritime History"));
        assertTrue(shown, shown.contains("17 / 20"));

        // a tap on Marine Biology's grade opens the course's grades: Quiz 1, graded 17 of 20
        TextView course = null;
        for (TextView text : AppDriver.viewsOf(home.getWindow().getDecorView(), TextView.class)) {
            if ("Introduction to Marine Biology".contentEquals(text.getText()) && text.isShown()) {
                course = text;
            }
        }
        assertNotNull(shown, course);
        View pill = ((View) course.getParent()).findViewById(com.melnofen.android.bblearngrades.R.id.grade);
        driver.tap((View) pill.getParent());
        Intent next = AppDriver.nextStarted(home);
        assertNotNull(next);
        Activity courseGrades = driver.start(next);
        driver.settle(3000);
        driver.screenshot(courseGrades, "course-grades");
        String items = AppDriver.textShown(courseGrades);
        assertTrue(items, items.contains("Introduction to Marine Biology"));
        assertTrue(items, items.contains("Quiz 1: Marine ecosystems"));
        TextView quiz = null;
        for (TextView text : AppDriver.viewsOf(courseGrades.getWindow().getDecorView(), TextView.class)) {
            if ("Quiz 1: Marine ecosystems".contentEquals(text.getText())) {
                quiz = text;
            }
        }
        // the quiz's row holds its grade pill
        View quizRow = quiz;
        while (!(quizRow instanceof com.melnofen.mobile.android.bbkit.view.listitem.BbKitListItemView)) {
            quizRow = (View) quizRow.getParent();
        }
        String quizRowText = "";
        for (TextView text : AppDriver.viewsOf(quizRow, TextView.class)) {
            quizRowText += text.getText() + "\n";
        }
        assertTrue(quizRowText, quizRowText.contains("17 / 20"));
    }
}
