package com.melnofen.android.bbstudent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.melnofen.android.bblearnshared.navigation.activity.NavigationActivityBase;
import com.melnofen.android.bbplanner.BbPlannerLayerFragment;
import com.melnofen.android.bbstudentshared.fragment.connect.BbConnectFragment;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * A student of Bayview Community College (riley.chen of the sample data: the school's feature list turns the
 * planner on, and Riley has set the planner up) opens the navigation menu's planner item: the planner's main
 * page shows; its contact entry opens the connect screen with the advising office's email and phone that the
 * core keeps for the school, and a tap on the email hands the mail app a message to that address.
 * The "planner_contact_advisor" component has no route from this launcher: its one caller, the
 * "planner_discover" component (PlannerDiscoveryFragment.openContactAdvisor), is in no registry, and the
 * planner the menu opens contacts the advisor through the connect screen above. So, as a last resort, the
 * test then opens the component from the planner through the AppKit navigator with the URI that caller
 * builds (a subject with the student's login name, no body): it shows the same contact from the core, and its
 * email row hands the mail app a message to the advising office with that subject and the default text
 * naming the student (the profile's name and the login name the core keeps).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlannerContactAdvisorTest {

    @Test
    public void thePlannerContactsTheSchoolsAdvisor() throws Exception {
        AppDriver driver = new AppDriver(new File("target/screens/planner-contact"));
        Activity home = logInWithPlanner(driver, "riley.chen", "Tideline#48");

        View contact = home.findViewById(com.melnofen.android.bbplanner.R.id.ll_contact_container);
        assertNotNull(AppDriver.textShown(home), contact);
        driver.screenshot(home, "planner");
        driver.tap(contact);
        driver.drawFrames(home, 2000);
        driver.screenshot(home, "connect");

        Fragment layer = NavigationActivityBase.getLayerConductor().getTopLayer().getFragment();
        assertTrue(String.valueOf(layer), layer instanceof BbConnectFragment);
        String shown = AppDriver.textShown(home);
        assertTrue(shown, shown.contains("advising@bayview-cc.example"));
        assertTrue(shown, shown.contains("555-0148"));

        // the email row hands the mail app a message to the advising office
        driver.tap(layer.getView().findViewById(com.melnofen.android.contactadvisor.R.id.layout_image_view_message));
        Intent mail = org.robolectric.Shadows.shadowOf(home).getNextStartedActivity();
        assertNotNull(mail);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:advising@bayview-cc.example", String.valueOf(mail.getData()));

        // the component: last resort (no registered caller): the URI PlannerDiscoveryFragment.openContactAdvisor builds
        java.util.HashMap<String, String> params = new java.util.HashMap<>();
        String subject = home.getString(com.melnofen.android.bbplannerdiscovery.R.string.bbplanner_discover_contact_email_subject, "riley.chen");
        params.put(com.melnofen.android.plannerdiscovery.PlannerDiscoveryModuleList.CONTACT_ADVISOR_PARAMETER_EMAIL_SUBJECT, subject);
        params.put(com.melnofen.android.plannerdiscovery.PlannerDiscoveryModuleList.CONTACT_ADVISOR_PARAMETER_EMAIL_BODY, null);
        String uri = com.melnofen.android.appkit.navigation.tools.ComponentURI.createComponentUri(
                com.melnofen.android.plannerdiscovery.PlannerDiscoveryModuleList.COMPONENT_NAME_CONTACT_ADVISOR,
                com.melnofen.android.appkit.navigation.Component.Mode.MODAL, params);
        com.melnofen.android.appkit.AppKit.getInstance().getNavigator().open((androidx.fragment.app.FragmentActivity) home, uri);
        Intent intent = AppDriver.nextStarted(home);
        assertNotNull("the navigator started nothing for " + uri, intent);
        Activity component = driver.start(intent);
        View email = component.findViewById(com.melnofen.android.contactadvisor.R.id.layout_image_view_message);
        driver.waitFor(() -> email != null && email.isShown(), 10000);
        driver.screenshot(component, "contact-advisor");
        shown = AppDriver.textShown(component);
        assertTrue(shown, shown.contains("advising@bayview-cc.example"));
        assertTrue(shown, shown.contains("555-0148"));

        driver.tap(email);
        mail = org.robolectric.Shadows.shadowOf(component).getNextStartedActivity();
        assertNotNull(mail);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:advising@bayview-cc.example", String.valueOf(mail.getData()));
        assertEquals(subject, mail.getStringExtra(Intent.EXTRA_SUBJECT));
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(body, body.contains("Riley") && body.contains("riley.chen"));
    }

    /** Logs in at Bayview as the given student and opens the navigation menu's planner item; the navigation activity. */
    static Activity logInWithPlanner(AppDriver driver, String user, String password) throws Exception {
        Activity login = driver.openLogin();
        assertEquals(1, driver.logIn(login, "Bayview", user, password));
        driver.waitFor(login::isFinishing, 20000);
        Activity home = driver.afterLogin(login);
        assertNotNull(home);

        ListView menu = ((NavigationActivityBase) home).getMenuListView();
        String caption = home.getString(com.melnofen.android.bbstudent.R.string.planner_title);
        int[] planner = {-1};
        driver.drawFramesUntil(home, () -> (planner[0] = rowOf(menu, caption)) >= 0, 15000);
        assertTrue(AppDriver.textShown(home), planner[0] >= 0);
        int pos = planner[0];
        // the menu refuses taps while it settles after the login: tapped once it takes them
        driver.drawFramesUntil(home, () -> menu.performItemClick(menu.getChildAt(pos - menu.getFirstVisiblePosition()), pos, pos), 15000);
        driver.drawFramesUntil(home, () -> NavigationActivityBase.getLayerConductor().getTopLayer().getFragment() instanceof BbPlannerLayerFragment
                && ((BbPlannerLayerFragment) NavigationActivityBase.getLayerConductor().getTopLayer().getFragment()).getChildFragmentManager().getFragments().size() > 0, 15000);
        driver.drawFrames(home, 2000);
        driver.settle(1000);
        return home;
    }

    /** The position in the menu of the row titled {@code caption}, or -1. */
    static int rowOf(ListView menu, String caption) {
        for (int i = 0; i < menu.getChildCount(); i++) {
            for (TextView text : AppDriver.viewsOf(menu.getChildAt(i), TextView.class)) {
                if (caption.contentEquals(text.getText())) {
                    return menu.getFirstVisiblePosition() + i;
                }
            }
        }
        return -1;
    }
}
