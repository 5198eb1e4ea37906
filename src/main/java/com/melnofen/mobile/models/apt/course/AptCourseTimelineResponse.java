/*
 * Java binding to a native response that carries a list of course timelines, an instructor course
 * count and extra timeline information. It also keeps Java-only bean fields for the timelines and
 * the extra information, and the native getters and setters never read or write these.
 * setCourseTimelines packs an ArrayList into a sized native AptCourseTimeline array with AddList,
 * which copies each item and rewinds to position 0, before SetCourseTimelines hands the array to
 * the vector adapter. getCourseTimelines wraps each element of the native vector.
 */
package com.melnofen.mobile.models.apt.course;

import com.melnofen.mobile.models.apt.course.bean.AptCourseTimelineBean;
import com.melnofen.mobile.models.apt.course.bean.AptTimelineExtInfoBean;
import com.melnofen.mobile.models.student.BaseResponse;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

/**
 * Response holding course timelines
 */
@Name("AptCourseTimelineResponse")
@Namespace("BBMobileSDK")
@Platform(include = "deviceapis/models/apt/course/AptCourseTimelineResponse.h", link = "BlackboardMobile")
public class AptCourseTimelineResponse extends BaseResponse {

    public AptCourseTimelineResponse() {
        allocate();
    }

    public AptCourseTimelineResponse(Pointer p) {
        super(p);
    }

    public AptCourseTimelineResponse(int size) {
        allocateArray(size);
    }

    private native void allocate();

    private native void allocateArray(int size);

    /**
     * Held only on the Java side. It starts null, including for a wrapper built from an existing
     * Pointer.
     */
    private ArrayList<AptCourseTimelineBean> aptTimelineBeans;

    public ArrayList<AptCourseTimelineBean> getAptTimelineBeans() {
        return aptTimelineBeans;
    }

    public void setAptTimelineBeans(ArrayList<AptCourseTimelineBean> aptTimelineBeans) {
        this.aptTimelineBeans = aptTimelineBeans;
    }

    /**
     * A null list throws NullPointerException at size(). Because AddList rewinds to position 0,
     * the adapter reads from the first element.
     */
    public void setCourseTimelines(ArrayList<AptCourseTimeline> courseTimelines) {
        AptCourseTimeline courseTimeline = new AptCourseTimeline(courseTimelines.size());
        courseTimeline.AddList(courseTimelines);

        this.SetCourseTimelines(courseTimeline);
    }

    public ArrayList<AptCourseTimeline> getCourseTimelines() {
        AptCourseTimeline courseTimeline = this.GetCourseTimelines();
        ArrayList<AptCourseTimeline> courseTimelines = new ArrayList<AptCourseTimeline>();
        if (courseTimeline != null) {
            // capacity() gives the element count. Each wrapper copies the offset set by
            // position(i), so entry i refers to native element i. A null result gives an empty
            // list.
            for (int i = 0; i < courseTimeline.capacity(); i++) {
                courseTimelines.add(new AptCourseTimeline(courseTimeline.position(i)));
            }
        }

        return courseTimelines;
    }

    /**
     * Like aptTimelineBeans, this is a Java-only field, kept separate from GetTimelineExtInfo.
     */
    AptTimelineExtInfoBean aptTimelineExtInfoBean;

    public AptTimelineExtInfoBean getAptTimelineExtInfoBean() {
        return aptTimelineExtInfoBean;
    }

    public void setAptTimelineExtInfoBean(AptTimelineExtInfoBean aptTimelineExtInfoBean) {
        this.aptTimelineExtInfoBean = aptTimelineExtInfoBean;
    }

    /**
     * Gets list of AptCourseTimeline
     */
    public native @Adapter("VectorAdapter<BBMobileSDK::AptCourseTimeline>")
    AptCourseTimeline GetCourseTimelines();

    /**
     * Sets list of AptCourseTimeline
     */
    public native void SetCourseTimelines(@Adapter("VectorAdapter<BBMobileSDK::AptCourseTimeline>")
                                          AptCourseTimeline value);

    /**
     * Gets number of instructor course
     */
    public native int GetNumberOfInstructorCourse();

    /**
     * Sets number of instructor course
     */
    public native void SetNumberOfInstructorCourse(int value);

    /**
     * Gets the AptTimelineExtInfo
     */
    public native @SmartPtr(retType = "BBMobileSDK::AptTimelineExtInfo")
    AptTimelineExtInfo GetTimelineExtInfo();

    /**
     * Sets the AptTimelineExtInfo
     */
    @SmartPtr(paramType = "BBMobileSDK::AptTimelineExtInfo")
    public native void SetTimelineExtInfo(AptTimelineExtInfo value);
}
