package com.melnofen.android.bbstudent;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.bblearnshared.navigation.activity.NavigationActivityBase;
import com.melnofen.android.bbplanner.discover.DiscoverMainFragment;
import com.melnofen.android.bbplanner.main.MainFragment;
import com.melnofen.android.bbplanner.partner.PartnerAttributionFragment;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * A Bayview student with the planner set up (riley.chen) opens the planner from the navigation menu and taps the
 * animation of its main page: the discover page lists the careers of the student's interests and ends with its
 * "what to do next" footer; the footer's Roadtrip Nation entry opens the partner attribution page of Roadtrip
 * Nation (its title and description).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlannerDiscoverFooterTest {

    @Test
    public void theDiscoverFooterOpensThePartnerPage() throws Exception {
        AppDriver driver = new AppDriver(new File("target/screens/planner-discover-footer"));
        Activity home = PlannerContactAdvisorTest.logInWithPlanner(driver, "riley.chen", "Tideline#48");
        MainFragment main = (MainFragment) PlannerFtueTest.childOf(top(), MainFragment.class);
        assertNotNull(AppDriver.textShown(home), main);
        driver.tap(MainFragment.getAnimationViews(main).get(0));
        driver.drawFramesUntil(home, () -> list() != null && AppDriver.textUnder(list()).contains("Graphic Designer"), 15000);
        assertTrue(AppDriver.textShown(home), top() instanceof DiscoverMainFragment);
        RecyclerView list = list();
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        driver.drawFrames(home, 1000);
        driver.screenshot(home, "discover");
        View roadtrip = list.findViewById(com.melnofen.android.bbplanner.R.id.ax_place_holder_for_roadtrip_nation);
        assertNotNull(AppDriver.textShown(home), roadtrip);

        driver.tap(roadtrip);
        driver.drawFramesUntil(home, () -> top() instanceof PartnerAttributionFragment && top().getView() != null, 10000);
        driver.drawFrames(home, 1000);
        driver.screenshot(home, "roadtrip-nation");
        assertTrue(String.valueOf(top()), top() instanceof PartnerAttributionFragment);
        String shown = AppDriver.textUnder(top().getView());
        assertTrue(shown, shown.contains(home.getString(
                com.melnofen.android.bbplanner.R.string.student_planner_roadtrip_nation_informational_screen_description)));
        // the title goes to the layer's header
        assertTrue(AppDriver.textShown(home), AppDriver.textShown(home).contains(home.getString(
                com.melnofen.android.bbplanner.R.string.student_planner_roadtrip_nation_informational_screen_title)));
    }

    private static Fragment top() {
        return NavigationActivityBase.getLayerConductor().getTopLayer().getFragment();
    }

    /** The list of the top discover page, or null. */
    private static RecyclerView list() {
        if (!(top() instanceof DiscoverMainFragment) || top().getView() == null) {
            return null;
        }
        List<Fragment> pages = top().getChildFragmentManager().getFragments();
        if (pages.isEmpty() || pages.get(pages.size() - 1).getView() == null) {
            return null;
        }
        return pages.get(pages.size() - 1).getView().findViewById(com.melnofen.android.bbplanner.R.id.rv_recycler_view);
    }
}
