/*
 * Wraps a native course-overview service that loads or refreshes one course's overview and fetches
 * or caches dashboard entitlement. The public methods forward to private native methods of the
 * same name, and the two course-overview methods return null for a null course id without calling
 * native code.
 */
package com.melnofen.mobile.shared.service;

import com.melnofen.mobile.shared.model.course.CourseOverviewResponse;
import com.melnofen.mobile.shared.model.course.DashboardEntitledResponse;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Name("CourseOverviewService")
@Namespace("BBMobileSDK")
@Platform(include = "shared/service/CourseOverviewService.h", link = "BlackboardMobile")
public class BBCourseOverviewService extends Pointer {

    public BBCourseOverviewService() { allocate(); }
    public BBCourseOverviewService(Pointer p) { super(p); }
    public native void allocate();
    @SmartPtr(retType = "BBMobileSDK::CourseOverviewResponse")
    private native CourseOverviewResponse GetCourseOverview(@StdString String  courseId, int mode, boolean refresh);
    @SmartPtr(retType = "BBMobileSDK::CourseOverviewResponse")
    private native CourseOverviewResponse RefreshCourseOverview(@StdString String  courseId, boolean includeGradingPeriods, int mode, boolean notify);
    @SmartPtr(retType = "BBMobileSDK::DashboardEntitledResponse")
    private native DashboardEntitledResponse RefreshDashboardEntitle();
    @SmartPtr(retType = "BBMobileSDK::DashboardEntitledResponse")
    private native DashboardEntitledResponse CacheDashboardEntitle();

    // bean Methods
    public CourseOverviewResponse getCourseOverview(String courseId, int mode, boolean refresh) {
        // A null id returns null straight away, so the caller cannot tell this case apart from a
        // native call that returned no response.
        if (courseId == null) {return null;}
        CourseOverviewResponse resp = GetCourseOverview(courseId, mode, refresh);
        return resp;
    }

    public CourseOverviewResponse refreshCourseOverview(String  courseId, boolean includeGradingPeriods, int mode, boolean notify) {
        // This check mirrors the one in getCourseOverview, so a null id never reaches
        // RefreshCourseOverview.
        if (courseId == null) {return  null;}
        CourseOverviewResponse resp = RefreshCourseOverview(courseId, includeGradingPeriods, mode, notify);
        return resp;
    }

    /**
     * Takes no arguments and returns the native response unchanged.
     */
    public DashboardEntitledResponse refreshDashboardEntitle() {
        DashboardEntitledResponse resp = RefreshDashboardEntitle();
        return resp;
    }

    public DashboardEntitledResponse cacheDashboardEntitle() {
        DashboardEntitledResponse resp = CacheDashboardEntitle();
        return resp;
    }
}
