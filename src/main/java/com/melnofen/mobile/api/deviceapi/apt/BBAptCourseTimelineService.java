/*
 * Wraps a native timeline service through JavaCPP and turns its native responses into Java bean
 * collections. Each public method calls one private native method, which returns a response backed
 * by a smart pointer. If that response is not null, the method walks the native timeline array by
 * index and stores one bean per element back on the same response. It also adds a bean for the
 * extended info and, for the batch call, one for the academic plan. A null native response is
 * passed straight back with nothing attached. An instance must come from one of the constructors:
 * the no-argument one allocates a native object, the other wraps an existing address.
 */
package com.melnofen.mobile.api.deviceapi.apt;

import com.melnofen.mobile.models.apt.academicplan.AcademicPlan;
import com.melnofen.mobile.models.apt.academicplan.bean.AcademicPlanBean;
import com.melnofen.mobile.models.apt.course.AptBatchCourseTimelineResponse;
import com.melnofen.mobile.models.apt.course.AptCourseTimeline;
import com.melnofen.mobile.models.apt.course.AptCourseTimelineResponse;
import com.melnofen.mobile.models.apt.course.AptTimelineExtInfo;
import com.melnofen.mobile.models.apt.course.bean.AptCourseTimelineBean;
import com.melnofen.mobile.models.apt.course.bean.AptTimelineExtInfoBean;
import com.melnofen.mobile.models.student.BaseResponse;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

/**
 * The include and link values tell JavaCPP which header declares the native class and which
 * library to link, while the Namespace and Name annotations map this Java class onto that C++
 * class.
 */
@Platform(include = "deviceapis/services/apt/AptCourseTimelineService.h", link="BlackboardMobile")
@Namespace("BBMobileSDK")
@Name("AptCourseTimelineService")
public class BBAptCourseTimelineService extends Pointer {
    /**
     * Allocates a new native service object, so the native methods below have a real address to
     * work on.
     */
    public BBAptCourseTimelineService() { allocate(); }
    /**
     * Wraps a native object that already exists instead of allocating a new one.
     */
    public BBAptCourseTimelineService(Pointer p) { super(p); }
    public native void allocate();

    /**
     * SmartPtr tells JavaCPP that the native call returns a smart pointer of the named type, which
     * it exposes as the Java response object.
     */
    @SmartPtr(retType = "BBMobileSDK::AptCourseTimelineResponse")
    private native AptCourseTimelineResponse GetAllAptCourseTimeline();

    @SmartPtr(retType = "BBMobileSDK::AptCourseTimelineResponse")
    private native AptCourseTimelineResponse RefreshAllAptCourseTimeline(boolean bForce);

    @SmartPtr(retType = "BBMobileSDK::AptBatchCourseTimelineResponse")
    private native AptBatchCourseTimelineResponse RefreshAptBatchCourseTimeline(boolean bForce);

    @SmartPtr(retType = "BBMobileSDK::BaseResponse")
    private native BaseResponse DismissProgramChangedAlertToast(String  program_id);

    /**
     * An empty bean list is still attached when the native timeline array is null, so callers can
     * read the list without a null check. The extended-info bean is set only when that native
     * object exists.
     */
    public AptCourseTimelineResponse getAllAptCourseTimeline(){
        AptCourseTimelineResponse response = this.GetAllAptCourseTimeline();
        if (response != null){
            ArrayList<AptCourseTimelineBean> timelineBean = new ArrayList<AptCourseTimelineBean>();
            AptCourseTimeline timeline = response.GetCourseTimelines();

            if (timeline != null){
                // capacity() supplies the element count, so a capacity of 3 builds beans for
                // indices 0, 1 and 2, and a capacity of 0 leaves the list empty.
                for (int i = 0; i < timeline.capacity(); ++i) {
                    // position(i) moves the array pointer itself to element i and returns it, so
                    // the new wrapper addresses just that element. The bean is built before the
                    // next pass moves the pointer again.
                    AptCourseTimeline t = new AptCourseTimeline(timeline.position(i));
                    timelineBean.add(new AptCourseTimelineBean(t));
                }
            }
            response.setAptTimelineBeans(timelineBean);

            AptTimelineExtInfo timelineExtInfo = response.GetTimelineExtInfo();
            if (timelineExtInfo != null){
                response.setAptTimelineExtInfoBean(new AptTimelineExtInfoBean(timelineExtInfo));
            }
        }
        return response;
    }

    /**
     * Runs the same conversion as getAllAptCourseTimeline, but calls the refresh variant and hands
     * it bForce unchanged.
     */
    public AptCourseTimelineResponse refreshAllAptCourseTimeline(boolean bForce){
        AptCourseTimelineResponse response = this.RefreshAllAptCourseTimeline(bForce);
        if (response != null){
            ArrayList<AptCourseTimelineBean> timelineBean = new ArrayList<AptCourseTimelineBean>();
            AptCourseTimeline timeline = response.GetCourseTimelines();
            if (timeline != null){
                for (int i = 0; i < timeline.capacity(); ++i) {
                    AptCourseTimeline t = new AptCourseTimeline(timeline.position(i));
                    timelineBean.add(new AptCourseTimelineBean(t));
                }
            }
            response.setAptTimelineBeans(timelineBean);

            AptTimelineExtInfo timelineExtInfo = response.GetTimelineExtInfo();
            if (timelineExtInfo != null){
                response.setAptTimelineExtInfoBean(new AptTimelineExtInfoBean(timelineExtInfo));
            }
        }
        return response;
    }

    /**
     * The batch variant attaches the timeline beans and the extended-info bean, and also an
     * academic-plan bean when the native plan object is not null.
     */
    public AptBatchCourseTimelineResponse refreshAptBatchCourseTimeline(boolean bForce){
        AptBatchCourseTimelineResponse response = this.RefreshAptBatchCourseTimeline(bForce);
        if (response != null){
            ArrayList<AptCourseTimelineBean> timelineBean = new ArrayList<AptCourseTimelineBean>();
            AptCourseTimeline timeline = response.GetCourseTimelines();
            if (timeline != null){
                for (int i = 0; i < timeline.capacity(); ++i) {
                    AptCourseTimeline t = new AptCourseTimeline(timeline.position(i));
                    timelineBean.add(new AptCourseTimelineBean(t));
                }
            }
            response.setAptTimelineBeans(timelineBean);

            AptTimelineExtInfo timelineExtInfo = response.GetTimelineExtInfo();
            if (timelineExtInfo != null){
                response.setAptTimelineExtInfoBean(new AptTimelineExtInfoBean(timelineExtInfo));
            }

            AcademicPlan plan = response.GetAcademicPlan();
            if (plan != null){
                response.setPlanBean(new AcademicPlanBean(plan));
            }

        }
        return response;
    }

    /**
     * A null program id returns null without reaching native code, so a null result can mean
     * either a null argument or a null native response.
     */
    public BaseResponse dismissProgramChangedAlertToast(String  program_id){
        if (program_id == null){
            return null;
        }
        return this.DismissProgramChangedAlertToast(program_id);
    }


}
