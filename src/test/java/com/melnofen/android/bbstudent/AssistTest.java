package com.melnofen.android.bbstudent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.melnofen.android.appkit.AppKit;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.assist.fragment.AssistViewFragment;
import com.melnofen.android.bbstudent.navigation.MenuProviderImpl;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

/**
 * The institution's Assist page and its institution page. The program opens both only from the more menu of
 * the appkit bottom bar (MenuProviderImpl's more list: COMPONENT_INSTITUTION, and COMPONENT_ASSIST where
 * the institution has Assist on), and no bottom bar the sample student reaches offers the more entry; so, as
 * a last resort, the test opens each as its menu entry does (its ComponentURI through the AppKit navigator).
 * The Assist screen must load the Assist page the institution's configuration names, and the institution page
 * the page the core gives for the institution's tools, on the institution's url (sample data:
 * institution_tools: https://learn.harbor-state.example/ultra/tools/assist and /ultra/institution-page).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AssistTest {

    /** Opens the component of the more menu's entry {@code name} from the home screen, as the entry does. */
    static Activity openFromMenu(AppDriver driver, Activity home, String name) throws Exception {
        // last resort (no route from the navigation the sample student reaches): the menu provider's link
        String uri = ComponentURI.obtain().append(name).build();
        AppKit.getInstance().getNavigator().open((FragmentActivity) home, uri);
        Intent intent = AppDriver.nextStarted(home);
        assertNotNull("the navigator started nothing for " + uri, intent);
        Activity screen = driver.start(intent);
        driver.settle(3000);
        return screen;
    }

    @Test
    public void theMoreMenuEntriesOpenAssistAndTheInstitutionPage() throws Exception {
        AppDriver driver = new AppDriver(new File("target/screens/assist"));
        Activity home = driver.logInAsSampleStudent();
        assertNotNull(home);
        assertTrue("the institution has Assist on in the sample data", MenuProviderImpl.isAssistEnabled());

        Activity assist = openFromMenu(driver, home, MenuProviderImpl.COMPONENT_ASSIST);
        driver.screenshot(assist, "assist");
        assertNotNull("no assist screen:\n" + AppDriver.textShown(assist),
                AppDriver.find(((FragmentActivity) assist).getSupportFragmentManager(), AssistViewFragment.class));
        WebView web = AppDriver.viewsOf(assist.getWindow().getDecorView(), WebView.class).get(0);
        driver.waitFor(() -> Shadows.shadowOf(web).getLastLoadedUrl() != null, 5000);
        assertEquals("https://learn.harbor-state.example/ultra/tools/assist", Shadows.shadowOf(web).getLastLoadedUrl());
        String shown = AppDriver.textShown(assist);
        assertTrue(shown, shown.contains(assist.getString(com.melnofen.android.assist.R.string.bbassist_title)));

        // the institution page: the more menu's entry (COMPONENT_INSTITUTION) names no page, so the
        // page opens as the app's institution landing page builds it (StudentSharedUtil.institutionComponentUri:
        // the institution's url joined to the core's page for its institution tools)
        String uri = com.melnofen.android.bbstudent.util.StudentSharedUtil.INSTANCE.getInstitutionComponentUri();
        assertTrue(uri, uri.contains(MenuProviderImpl.COMPONENT_INSTITUTION));
        AppKit.getInstance().getNavigator().open((FragmentActivity) home, uri);
        Intent intent = AppDriver.nextStarted(home);
        assertNotNull("the navigator started nothing for " + uri, intent);
        Activity page = driver.start(intent);
        driver.settle(3000);
        driver.screenshot(page, "institution");
        WebView pageWeb = page.findViewById(com.melnofen.android.bbfileview.R.id.fragment_web_component_content_wv);
        assertNotNull(AppDriver.textShown(page), pageWeb);
        driver.waitFor(() -> Shadows.shadowOf(pageWeb).getLastLoadedUrl() != null, 5000);
        assertEquals("https://learn.harbor-state.example/ultra/institution-page", Shadows.shadowOf(pageWeb).getLastLoadedUrl());
    }
}
