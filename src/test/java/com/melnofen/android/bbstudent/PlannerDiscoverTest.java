package com.melnofen.android.bbstudent;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.bblearnshared.navigation.activity.NavigationActivityBase;
import com.melnofen.android.bbplanner.BbPlannerLayerFragment;
import com.melnofen.android.bbplanner.discover.DiscoverItemFragment;
import com.melnofen.android.bbplanner.discover.DiscoverMainFragment;
import com.melnofen.android.bbplanner.main.MainFragment;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * A Bayview student with the planner set up (riley.chen: interested in design and business) opens the planner
 * from the navigation menu and taps the animation of its main page: the discover page lists the careers of the
 * student's interests (Graphic Designer, Marketing Coordinator, ...) and their majors, not a career of another
 * interest (Registered Nurse); a tap on Graphic Designer opens its page: its majors, its skill (Typography) and
 * a career that shares a major (User Experience Designer).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlannerDiscoverTest {

    @Test
    public void theDiscoverPageListsCareersOfTheStudentsInterests() throws Exception {
        AppDriver driver = new AppDriver(new File("target/screens/planner-discover"));
        Activity home = PlannerContactAdvisorTest.logInWithPlanner(driver, "riley.chen", "Tideline#48");
        BbPlannerLayerFragment planner = (BbPlannerLayerFragment) top();
        MainFragment main = (MainFragment) PlannerFtueTest.childOf(planner, MainFragment.class);
        assertNotNull(AppDriver.textShown(home), main);
        driver.tap(MainFragment.getAnimationViews(main).get(0));
        driver.drawFramesUntil(home, () -> top() instanceof DiscoverMainFragment && shown(home).contains("Graphic Designer"), 15000);
        driver.screenshot(home, "discover");
        String shown = shown(home);
        assertTrue(shown, top() instanceof DiscoverMainFragment);
        assertTrue(shown, shown.contains("Graphic Designer") && shown.contains("Marketing Coordinator"));
        assertTrue(shown, shown.contains("Business Administration (AA)"));
        assertTrue(shown, !shown.contains("Registered Nurse"));

        View career = row(driver, top(), "Graphic Designer");
        assertNotNull(shown, career);
        driver.tap(career);
        driver.drawFramesUntil(home, () -> shown(home).contains("Typography"), 15000);
        driver.drawFrames(home, 1000);
        driver.screenshot(home, "career");
        shown = shown(home);
        assertTrue(shown, shown.contains("Typography") && shown.contains("Graphic Design (AAS)") && shown.contains("Digital Media Arts (AAS)"));
        assertTrue(shown, shown.contains("User Experience Designer"));
        assertTrue(shown, !shown.contains("Marketing Coordinator"));
    }

    private static Fragment top() {
        return NavigationActivityBase.getLayerConductor().getTopLayer().getFragment();
    }

    /** The text of the top discover page's list. */
    private static String shown(Activity home) {
        Fragment top = top();
        if (!(top instanceof DiscoverMainFragment) || top.getView() == null) {
            return "";
        }
        String text = "";
        for (Fragment page : top.getChildFragmentManager().getFragments()) {
            if (page instanceof DiscoverItemFragment && page.getView() != null) {
                text = AppDriver.textUnder(page.getView());
            }
        }
        return text;
    }

    /** The row of the top discover page showing {@code title}, or null. */
    private static View row(AppDriver driver, Fragment discover, String title) {
        List<Fragment> pages = discover.getChildFragmentManager().getFragments();
        RecyclerView list = pages.get(pages.size() - 1).getView().findViewById(com.melnofen.android.bbplanner.R.id.rv_recycler_view);
        return AppDriver.rowShowing(driver, list, title);
    }
}
