/*
 * Binds a native institution-list response that carries the shared error and cache fields of
 * BaseResponse plus a vector of institutions. The native list is reached through GetInstitutions
 * and SetInstitutions, whose vector adapter maps it to an Institution pointer. A separate
 * Java-only list of InstitutionBean objects sits alongside it.
 */
package com.melnofen.mobile.models.student.credential;

import com.melnofen.mobile.models.student.BaseResponse;
import com.melnofen.mobile.models.student.course.bean.InstitutionBean;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Platform(include = "deviceapis/models/student/credential/InstitutionResponse.h",
        link = "BlackboardMobile")
@Namespace("BBMobileSDK")
@Name("InstitutionResponse")
public class InstitutionResponse extends BaseResponse {
    public InstitutionResponse() {
        allocate();
    }

    public InstitutionResponse(Pointer p) {
        super(p);
    }

    /**
     * Held only in this Java object: no method here copies between it and the native institution
     * vector, so it stays null until setInstitutionBeans is called.
     */
    ArrayList<InstitutionBean> institutionBeans;
    public ArrayList<InstitutionBean> getInstitutionBeans() {
        return institutionBeans;
    }
    public void setInstitutionBeans(ArrayList<InstitutionBean> list){this.institutionBeans = list;}

    private native void allocate();

    /**
     * The returned pointer covers the vector's elements; step through them with position(i) for
     * each i below capacity().
     */
    @Adapter("VectorAdapter<BBMobileSDK::Institution>")
    public native Institution GetInstitutions();

    @Override
    public native int GetErrorCode();

    @Override
    public native @StdString String GetErrorMessage();

    @Override
    public native int GetOriginalHttpStatusCode();

    @Override
    public native long GetCacheUpdateTime();

    @Override
    public native boolean GetIsCacheExpired();

    public native boolean GetIsCacheUpToDateForForcedRefresh();

    @Override
    public native void SetErrorCode(int code);

    @Override
    public native void SetErrorMessage(String msg);

    @Override
    public native void SetOriginalHttpStatusCode(int code);

    @Override
    public native void SetCacheUpdateTime(long time);

    @Override
    public native void SetIsCacheExpired(boolean is_cache_expired);

    public native void SetIsCacheUpToDateForForcedRefresh(boolean is_cache_up_to_date_for_forced_refresh);

    public native void SetInstitutions(
            @Adapter(value = "VectorAdapter<BBMobileSDK::Institution>") Institution institutions);
}
