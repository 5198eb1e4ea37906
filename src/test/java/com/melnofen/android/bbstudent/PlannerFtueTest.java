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
import com.melnofen.android.bbplanner.main.MainFragment;
import com.melnofen.android.bbplanner.personalinfo.PersonalInfoFragment;
import com.melnofen.mobile.api.deviceapi.planner.BBPlannerFTUEService;
import com.melnofen.mobile.models.shared.profile.bean.UserPreferenceBean;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * A Bayview student who has not set up the planner (casey.morgan of the sample data) opens the navigation
 * menu's planner item: the planner starts with its getting-started page; the student picks the kind of school
 * (community college), the time in the major (thrilled) and the feelings on loans (fine) with the selectors'
 * arrows, goes on to the interests page, picks a foundation and two interests, and finishes: the core keeps
 * those preferences and the planner goes on to its main page.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlannerFtueTest {

    @Test
    public void aNewStudentSetsUpThePlanner() throws Exception {
        AppDriver driver = new AppDriver(new File("target/screens/planner-ftue"));
        Activity home = PlannerContactAdvisorTest.logInWithPlanner(driver, "casey.morgan", "Seawall#31");
        BbPlannerLayerFragment planner = (BbPlannerLayerFragment) NavigationActivityBase.getLayerConductor().getTopLayer().getFragment();
        driver.drawFramesUntil(home, () -> childOf(planner, PersonalInfoFragment.class) != null, 10000);
        Fragment personal = childOf(planner, PersonalInfoFragment.class);
        assertNotNull(AppDriver.textShown(home), personal);
        driver.screenshot(home, "getting-started");

        // community college (2 steps), thrilled (2), fine (3)
        step(driver, home, personal.getView(), com.melnofen.android.bbplanner.R.id.bsw_school_view, 2);
        step(driver, home, personal.getView(), com.melnofen.android.bbplanner.R.id.bsw_time_view, 2);
        step(driver, home, personal.getView(), com.melnofen.android.bbplanner.R.id.bsw_loan_view, 3);
        driver.screenshot(home, "personal-info");
        driver.tap(planner.getView().findViewById(com.melnofen.android.bbplanner.R.id.btn_ftue_schedule));
        driver.drawFramesUntil(home, () -> childOf(planner, InterestFragment.class) != null, 10000);
        Fragment interests = childOf(planner, InterestFragment.class);
        assertNotNull(AppDriver.textShown(home), interests);
        driver.drawFrames(home, 1000);

        // a foundation and two interests
        step(driver, home, interests.getView(), com.melnofen.android.bbplanner.R.id.planner_interest_foundation, 2);
        step(driver, home, interests.getView(), com.melnofen.android.bbplanner.R.id.planner_interest_most, 1);
        step(driver, home, interests.getView(), com.melnofen.android.bbplanner.R.id.planner_interest_else, 2);
        driver.screenshot(home, "interests");
        driver.tap(planner.getView().findViewById(com.melnofen.android.bbplanner.R.id.btn_ftue_schedule));
        driver.drawFramesUntil(home, () -> childOf(planner, MainFragment.class) != null, 15000);
        driver.drawFrames(home, 1000);
        driver.screenshot(home, "main");
        assertNotNull(AppDriver.textShown(home), childOf(planner, MainFragment.class));

        // what the core keeps for the student
        UserPreferenceBean kept = new BBPlannerFTUEService().getPersonalPreference().getPrefBean();
        assertEquals(1, kept.getInstitutionType());
        assertEquals(1, kept.getFeelingOnMajor());
        assertEquals(2, kept.getFeelingOnLoan());
        assertEquals(3, kept.getInterests().size());
        assertEquals("102", kept.getInterests().get(0));
        for (String interest : kept.getInterests()) {
            assertTrue(kept.getInterests().toString(), !interest.isEmpty());
        }
    }

    /** Taps the right arrow of the selector {@code id} under {@code root} {@code times} times, as a user does. */
    private static void step(AppDriver driver, Activity home, View root, int id, int times) {
        View selector = root.findViewById(id);
        assertNotNull(selector);
        for (int i = 0; i < times; i++) {
            driver.tap(selector.findViewById(com.melnofen.android.bbstudentshared.R.id.right_arrow));
            driver.drawFrames(home, 800);
        }
    }

    /** The shown child page of the given type of a planner page, or null. */
    static Fragment childOf(Fragment page, Class<?> type) {
        for (Fragment f : page.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isAdded() && f.getView() != null) {
                return f;
            }
        }
        return null;
    }
}
