package com.melnofen.mobile.shared.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;




import com.melnofen.mobile.shared.model.course.CourseResponse;
import com.melnofen.mobile.shared.model.credential.SharedLoginResponse;
import com.melnofen.mobile.shared.model.course.bean.CourseBean;
import com.melnofen.mobile.shared.model.outline.bean.CourseOutlineObjectBean;
import com.melnofen.mobile.shared.model.stream.StreamResponse;
import com.melnofen.mobile.shared.model.stream.bean.StreamSectionBean;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The project's services over the native core's stand-in (stubs/bbmobile) and its sample data, as the
 * manifest's application starts it (StudentApplication.onCreate: jniBbMobile, SdkUtil.initSdk).
 */
@RunWith(RobolectricTestRunner.class)
public class NativeCoreServicesTest {
    private static SharedLoginResponse signIn(String password) {
        return new BBSharedCredentialService().login("jordan.lee", password, true);
    }

    @Test
    public void signInChecksThePassword() {
        SharedLoginResponse refused = signIn("not-the-password");
        assertEquals(101, refused.GetErrorCode());

        SharedLoginResponse login = signIn("Campus#2026");
        assertEquals(login.GetErrorMessage(), 0, login.GetErrorCode());
        assertTrue(login.getCredentialsBean().isLoggedIn());
    }

    private static int streamItems() {
        int items = 0;
        for (StreamSectionBean section : new BBStreamService().getAllStreamSectionBeans(0, true).getStreamSectionList()) {
            items += section.getStreamObjects().size();
        }
        return items;
    }

    @Test
    public void streamComesFromTheStoreAndDismissingRemovesAnItem() {
        signIn("Campus#2026");
        StreamResponse stream = new BBStreamService().getAllStreamSectionBeans(0, true);
        assertEquals(stream.GetErrorMessage(), 0, stream.GetErrorCode());
        int before = streamItems();
        assertTrue(before > 0);

        assertEquals(0, new BBStreamService().Dismiss("_st4_1", 9, "_c101_1", "").GetErrorCode());
        assertEquals(before - 1, streamItems());
        assertNotEquals(0, new BBStreamService().Dismiss("no-such-item", 9, "", "").GetErrorCode());
    }

    @Test
    public void courseOutlineComesFromTheStoreForMembersOnly() {
        signIn("Campus#2026");
        CourseResponse course = new BBSharedCourseOutlineService().getCourseOutlineById("_c101_1");
        assertEquals(course.GetErrorMessage(), 0, course.GetErrorCode());
        List<String> titles = new ArrayList<>();
        for (CourseOutlineObjectBean item : new CourseBean(course.GetCourse()).getOutlineObjects()) {
            titles.add(item.getTitle());
        }
        assertTrue(titles.toString(), titles.contains("Lab report 1: Plankton sampling"));

        assertNotEquals(0, new BBSharedCourseOutlineService().getCourseOutlineById("_c303_1").GetErrorCode());
    }
}
