package com.melnofen.android.bbstudent;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.melnofen.android.bblearncourses.fragment.CourseOutlineFragment;
import com.melnofen.android.bblearncourses.fragment.CourseListViewPagerFragmentWithLoading;
import com.melnofen.android.bblearncourses.fragment.DiscussionThreadFragment;
import com.melnofen.android.bblearncourses.fragment.ReplyPostFragment;
import com.melnofen.android.bblearnshared.layer.LayerConductor;
import com.melnofen.android.bblearnshared.navigation.activity.NavigationActivityBase;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The outline of Introduction to Marine Biology names its instructor; there the sample student taps "Discussion: Protecting coral
 * reefs": its discussion layer shows the discussion's title and its posts (sample data: "Reduce runoff"
 * and its reply); the student replies from the layer's reply button, sends, and the reply shows in the thread.
 * Needs the sample data's PAGE_COURSE_DISCUSSION feature.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DiscussionTest {

    @Test
    public void theDiscussionShowsItsPostsAndTakesAReply() throws Exception {
        AppDriver driver = new AppDriver(new File("target/screens/discussion"));
        Activity home = driver.logInAsSampleStudent();
        assertNotNull(home);

        // the menu's Courses item, then the course
        ListView menu = ((NavigationActivityBase) home).getMenuListView();
        int courses = menu.getHeaderViewsCount() + 1;
        // the menu refuses taps while it is past its margin (settling after login): tap once it takes them
        driver.drawFramesUntil(home, () -> menu.performItemClick(menu.getChildAt(courses - menu.getFirstVisiblePosition()), courses, courses), 15000);
        driver.drawFrames(home, 2000);
        driver.settle(2000);
        LayerConductor conductor = NavigationActivityBase.getLayerConductor();
        driver.drawFramesUntil(home, () -> conductor.getTopLayer().getFragment() instanceof CourseListViewPagerFragmentWithLoading
                && AppDriver.textUnder(conductor.getTopLayer().getFragment().getView()).contains("Introduction to Marine Biology\n"), 15000);
        assertTrue(String.valueOf(conductor.getTopLayer().getFragment()), AppDriver.tapRow(conductor.getTopLayer().getFragment().getView(), "Introduction to Marine Biology\n"));
        driver.settle(300);
        AppDriver.createSurfaces(home);
        driver.drawFrames(home, 2000);
        driver.settle(3000);
        Fragment page = AppDriver.find(((androidx.fragment.app.FragmentActivity) home).getSupportFragmentManager(), CourseOutlineFragment.class);
        assertNotNull(page);
        View outline = page.getView();
        // the outline's header names the course's instructor (from the course's memberships)
        TextView teacher = outline.findViewById(com.melnofen.android.bblearncourses.R.id.teacher_name);
        assertTrue(AppDriver.textUnder(outline), teacher != null && "Aiko Nakamura".contentEquals(teacher.getText()));

        // the discussion opens in its layer with its title and posts
        assertTrue(AppDriver.textUnder(outline), AppDriver.tapRow(outline, "Discussion: Protecting coral reefs\n"));
        driver.drawFrames(home, 2000);
        driver.settle(3000);
        driver.drawFrames(home, 1000);
        driver.drawFramesUntil(home, () -> AppDriver.textUnder(conductor.getTopLayer().getFragment().getView()).contains("Agreed, and mangroves filter it too."), 15000);
        driver.screenshot(home, "thread");
        Fragment thread = conductor.getTopLayer().getFragment();
        assertTrue(String.valueOf(thread), thread instanceof DiscussionThreadFragment);
        String titles = headerTitles(home);
        assertTrue(titles, titles.contains("Protecting coral reefs"));
        String shown = AppDriver.textUnder(thread.getView());
        assertTrue(shown, shown.contains("Limiting fertilizer runoff helps reefs recover."));
        assertTrue(shown, shown.contains("Agreed, and mangroves filter it too."));

        // the reply button opens the reply layer; the reply is sent and shows in the thread
        View reply = thread.getView().findViewById(com.melnofen.android.bblearncourses.R.id.reply_post_btn);
        assertTrue(shown, reply != null && reply.isShown());
        driver.tap(reply);
        driver.drawFrames(home, 2000);
        driver.settle(2000);
        Fragment replyLayer = conductor.getTopLayer().getFragment();
        assertTrue(String.valueOf(replyLayer), replyLayer instanceof ReplyPostFragment);
        View field = replyLayer.getView().findViewById(com.melnofen.android.bblearncourses.R.id.discussion_comment);
        assertTrue(AppDriver.textUnder(replyLayer.getView()), field instanceof EditText && field.isShown());
        driver.type((EditText) field, "Marine protected areas give reefs time to recover.");
        driver.screenshot(home, "reply");
        View send = replyLayer.getView().findViewById(com.melnofen.android.bblearncourses.R.id.ok_button);
        assertTrue(AppDriver.textUnder(replyLayer.getView()), send != null && send.isShown() && send.isEnabled());
        driver.tap(send);
        driver.drawFrames(home, 3000);
        driver.settle(3000);
        driver.drawFrames(home, 1000);
        driver.drawFramesUntil(home, () -> AppDriver.textUnder(thread.getView()).contains("Marine protected areas give reefs time to recover."), 15000);
        driver.screenshot(home, "replied");
        assertTrue(String.valueOf(conductor.getTopLayer().getFragment()), conductor.getTopLayer().getFragment() == thread);
        shown = AppDriver.textUnder(thread.getView());
        assertTrue(shown, shown.contains("Marine protected areas give reefs time to recover."));
        assertTrue(shown, shown.contains("Limiting fertilizer runoff helps reefs recover."));
    }

    private static String headerTitles(Activity home) {
        String titles = "";
        for (TextView title : AppDriver.viewsOf(home.getWindow().getDecorView(), TextView.class)) {
            if (title.getId() == com.melnofen.android.bblearnshared.R.id.layer_header_title && title.isShown()) {
                titles += title.getText() + "\n";
            }
        }
        return titles;
    }
}
