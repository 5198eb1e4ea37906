/*
 * Java binding to a native response that carries one AptCourseTriggerObject, read and written
 * through native smart-pointer accessors. It also keeps a Java-only bean field that the native
 * accessors never touch, so the bean and the native trigger object are set separately.
 */
package com.melnofen.mobile.models.apt.course;

import com.melnofen.mobile.models.apt.course.bean.AptCourseTriggerObjectBean;
import com.melnofen.mobile.models.student.BaseResponse;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

/**
 * Response holding a course trigger object
 */
@Name("AptCourseTriggerResponse")
@Namespace("BBMobileSDK")
@Platform(include = "deviceapis/models/apt/course/AptCourseTriggerResponse.h", link = "BlackboardMobile")
public class AptCourseTriggerResponse extends BaseResponse {

    public AptCourseTriggerResponse() {
        allocate();
    }

    public AptCourseTriggerResponse(Pointer p) {
        super(p);
    }

    /**
     * Allocates a native array of size elements instead of a single response.
     */
    public AptCourseTriggerResponse(int size) {
        allocateArray(size);
    }

    private native void allocate();

    private native void allocateArray(int size);

    /**
     * Package-private and null until set. A wrapper made from an existing Pointer also starts with
     * it null.
     */
    AptCourseTriggerObjectBean aptCourseTriggerObjectBean;

    public AptCourseTriggerObjectBean getAptCourseTriggerObjectBean() {
        return aptCourseTriggerObjectBean;
    }

    public void setAptCourseTriggerObjectBean(AptCourseTriggerObjectBean aptCourseTriggerObjectBean) {
        this.aptCourseTriggerObjectBean = aptCourseTriggerObjectBean;
    }

    /**
     * Gets TriggerObject
     */
    public native @SmartPtr(retType = "BBMobileSDK::AptCourseTriggerObject")
    AptCourseTriggerObject GetTriggerObject();

    /**
     * Sets TriggerObject
     */
    @SmartPtr(paramType = "BBMobileSDK::AptCourseTriggerObject")
    public native void SetTriggerObject(AptCourseTriggerObject value);
}
