package com.melnofen.android.bbstudent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.melnofen.android.appkit.AppKit;
import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.contentattribution.R;

import java.io.File;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * A partner's content attribution page (content_attribution). The program opens it only from the planner (the
 * planner discovery's "powered by" partner, PlannerDiscoveryFragment.openContentAttributionPage, and the planner's
 * powered-by links, PoweredByTransitionActivity), and the planner stays off in the sample data; so, as a last
 * resort, the test opens it as the planner discovery does (its ComponentURI, modal, with the partner's name,
 * through the AppKit navigator). The page shows the partner's title, description and powered-by line, and its
 * "view site" button opens the partner's site in the file view.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ContentAttributionTest {

    @Test
    public void thePartnersAttributionPageShowsAndOpensItsSite() throws Exception {
        AppDriver driver = new AppDriver(new File("target/screens/content-attribution"));
        Activity home = driver.logInAsSampleStudent();
        assertNotNull(home);
        // last resort (the planner is off): as PlannerDiscoveryFragment.openContentAttributionPage builds it
        HashMap<String, String> params = new HashMap<>();
        params.put("attribution_name", "ROADTRIP_NATION");
        String uri = ComponentURI.createComponentUri("content_attribution", Component.Mode.MODAL, params);
        AppKit.getInstance().getNavigator().open((FragmentActivity) home, uri);
        Intent intent = AppDriver.nextStarted(home);
        assertNotNull("the navigator started nothing for " + uri, intent);
        Activity page = driver.start(intent);
        driver.drawFrames(page, 2000);
        driver.screenshot(page, "attribution");
        String shown = AppDriver.textShown(page);
        assertTrue(shown, shown.contains(page.getString(R.string.bbplanner_content_attribution_roadtrip_nation_title)));
        assertTrue(shown, shown.contains(page.getString(R.string.bbplanner_content_attribution_roadtrip_nation_description)));
        assertTrue(shown, shown.contains(page.getString(R.string.bbplanner_content_attribution_roadtrip_nation_powered_by)));

        driver.tap(page.findViewById(R.id.btn_view_site));
        driver.waitFor(() -> shadowOf(page).peekNextStartedActivity() != null, 5000);
        Intent site = AppDriver.nextStarted(page);
        assertNotNull("view site started nothing", site);
        Activity web = driver.start(site);
        driver.drawFrames(web, 2000);
        driver.screenshot(web, "site");
        String loaded = CourseContentComponentTest.loaded(web);
        assertTrue(loaded, loaded.contains("http://roadtripnation.com/"));
    }
}
