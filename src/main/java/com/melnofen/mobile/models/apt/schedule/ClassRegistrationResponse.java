/*
 * Wraps a native class-registration response that extends BaseResponse and holds one
 * ClassRegistrationObject behind a shared pointer, with a native getter and setter for it. A
 * ClassRegistrationObjectBean rides alongside on the Java object only, through ordinary accessors.
 */
package com.melnofen.mobile.models.apt.schedule;

import com.melnofen.mobile.models.apt.schedule.bean.ClassRegistrationObjectBean;
import com.melnofen.mobile.models.student.BaseResponse;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Name("ClassRegistrationResponse")
@Namespace("BBMobileSDK")
@Platform(include = "deviceapis/models/apt/schedule/ClassRegistrationResponse.h", link = "BlackboardMobile")
public class ClassRegistrationResponse extends BaseResponse {
    /**
     * Kept on the Java side only and never written to native memory, so it is lost whenever the
     * response is wrapped again from a Pointer.
     */
    private ClassRegistrationObjectBean classRegistrationObjBean;
    public ClassRegistrationResponse() {
        super();
        allocate();
    }

    /**
     * Views an existing native response; nothing is allocated, and the bean stays null until it is
     * set.
     */
    public ClassRegistrationResponse(final Pointer p) {
        super(p);
    }

    public ClassRegistrationResponse(final int arraySize) {
        allocateArray(arraySize);
    }

    private native void allocate();

    private native void allocateArray(final int arraySize);

    @SmartPtr(retType = "BBMobileSDK::ClassRegistrationObject")
    public native ClassRegistrationObject GetClassRegistrationObj(); @SmartPtr(paramType = "BBMobileSDK::ClassRegistrationObject") public native void SetClassRegistrationObj(ClassRegistrationObject pp);// Class Registration Object

    public ClassRegistrationObjectBean getClassRegistrationObjBean() {
        return classRegistrationObjBean;
    }

    public void setClassRegistrationObjBean(ClassRegistrationObjectBean classRegistrationObjBean) {
        this.classRegistrationObjBean = classRegistrationObjBean;
    }
}
