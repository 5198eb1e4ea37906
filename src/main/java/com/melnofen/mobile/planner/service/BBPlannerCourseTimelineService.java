/*
 * Wraps the native planner course timeline service through JavaCPP. Both public methods fetch a
 * timeline response and, when it is non-null and not isNull(), attach a PepCourseTimelineBean
 * built from the native timeline before returning it.
 */
package com.melnofen.mobile.planner.service;

import com.melnofen.mobile.planner.model.course.PepCourseTimelineResponse;
import com.melnofen.mobile.planner.model.course.bean.PepCourseTimelineBean;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Platform(include = "planner/service/PlannerCourseTimelineService.h",link = "BlackboardMobile")
@Name("PlannerCourseTimelineService")
@Namespace("BBMobileSDK")
public class BBPlannerCourseTimelineService extends Pointer {
    /**
     * Allocates a new native service; the Pointer overload wraps an existing one.
     */
    public BBPlannerCourseTimelineService() {
        super();
        allocate();
    }

    public BBPlannerCourseTimelineService(Pointer p) {
        super(p);
    }

    public native void allocate();

    public PepCourseTimelineResponse getPlannerCourseTimeline(){
        PepCourseTimelineResponse result = GetPlannerCourseTimeline();
        // The bean wraps whatever GetCourseTimeline() returns; no separate check is made on the
        // timeline itself.
        if ((result!=null) && (!result.isNull())) {
            result.setPepCourseTimelineBean(new PepCourseTimelineBean(result.GetCourseTimeline()));
        }
        return result;
    }

    /**
     * fromServer is passed straight to the native refresh.
     */
    public PepCourseTimelineResponse refreshPlannerCourseTimeline(boolean fromServer){
        PepCourseTimelineResponse result = RefreshPlannerCourseTimeline(fromServer);
        if ((result!=null) && (!result.isNull())){
            result.setPepCourseTimelineBean(new PepCourseTimelineBean(result.GetCourseTimeline()));
        }
        return result;
    }

    /**
     * Responses arrive as smart pointers of the named C++ type.
     */
    @SmartPtr(retType = "BBMobileSDK::PepCourseTimelineResponse")
    private native  PepCourseTimelineResponse GetPlannerCourseTimeline();

    @SmartPtr(retType = "BBMobileSDK::PepCourseTimelineResponse")
    private native  PepCourseTimelineResponse RefreshPlannerCourseTimeline(boolean refreshFromServer);
}
