/*
 * Wraps the native institution-list response and also holds a Java-side list of InstitutionBean.
 * The two are independent. GetInstitutions reads the native vector, while the bean list holds only
 * what setInstitutionBeans stored.
 */
package com.melnofen.mobile.student.model.credential;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.student.model.course.bean.InstitutionBean;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;

@Name("InstitutionResponse")
@Namespace("BBMobileSDK")
@Platform(
        include={"student/model/credential/InstitutionResponse.h"},
        link={"BlackboardMobile"})
public class InstitutionResponse extends SharedBaseResponse {
    // Package-private and never filled from native data in this class. It stays null until
    // setInstitutionBeans is called.
    ArrayList<InstitutionBean> institutionBeans;

    public InstitutionResponse() {
        super();
        allocate();
    }

    public InstitutionResponse(Pointer p) {
        super(p);
    }

    private native void allocate();

    // The VectorAdapter converts between the native vector of Institution and one Institution
    // Pointer spanning its elements.
    public native @Adapter("VectorAdapter<BBMobileSDK::Institution>") Institution GetInstitutions();

    public native void SetInstitutions(@Adapter("VectorAdapter<BBMobileSDK::Institution>") Institution nativeInstitutions);

    public ArrayList<InstitutionBean> getInstitutionBeans() {
        return institutionBeans;
    }

    public void setInstitutionBeans(ArrayList<InstitutionBean> institutionBeans) {
        this.institutionBeans = institutionBeans;
    }
}
