/*
 * Exposes a single native course-id lookup through JavaCPP and guards the native call against a
 * null argument. The instance must allocate or wrap a native object before getCourseId is used.
 */
package com.melnofen.mobile.api.deviceapi.apt;

import com.melnofen.mobile.models.apt.cross.CourseIdResponse;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Platform(include = "deviceapis/services/apt/CrossService.h", link="BlackboardMobile")
@Namespace("BBMobileSDK")
@Name("CrossService")
public class BBCrossService extends Pointer {
    public BBCrossService() { allocate(); }
    public BBCrossService(Pointer p) { super(p); }
    public native void allocate();

    /**
     * A null id returns null without calling native code. Any other id is forwarded unchanged and
     * the native response is returned as it is.
     */
    @Deprecated
    public CourseIdResponse getCourseId(String CourseId){
        if (CourseId == null){
            return null;
        }
        return this.GetCourseId(CourseId);
    }

    @SmartPtr(retType = "BBMobileSDK::CourseIdResponse")
    private native CourseIdResponse GetCourseId(String CourseId);
}
