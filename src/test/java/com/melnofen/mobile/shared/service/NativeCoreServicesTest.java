package com.melnofen.mobile.shared.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.melnofen.android.bblearnshared.service.CallbackCancelable;
import com.melnofen.android.bblearnshared.service.LoginService;
import com.melnofen.android.bblearnshared.service.LoginServiceCallbackActions;
import com.melnofen.android.bblearnshared.service.ServiceCallbackBase;
import com.melnofen.android.bblearnshared.service.ServiceManagerBase;
import com.melnofen.android.bbstudentshared.service.LoginServiceSdk;
import com.melnofen.mobile.models.shared.credential.SharedLoginResponse;
import com.melnofen.mobile.models.shared.credential.bean.SharedCredentialsBean;




import com.melnofen.mobile.shared.model.course.CourseResponse;
import com.melnofen.mobile.shared.model.course.bean.CourseBean;
import com.melnofen.mobile.shared.model.outline.bean.CourseOutlineObjectBean;
import com.melnofen.mobile.shared.model.stream.StreamResponse;
import com.melnofen.mobile.shared.model.stream.bean.StreamSectionBean;

import java.time.Duration;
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
    /** The screen the login answers go to; held here, as the service keeps it weakly. */
    private final CallbackCancelable loginScreen = () -> false;

    /** Logs in through the app's login service, as its login screen does, and gives the answer's status. */
    private int logIn(String password) {
        LoginServiceSdk service = (LoginServiceSdk) ServiceManagerBase.getInstance().get(LoginService.class);
        int[] status = {-1};
        ServiceCallbackBase<CallbackCancelable, SharedLoginResponse> handler = new ServiceCallbackBase<CallbackCancelable, SharedLoginResponse>() {
            @Override
            public void onPreHandleResponseSuccess(CallbackCancelable screen, SharedLoginResponse data, boolean isFromCache, long requestCode) {
            }

            @Override
            public void onPreHandleResponseError(CallbackCancelable screen, SharedLoginResponse data, int statusCode, String errorMessage, boolean isFromCache, long requestCode) {
            }

            @Override
            public void onHandleResponseSuccess(CallbackCancelable screen, SharedLoginResponse data, boolean isFromCache, long requestCode) {
                status[0] = 0;
            }

            @Override
            public void onHandleResponseError(CallbackCancelable screen, SharedLoginResponse data, int statusCode, String errorMessage, boolean isFromCache, long requestCode) {
                status[0] = statusCode;
            }
        };
        handler.addContext(loginScreen);
        service.addHandler(LoginServiceCallbackActions.LOGIN, handler);
        SharedCredentialsBean credentials = new SharedCredentialsBean();
        credentials.setUserName("jordan.lee");
        credentials.setPassword(password);
        service.login(handler.getId(), credentials);
        long end = System.currentTimeMillis() + 10000;
        while (status[0] == -1 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        service.removeHandler(LoginServiceCallbackActions.LOGIN, handler);
        return status[0];
    }

    @Test
    public void theLoginServiceChecksThePassword() {
        assertEquals(101, logIn("not-the-password"));

        assertEquals(0, logIn("Campus#2026"));
        assertTrue(ServiceManagerBase.getInstance().get(LoginService.class).isUserLoggedIn());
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
        assertEquals(0, logIn("Campus#2026"));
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
        assertEquals(0, logIn("Campus#2026"));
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
