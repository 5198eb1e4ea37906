/*
 * Binds a native InstitutionService through JavaCPP and offers one keyword search. The search
 * wrapper copies the native institution vector held by the response into an ArrayList of
 * InstitutionBean and attaches it with setInstitutionBeans before returning.
 */
package com.melnofen.mobile.student.service;

import com.melnofen.mobile.student.model.course.bean.InstitutionBean;
import com.melnofen.mobile.student.model.credential.Institution;
import com.melnofen.mobile.student.model.credential.InstitutionResponse;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Name("InstitutionService")
@Namespace("BBMobileSDK")
@Platform(include = {"student/service/InstitutionService.h", "core/android/UTFUtils.h"}, link = "BlackboardMobile")
public class BBInstitutionService extends Pointer {

    public BBInstitutionService()
    {
        allocate();
    }

    public BBInstitutionService(Pointer p)
    {
        super(p);
    }

    @SmartPtr(retType="BBMobileSDK::InstitutionResponse")
    private native InstitutionResponse SearchInstitutions(String keyword);
    @Deprecated
    public InstitutionResponse searchInstitution(String keyword)
    {
        // A null response is returned as is. Otherwise the bean list is always set, and it is
        // empty when the native list pointer is null or has zero capacity.
        InstitutionResponse institutionResponse = SearchInstitutions(keyword);
        if (institutionResponse == null) {
            return institutionResponse;
        }
        ArrayList<InstitutionBean> institutionBeans = new ArrayList<>();
        Pointer ip = institutionResponse.GetInstitutions();
        if (ip != null) {
            for (int i = 0; i < ip.capacity(); i++) {
                // position(i) moves ip to element i and returns it, so each Institution wraps one
                // element.
                Institution institution = new Institution(ip.position(i));
                institutionBeans.add(new InstitutionBean(institution));
            }
        }

        institutionResponse.setInstitutionBeans(institutionBeans);
        return institutionResponse;
    }

    private native void allocate();
}
