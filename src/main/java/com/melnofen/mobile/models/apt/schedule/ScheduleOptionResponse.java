/*
 * Wraps a native schedule-option response, a BaseResponse subclass that holds two shared-pointer
 * children: a ScheduleOptionObject and a PreferenceOverview. It also keeps two Java-only beans,
 * one per child, through plain accessors. No code here links the native side to the bean side, so
 * each must be set separately.
 */
package com.melnofen.mobile.models.apt.schedule;

import com.melnofen.mobile.models.apt.schedule.bean.PreferenceOverviewBean;
import com.melnofen.mobile.models.apt.schedule.bean.ScheduleOptionObjectBean;
import com.melnofen.mobile.models.student.BaseResponse;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Name("ScheduleOptionResponse")
@Namespace("BBMobileSDK")
@Platform(include = "deviceapis/models/apt/schedule/ScheduleOptionResponse.h", link = "BlackboardMobile")
public class ScheduleOptionResponse extends BaseResponse {
    /**
     * Both bean fields live only in this Java object and start null, including when the response
     * is wrapped again from an existing Pointer.
     */
    private ScheduleOptionObjectBean scheduleOptionBean;
    private PreferenceOverviewBean preferenceOverviewBean;

    public ScheduleOptionResponse() {
        super();
        allocate();
    }

    /**
     * Views existing native memory with no allocation.
     */
    public ScheduleOptionResponse(final Pointer p) {
        super(p);
    }

    public ScheduleOptionResponse(final int arraySize) {
        allocateArray(arraySize);
    }

    private native void allocate();

    private native void allocateArray(final int arraySize);

    @SmartPtr(retType = "BBMobileSDK::ScheduleOptionObject")
    public native ScheduleOptionObject GetScheduleOptionObject(); @SmartPtr(paramType = "BBMobileSDK::ScheduleOptionObject") public native void SetScheduleOptionObject(ScheduleOptionObject pp);

    /**
     * This is the same native PreferenceOverview type that PreferenceResponse exposes, so code
     * that reads either response can share its handling of it.
     */
    @SmartPtr(retType = "BBMobileSDK::PreferenceOverview")
    public native PreferenceOverview GetPreference(); @SmartPtr(paramType = "BBMobileSDK::PreferenceOverview") public native void SetPreference(PreferenceOverview pp);

    public ScheduleOptionObjectBean getScheduleOptionBean() {
        return scheduleOptionBean;
    }

    public void setScheduleOptionBean(ScheduleOptionObjectBean scheduleOptionBean) {
        this.scheduleOptionBean = scheduleOptionBean;
    }

    public PreferenceOverviewBean getPreferenceOverviewBean() {
        return preferenceOverviewBean;
    }

    public void setPreferenceOverviewBean(PreferenceOverviewBean preferenceOverviewBean) {
        this.preferenceOverviewBean = preferenceOverviewBean;
    }
}
