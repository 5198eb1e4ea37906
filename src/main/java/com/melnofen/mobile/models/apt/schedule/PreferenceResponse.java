/*
 * Wraps a native preference response, a BaseResponse subclass that holds one PreferenceOverview
 * behind a shared pointer, and pairs it with a PreferenceOverviewBean kept only on the Java side.
 */
package com.melnofen.mobile.models.apt.schedule;

import com.melnofen.mobile.models.apt.schedule.bean.PreferenceOverviewBean;
import com.melnofen.mobile.models.student.BaseResponse;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Name("PreferenceResponse")
@Namespace("BBMobileSDK")
@Platform(include = "deviceapis/models/apt/schedule/PreferenceResponse.h", link = "BlackboardMobile")
public class PreferenceResponse extends BaseResponse {
    /**
     * Not backed by native memory; it starts null in every constructor and changes only through
     * its setter.
     */
    private PreferenceOverviewBean preferenceOverviewBean;

    public PreferenceResponse() {
        super();
        allocate();
    }

    public PreferenceResponse(final Pointer p) {
        super(p);
    }

    public PreferenceResponse(final int arraySize) {
        allocateArray(arraySize);
    }

    private native void allocate();

    private native void allocateArray(final int arraySize);

    /**
     * The shared-pointer annotations let the returned wrapper and the response both hold the
     * native overview.
     */
    @SmartPtr(retType = "BBMobileSDK::PreferenceOverview")
    public native PreferenceOverview GetPreference(); @SmartPtr(paramType = "BBMobileSDK::PreferenceOverview") public native void SetPreference(PreferenceOverview pp);

    public PreferenceOverviewBean getPreferenceOverviewBean() {
        return preferenceOverviewBean;
    }

    public void setPreferenceOverviewBean(PreferenceOverviewBean preferenceOverviewBean) {
        this.preferenceOverviewBean = preferenceOverviewBean;
    }
}
