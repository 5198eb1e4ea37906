package com.melnofen.android.bbstudent;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.melnofen.android.courseoverview.library.CourseOverviewFragment;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * From the stream the sample student opens the overview of Introduction to Marine Biology, and from it the
 * course's details: they show the course's description and its instructor, as the sample data gives them.
 * No screen the student reaches offers the details (the overview's feature list never enables its details
 * row, and its click dispatch has no case for it), so the test starts the component as its only caller,
 * CourseOverviewFragment.startCourseDetail, does: the "course_detail" ComponentURI with the course's id.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CourseDetailTest {

    @Test
    public void theCourseDetailsShowTheDescriptionAndTheInstructor() throws Exception {
        AppDriver driver = new AppDriver(new File("target/screens/course-detail"));
        Activity overview = CourseOverviewTest.openOverview(driver);
        CourseOverviewFragment fragment = null;
        for (Fragment f : ((FragmentActivity) overview).getSupportFragmentManager().getFragments()) {
            if (f instanceof CourseOverviewFragment) {
                fragment = (CourseOverviewFragment) f;
            }
        }
        assertNotNull(fragment);
        fragment.startCourseDetail(null);

        Intent opened = AppDriver.nextStarted(overview);
        assertNotNull("the course detail component started nothing", opened);
        Activity details = driver.start(opened);
        driver.settle(3000);
        driver.drawFramesUntil(details, () -> AppDriver.textShown(details).contains("Aiko Nakamura"), 15000);
        driver.screenshot(details, "details");

        String shown = AppDriver.textShown(details);
        assertTrue(shown, shown.contains("Life in the oceans: ecosystems, organisms and field methods."));
        assertTrue(shown, shown.contains("Aiko Nakamura"));
    }
}
