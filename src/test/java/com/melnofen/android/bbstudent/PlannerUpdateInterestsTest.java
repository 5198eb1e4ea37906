package com.melnofen.android.bbstudent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.melnofen.android.bblearnshared.navigation.activity.NavigationActivityBase;
import com.melnofen.android.bbplanner.BbPlannerLayerFragment;
import com.melnofen.android.bbplanner.interest.InterestFragment;
import com.melnofen.android.bbplanner.settings.UpdateInterestFragment;
import com.melnofen.mobile.api.deviceapi.planner.BBPlannerFTUEService;
import com.melnofen.mobile.models.shared.profile.bean.UserPreferenceBean;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * A Bayview student with the planner set up (riley.chen: working with others, design, business) opens the
 * planner from the navigation menu and, on its main page, the interests entry: the interests page opens on the
 * student's interests; the student moves the first field of interest on by one with its arrow and updates: the
 * core keeps the new interest (the others unchanged) and the page closes back to the planner.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlannerUpdateInterestsTest {

    @Test
    public void theStudentUpdatesAnInterest() throws Exception {
        AppDriver driver = new AppDriver(new File("target/screens/planner-interests"));
        Activity home = PlannerContactAdvisorTest.logInWithPlanner(driver, "riley.chen", "Tideline#48");
        driver.tap(home.findViewById(com.melnofen.android.bbplanner.R.id.ll_interest_container));
        driver.drawFramesUntil(home, () -> top() instanceof UpdateInterestFragment
                && PlannerFtueTest.childOf((UpdateInterestFragment) top(), InterestFragment.class) != null, 15000);
        assertTrue(String.valueOf(top()), top() instanceof UpdateInterestFragment);
        UpdateInterestFragment update = (UpdateInterestFragment) top();
        Fragment interests = PlannerFtueTest.childOf(update, InterestFragment.class);
        assertNotNull(AppDriver.textShown(home), interests);
        driver.drawFrames(home, 1000);
        driver.screenshot(home, "interests");

        View most = interests.getView().findViewById(com.melnofen.android.bbplanner.R.id.planner_interest_most);
        driver.tap(most.findViewById(com.melnofen.android.bbstudentshared.R.id.right_arrow));
        driver.drawFrames(home, 1000);
        driver.tap(update.getView().findViewById(com.melnofen.android.bbplanner.R.id.foot_button_update));
        driver.drawFramesUntil(home, () -> top() instanceof BbPlannerLayerFragment, 15000);
        driver.screenshot(home, "updated");
        assertTrue(String.valueOf(top()), top() instanceof BbPlannerLayerFragment);

        UserPreferenceBean kept = new BBPlannerFTUEService().getPersonalPreference().getPrefBean();
        assertEquals(3, kept.getInterests().size());
        assertEquals("105", kept.getInterests().get(0));
        assertTrue(kept.getInterests().toString(), !Arrays.asList("", "53").contains(kept.getInterests().get(1)));
        assertEquals("52", kept.getInterests().get(2));
    }

    private static Fragment top() {
        return NavigationActivityBase.getLayerConductor().getTopLayer().getFragment();
    }
}
