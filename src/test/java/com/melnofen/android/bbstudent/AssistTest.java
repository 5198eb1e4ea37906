package com.melnofen.android.bbstudent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.melnofen.android.assist.fragment.AssistViewFragment;
import com.melnofen.android.bbstudent.navigation.MenuProviderImpl;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The institution's Assist page and its institution page, reached as a student does: on a course's overview
 * (a component screen) the bottom bar's "more" item opens the more-options sheet, which lists Assist (the
 * institution has it on in the sample data) and the institution page. The Assist entry must load the Assist
 * page the institution's configuration names, and the institution page entry the page the core gives for the
 * institution's tools, on the institution's url (sample data, institution_tools:
 * https://learn.harbor-state.example/ultra/tools/assist and /ultra/institution-page).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")  // the whole more sheet on one screen
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AssistTest {

    @Test
    public void theMoreSheetOpensAssistAndTheInstitutionPage() throws Exception {
        AppDriver driver = new AppDriver(new File("target/screens/assist"));
        Activity overview = CourseOverviewTest.openOverview(driver);
        assertTrue("the institution has Assist on in the sample data", MenuProviderImpl.isAssistEnabled());

        Activity assist = driver.openFromMoreMenu(overview, overview.getString(R.string.bbstudent_menu_assist));
        assertNotNull("the more sheet's Assist entry started nothing", assist);
        driver.settle(3000);
        driver.screenshot(assist, "assist");
        assertNotNull("no assist screen:\n" + AppDriver.textShown(assist),
                AppDriver.find(((FragmentActivity) assist).getSupportFragmentManager(), AssistViewFragment.class));
        WebView web = AppDriver.viewsOf(assist.getWindow().getDecorView(), WebView.class).get(0);
        driver.waitFor(() -> Shadows.shadowOf(web).getLastLoadedUrl() != null, 5000);
        assertEquals("https://learn.harbor-state.example/ultra/tools/assist", Shadows.shadowOf(web).getLastLoadedUrl());
        String shown = AppDriver.textShown(assist);
        assertTrue(shown, shown.contains(assist.getString(com.melnofen.android.assist.R.string.bbassist_title)));
        assist.finish();
        driver.settle(500);

        Activity page = driver.openFromMoreMenu(overview, overview.getString(R.string.bbstudent_menu_institution_page));
        assertNotNull("the more sheet's institution page entry started nothing", page);
        driver.settle(3000);
        driver.screenshot(page, "institution");
        WebView pageWeb = page.findViewById(com.melnofen.android.bbfileview.R.id.fragment_web_component_content_wv);
        assertNotNull(AppDriver.textShown(page), pageWeb);
        driver.waitFor(() -> "https://learn.harbor-state.example/ultra/institution-page".equals(Shadows.shadowOf(pageWeb).getLastLoadedUrl()), 15000);
        assertEquals("https://learn.harbor-state.example/ultra/institution-page", Shadows.shadowOf(pageWeb).getLastLoadedUrl());
    }
}
