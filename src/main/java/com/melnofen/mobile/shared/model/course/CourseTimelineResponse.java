/*
 * Wraps a native response that holds a vector of course timelines and the user's settings:
 * selected filter type, selected term, search key, prompt and grid-view flags, and an instructor
 * course count. Timelines come back as a single array pointer, not a Java list. A separate
 * Java-side list of timeline beans is carried on the wrapper and never passes through native code.
 */
package com.melnofen.mobile.shared.model.course;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.course.bean.CourseTimelineBean;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Name("CourseTimelineResponse")
@Namespace("BBMobileSDK")
@Platform(
        include = {
                "shared/model/SharedBaseResponse.h",
                "shared/model/course/CourseTimeline.h",
                "shared/model/course/CourseTimelineResponse.h"
        },
        link = "BlackboardMobile")
public class CourseTimelineResponse extends SharedBaseResponse {

    public CourseTimelineResponse() {
        allocate();
    }

    public CourseTimelineResponse(Pointer p) {
        super(p);
    }

    private native void allocate();

    // Returns a pointer over the timeline vector. Callers walk it with position(i) up to
    // capacity(), as CourseTimeline's list getters do.
    @Adapter("VectorAdapter<BBMobileSDK::CourseTimeline>")
    public native CourseTimeline GetCourseTimelines();

    public native int GetUserSelectedFilterType();

    public native boolean GetIsPromptAvailable();

    public native boolean GetIsGridViewSupported();

    @StdString
    public native String GetUserSelectedTerm();

    @StdString
    public native String GetUserSearchedKey();

    public native int GetNumberOfInstructorCourse();

    // Expects the first slot of a native array, such as one built with CourseTimeline's int
    // constructor and AddList.
    public native void SetCourseTimelines(@Adapter("VectorAdapter<BBMobileSDK::CourseTimeline>") CourseTimeline timelines);

    public native void SetUserSelectedFilterType(int type);

    public native void SetIsPromptAvailable(boolean isAvailable);

    public native void SetIsGridViewSupported(boolean isSupport);

    public native void SetUserSelectedTerm(String userSelectedTerm);

    public native void SetUserSearchedKey(String userSearchedKey);

    public native void SetNumberOfInstructorCourse(int num);

    // Exists only on this Java wrapper. It is null until setCourseTimelineBeans is called, and it
    // is never read from or written to the native timelines.
    ArrayList<CourseTimelineBean> courseTimelineBeans;

    public ArrayList<CourseTimelineBean> getCourseTimelineBeans() {
        return courseTimelineBeans;
    }

    // Stores the caller's list itself, so later changes to that list show through the getter.
    public void setCourseTimelineBeans(ArrayList<CourseTimelineBean> courseTimelineBeans) {
        this.courseTimelineBeans = courseTimelineBeans;
    }
}
