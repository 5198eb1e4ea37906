/*
 * Binds the native PepCourseTimelineResponse, a SharedBaseResponse carrying a PepCourseTimeline
 * through a smart pointer, and keeps a separate Java-side PepCourseTimelineBean.
 */
package com.melnofen.mobile.planner.model.course;

import com.melnofen.mobile.planner.model.course.bean.PepCourseTimelineBean;
import com.melnofen.mobile.models.shared.SharedBaseResponse;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Name("PepCourseTimelineResponse")
@Namespace("BBMobileSDK")
@Platform(include="planner/model/course/PepCourseTimelineResponse.h", link="BlackboardMobile")
public class PepCourseTimelineResponse extends SharedBaseResponse { 
    /**
     * Held only on the Java object: the native getters and setters never read or write it, so it
     * is null until setPepCourseTimelineBean is called and does not change when SetCourseTimeline
     * is called.
     */
    private PepCourseTimelineBean pepCourseTimelineBean;

    public PepCourseTimelineResponse() { allocate(); }
    public PepCourseTimelineResponse(int size) { allocateArray(size); }
    public PepCourseTimelineResponse(Pointer p) { super(p); }

    private native void allocate();
    private native void allocateArray(int size); 
    
    @SmartPtr(retType="BBMobileSDK::PepCourseTimeline") 
    public native PepCourseTimeline GetCourseTimeline();
    @SmartPtr(paramType="BBMobileSDK::PepCourseTimeline")
    public native void SetCourseTimeline(PepCourseTimeline e);

    public PepCourseTimelineBean getPepCourseTimelineBean() {
        return pepCourseTimelineBean;
    }

    public void setPepCourseTimelineBean(PepCourseTimelineBean pepCourseTimelineBean) {
        this.pepCourseTimelineBean = pepCourseTimelineBean;
    }
}
