package com.melnofen.android.bbstudent;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.coursediscussiongroup.CourseDiscussionGroupFragment;
import com.melnofen.mobile.android.bbkit.view.pulltorefresh.BbKitRefreshableRecyclerViewLayout;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * On the stream, the sample student taps the row of the graded discussion group "Field methods forum"
 * (BIO-101, due in two days); the stream opens it as the course_discussion_group component, whose screen
 * shows the group's title and lists its threads (sample data: "Choosing sampling stations"
 * and "Gear checklist").
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DiscussionGroupTest {



    @Test
    public void aDiscussionGroupOnTheStreamOpensWithItsThreads() throws Exception {
        AppDriver driver = new AppDriver(new File("target/screens/discussion-group"));
        Activity home = driver.logInAsSampleStudent();
        assertNotNull(home);

        BbKitRefreshableRecyclerViewLayout layout = home.findViewById(com.melnofen.android.bblearnstream.R.id.stream_recycler_view);
        RecyclerView list = layout.getRecyclerView();
        driver.waitFor(() -> AppDriver.rowShowing(driver, list, "Field methods forum") != null, 20000);
        View row = AppDriver.rowShowing(driver, list, "Field methods forum");
        driver.screenshot(home, "stream");
        assertNotNull("no stream row for the discussion group:\n" + AppDriver.textShown(home), row);
        driver.tap(row);

        Intent opened = AppDriver.nextStarted(home);
        assertNotNull("tapping the row started nothing", opened);
        Activity group = driver.start(opened);
        driver.settle(3000);
        driver.waitFor(() -> AppDriver.textShown(group).contains("Choosing sampling stations"), 15000);
        driver.screenshot(group, "group");

        Fragment shownGroup = AppDriver.find(((FragmentActivity) group).getSupportFragmentManager(), CourseDiscussionGroupFragment.class);
        assertNotNull("no discussion group screen:\n" + AppDriver.textShown(group), shownGroup);
        String shown = AppDriver.textShown(group);
        assertTrue(shown, shown.contains("Field methods forum"));
        // the group's threads, each row scrolled on screen in turn
        RecyclerView threads = shownGroup.getView().findViewById(com.melnofen.android.coursediscussiongroup.R.id.rv_discussion_list);
        assertNotNull(shown, AppDriver.rowShowing(driver, threads, "Choosing sampling stations"));
        assertNotNull(shown, AppDriver.rowShowing(driver, threads, "Gear checklist"));
        driver.screenshot(group, "threads");
    }
}
