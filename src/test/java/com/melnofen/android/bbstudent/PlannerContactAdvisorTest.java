package com.melnofen.android.bbstudent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.melnofen.android.appkit.AppKit;
import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.plannerdiscovery.PlannerDiscoveryModuleList;

import java.io.File;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * A student of Bayview Community College with the planner (riley.chen of the sample data) contacts the advising office
 * (planner_contact_advisor). Its callers, the planner's "planner_discover" and "planner_base" components
 * (PlannerDiscoveryFragment.openContactAdvisor, PlannerBaseFragment.openContactAdvisor), are in no component
 * registry, and no route of this launcher reaches the planner; so, as a last resort, the test opens the component
 * after the login through the AppKit navigator with the URI the discovery builds (modal, a subject with the student's
 * login name, no body). It shows the advising office's email and phone that the core keeps for the school, and its
 * email row hands the mail app a message to the advising office with that subject and the default text naming the
 * student (the profile's name and the login name the core keeps).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlannerContactAdvisorTest {

    @Test
    public void thePlannersContactReachesTheSchoolsAdvisor() throws Exception {
        AppDriver driver = new AppDriver(new File("target/screens/planner-contact"));
        Activity home = driver.logInAs("Bayview", "riley.chen", "Tideline#48");
        assertNotNull(home);
        // last resort (no route reaches the planner): as PlannerDiscoveryFragment.openContactAdvisor builds it
        HashMap<String, String> params = new HashMap<>();
        String subject = home.getString(com.melnofen.android.bbplannerdiscovery.R.string.bbplanner_discover_contact_email_subject, "riley.chen");
        params.put(PlannerDiscoveryModuleList.CONTACT_ADVISOR_PARAMETER_EMAIL_SUBJECT, subject);
        params.put(PlannerDiscoveryModuleList.CONTACT_ADVISOR_PARAMETER_EMAIL_BODY, null);
        String uri = ComponentURI.createComponentUri(PlannerDiscoveryModuleList.COMPONENT_NAME_CONTACT_ADVISOR, Component.Mode.MODAL, params);
        AppKit.getInstance().getNavigator().open((FragmentActivity) home, uri);
        Intent intent = AppDriver.nextStarted(home);
        assertNotNull("the navigator started nothing for " + uri, intent);
        Activity component = driver.start(intent);
        View email = component.findViewById(com.melnofen.android.contactadvisor.R.id.layout_image_view_message);
        driver.drawFramesUntil(component, () -> email != null && email.isShown() && email.getHeight() > 0, 10000);
        driver.screenshot(component, "contact-advisor");
        String shown = AppDriver.textShown(component);
        assertTrue(shown, shown.contains("advising@bayview-cc.example"));
        assertTrue(shown, shown.contains("555-0148"));
        assertTrue(shown, email.isShown() && email.getHeight() > 0
                && AppDriver.textUnder(email).contains("advising@bayview-cc.example"));

        // the email row hands the mail app a message to the advising office, with the caller's subject
        driver.tap(email);
        Intent mail = org.robolectric.Shadows.shadowOf(component).getNextStartedActivity();
        assertNotNull(mail);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:advising@bayview-cc.example", String.valueOf(mail.getData()));
        assertEquals(subject, mail.getStringExtra(Intent.EXTRA_SUBJECT));
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(body, body.contains("Riley") && body.contains("riley.chen"));
        // the profile's first name, its last name (Riley Chen of the sample data), then the login name
        assertEquals(component.getString(com.melnofen.android.contactadvisor.R.string.bbcontact_advisor_service_support_mail_default_content,
                "Riley", "Chen", "riley.chen"), body);
    }
}
