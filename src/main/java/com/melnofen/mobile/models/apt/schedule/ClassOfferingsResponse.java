/*
 * Wraps a native class-offerings response, a BaseResponse subclass whose native side holds one
 * ClassOfferingsObject behind a shared pointer. Alongside it the class keeps a
 * ClassOfferingsObjectBean purely on the Java side, set and read through plain accessors.
 */
package com.melnofen.mobile.models.apt.schedule;

import com.melnofen.mobile.models.apt.schedule.bean.ClassOfferingsObjectBean;
import com.melnofen.mobile.models.student.BaseResponse;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Name("ClassOfferingsResponse")
@Namespace("BBMobileSDK")
@Platform(include = "deviceapis/models/apt/schedule/ClassOfferingsResponse.h", link = "BlackboardMobile")
public class ClassOfferingsResponse extends BaseResponse {
    /**
     * Lives only in this Java wrapper, not in native memory, so a new wrapper built over the same
     * pointer starts with it null.
     */
    private ClassOfferingsObjectBean classOfferingsObjectBean;
    public ClassOfferingsResponse() {
        super();
        allocate();
    }

    /**
     * Wraps an existing native response without allocating, and the bean field starts null.
     */
    public ClassOfferingsResponse(final Pointer p) {
        super(p);
    }

    public ClassOfferingsResponse(final int arraySize) {
        allocateArray(arraySize);
    }

    private native void allocate();

    private native void allocateArray(final int arraySize);

    @SmartPtr(retType = "BBMobileSDK::ClassOfferingsObject")
    public native ClassOfferingsObject GetClassOfferingsObj(); @SmartPtr(paramType = "BBMobileSDK::ClassOfferingsObject") public native void SetClassOfferingsObj(ClassOfferingsObject pp); // Class Offerings Object

    public ClassOfferingsObjectBean getClassOfferingsObjectBean() {
        return classOfferingsObjectBean;
    }

    public void setClassOfferingsObjectBean(ClassOfferingsObjectBean classOfferingsObjectBean) {
        this.classOfferingsObjectBean = classOfferingsObjectBean;
    }
}
