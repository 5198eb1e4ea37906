/*
 * A native-bound response that carries a UserPreference, read and written through smart pointers.
 * Alongside it sits a Java-only UserPreferenceBean that callers attach and read back.
 */
package com.melnofen.mobile.planner.model.ftue;

import com.melnofen.mobile.planner.model.ftue.bean.UserPreferenceBean;
import com.melnofen.mobile.models.shared.SharedBaseResponse;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Name("UserPreferenceResponse")
@Namespace("BBMobileSDK")
@Platform(include="planner/model/ftue/UserPreferenceResponse.h", link="BlackboardMobile")
public class UserPreferenceResponse extends SharedBaseResponse {
    /**
     * A plain Java field: setPrefBean and getPrefBean are its only writer and reader here, and
     * nothing in this class fills it from GetUserPreference.
     */
    private UserPreferenceBean prefBean;
    public UserPreferenceResponse() { allocate(); }

    public UserPreferenceBean getPrefBean() {
        return prefBean;
    }

    public void setPrefBean(UserPreferenceBean prefBean) {
        this.prefBean = prefBean;
    }

    /**
     * Returns the native preference held by a shared pointer of the native UserPreference type.
     */
    public native
    @SmartPtr(retType = "BBMobileSDK::UserPreference")
    UserPreference GetUserPreference();

    public native
    @SmartPtr(paramType = "BBMobileSDK::UserPreference")
    void SetUserPreference(UserPreference value);

    private native void allocate();
    /**
     * Wraps an existing native response instead of allocating one.
     */
    public UserPreferenceResponse(Pointer p) { super(p); }
    /** Native array allocator. Access with {@link Pointer#position(long)}. */
    public UserPreferenceResponse(int size) { allocateArray(size); }
    private native void allocateArray(int size);
}
