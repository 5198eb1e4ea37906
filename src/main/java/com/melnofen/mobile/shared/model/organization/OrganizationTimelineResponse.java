/*
 * Exposes a native BBMobileSDK OrganizationTimelineResponse object to Java through JavaCPP, so
 * every native method reads or writes state held in the native object rather than in Java fields.
 * A constructor must run first: the no-argument and size constructors allocate native memory,
 * while the Pointer constructor wraps memory that already exists. Alongside the native state the
 * class keeps one plain Java list of timeline beans, which no native call reads or fills.
 */
package com.melnofen.mobile.shared.model.organization;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.course.CourseTimeline;
import com.melnofen.mobile.shared.model.course.bean.CourseTimelineBean;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * OrganizationTimelineResponse is the response object for organization timeline api
 */
@Platform(include = { "shared/model/SharedBaseResponse.h",
        "shared/model/course/CourseTimeline.h",
        "shared/model/organization/OrganizationTimelineResponse.h"},
        link = "BlackboardMobile")
@Name("OrganizationTimelineResponse")
@Namespace("BBMobileSDK")
public class OrganizationTimelineResponse extends SharedBaseResponse {

    // Held only on the Java side and null until setOrganizationTimelineBeans is called; nothing in
    // this class keeps it in step with the native vector reached through GetOrganizationTimelines.
    ArrayList<CourseTimelineBean> organizationTimelineBeans;

    // Allocates a fresh native object, so the native getters and setters below have state to act
    // on.
    public OrganizationTimelineResponse() {
        allocate();
    }

    // Wraps a native object that already exists at the given pointer's address, without
    // allocating.
    public OrganizationTimelineResponse(Pointer p) {
        super(p);
    }

    // Allocates a native array of size objects, with this wrapper at the first one.
    public OrganizationTimelineResponse(int size) {
        allocateArray(size);
    }

    private native void allocate();

    private native void allocateArray(int size);

    @StdString
    public native String GetUserSelectedTerm();

    public native void SetUserSelectedTerm(String strUserSelectedTerm);

    @StdString
    public native String GetUserSearchedKey();

    public native void SetUserSearchedKey(String strUserSearchedKey);

    public native int GetUserSelectedFilterType();

    public native void SetUserSelectedFilterType(int selectedFilterType);

    public native int GetNumberOfInstructorOrganization();

    public native void SetNumberOfInstructorOrganization(int nNumberOfInstructorOrganization);

    public native boolean GetIsPromptAvailable();

    public native void SetIsPromptAvailable(boolean isPromptAvailable);

    // VectorAdapter turns the native vector of timelines into a single CourseTimeline pointer over
    // its elements, not a Java list; the setter takes the same form.
    @Adapter(value = "VectorAdapter<BBMobileSDK::CourseTimeline>")
    public native CourseTimeline GetOrganizationTimelines();

    public native void SetOrganizationTimelines(@Adapter(value = "VectorAdapter<BBMobileSDK::CourseTimeline>") CourseTimeline courses);

    @Override
    public native int GetCode();

    @Override
    public native void SetCode(int code);

    @Override
    @StdString
    public native String GetErrorMessage();

    @Override
    public native void SetErrorMessage(@StdString String errorMessage);

    @Override
    public native int GetErrorCode();

    @Override
    public native void SetErrorCode(int errorCode);

    @Override
    public native boolean GetIsUseErrorMessageFromServer();

    @Override
    public native void SetIsUseErrorMessageFromServer(boolean isUseErrorMessageFromServer);

    @Override
    public native int GetOriginalHttpStatusCode();

    @Override
    public native void SetOriginalHttpStatusCode(int originalHttpStatusCode);

    @Override
    public native boolean GetIsCacheValid();

    @Override
    public native void SetIsCacheValid(boolean isCacheValid);

    @Override
    public native long GetCacheUpdateTime();

    @Override
    public native void SetCacheUpdateTime(long cacheUpdateTime);

    // Returns the stored reference itself, or null if no list has been set.
    public ArrayList<CourseTimelineBean> getOrganizationTimelineBeans(){
        return organizationTimelineBeans;
    }

    public void setOrganizationTimelineBeans(ArrayList<CourseTimelineBean> organizationTimelineBeans){
        this.organizationTimelineBeans = organizationTimelineBeans;
    }

}
