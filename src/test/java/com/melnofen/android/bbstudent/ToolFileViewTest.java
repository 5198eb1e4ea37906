package com.melnofen.android.bbstudent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.melnofen.android.appkit.AppKit;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.bbstudent.util.StudentSharedUtil;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

/**
 * The tools file view (course_tools_file_View), the responsive page of the institution's tools without its web
 * header. Nothing in the program builds its ComponentURI (it is registered in StudentComponentModule only), so,
 * as a last resort, the test opens it in the form of its sibling, the institution file view
 * (StudentSharedUtil.institutionComponentUri: a root page with its view_url), with the page the core gives for the
 * institution's tools on the institution's url (sample data: institution_tools, /ultra/institution-page), through
 * the AppKit navigator. The screen must load that page.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ToolFileViewTest {

    @Test
    public void theToolsFileViewLoadsTheInstitutionsToolsPage() throws Exception {
        AppDriver driver = new AppDriver(new File("target/screens/tools-file-view"));
        Activity home = driver.logInAsSampleStudent();
        assertNotNull(home);
        String page = StudentSharedUtil.INSTANCE.getResponsiveUrlForInstitutionPage().getSecond();
        assertEquals("https://learn.harbor-state.example/ultra/institution-page", page);
        // last resort (no caller builds it): the institution file view's form, for the tools component
        String uri = ComponentURI.obtain(true).append(ComponentURI.PathSegment.obtain("course_tools_file_View")
                .parameter("is_root_fragment", "true").parameter("view_url", page).build()).build();
        AppKit.getInstance().getNavigator().open((FragmentActivity) home, uri);
        Intent intent = AppDriver.nextStarted(home);
        assertNotNull("the navigator started nothing for " + uri, intent);
        assertEquals("course_tools_file_View", intent.getStringExtra("component_name"));
        Activity tools = driver.start(intent);
        driver.settle(3000);
        driver.screenshot(tools, "tools");
        WebView web = tools.findViewById(com.melnofen.android.bbfileview.R.id.fragment_web_component_content_wv);
        assertNotNull(AppDriver.textShown(tools), web);
        driver.waitFor(() -> Shadows.shadowOf(web).getLastLoadedUrl() != null, 5000);
        assertEquals(page, Shadows.shadowOf(web).getLastLoadedUrl());
    }
}
