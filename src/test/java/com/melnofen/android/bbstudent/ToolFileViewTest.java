package com.melnofen.android.bbstudent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.webkit.WebView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The tools file view (course_tools_file_View), the responsive page of the institution's tools without its web
 * header, reached as a student does: on the stream, the bottom bar's "more" item opens the more-options sheet,
 * whose tools entry opens it on the page the core gives for the institution's tools, on the institution's url
 * (sample data: institution_tools, /ultra/institution-page). The screen must load that page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")  // the whole more sheet on one screen
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ToolFileViewTest {

    @Test
    public void theMoreSheetsToolsEntryLoadsTheInstitutionsToolsPage() throws Exception {
        AppDriver driver = new AppDriver(new File("target/screens/tools-file-view"));
        Activity home = driver.logInAsSampleStudent();
        assertNotNull(home);
        driver.settle(3000);
        Activity tools = driver.openFromMoreMenu(home, home.getString(R.string.bbstudent_menu_tools));
        assertNotNull("the more sheet's tools entry started nothing", tools);
        assertEquals("course_tools_file_View", tools.getIntent().getStringExtra("component_name"));
        driver.settle(3000);
        driver.screenshot(tools, "tools");
        WebView web = tools.findViewById(com.melnofen.android.bbfileview.R.id.fragment_web_component_content_wv);
        assertNotNull(AppDriver.textShown(tools), web);
        driver.waitFor(() -> Shadows.shadowOf(web).getLastLoadedUrl() != null, 5000);
        assertEquals("https://learn.harbor-state.example/ultra/institution-page", Shadows.shadowOf(web).getLastLoadedUrl());
    }
}
