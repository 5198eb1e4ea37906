/*
 * Wraps a native ElectiveOptionResponse, a BaseResponse subtype whose payload is one
 * ElectiveOption reached through a native smart pointer. Alongside the native state it keeps an
 * ElectiveOptionBean field that is set and read purely in Java.
 */
package com.melnofen.mobile.models.apt.course;

import com.melnofen.mobile.models.apt.course.bean.ElectiveOptionBean;
import com.melnofen.mobile.models.student.BaseResponse;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Name("ElectiveOptionResponse")
@Namespace("BBMobileSDK")
@Platform(include="deviceapis/models/apt/course/ElectiveOptionResponse.h", link="BlackboardMobile")
public class ElectiveOptionResponse extends BaseResponse {

    /**
     * Held only on the Java side: setElectiveOptionBean does not call SetElectiveOption, so the
     * bean and the native ElectiveOption can differ until caller code syncs them. It stays null
     * until set, including for wrappers built from an existing pointer.
     */
    ElectiveOptionBean electiveOptionBean;

    public ElectiveOptionResponse() {
        allocate();
    }

    public ElectiveOptionResponse(Pointer p) {
        super(p);
    }

    public ElectiveOptionResponse(int size) {
        allocateArray(size);
    }

    public ElectiveOptionBean getElectiveOptionBean() {
        return electiveOptionBean;
    }

    public void setElectiveOptionBean(ElectiveOptionBean electiveOptionBean) {
        this.electiveOptionBean = electiveOptionBean;
    }

    @SmartPtr(retType="BBMobileSDK::ElectiveOption")
    public native ElectiveOption GetElectiveOption();
    @SmartPtr(paramType="BBMobileSDK::ElectiveOption")
    public native void SetElectiveOption(ElectiveOption electiveOption);
    private native void allocate();
    private native void allocateArray(int size);
}
