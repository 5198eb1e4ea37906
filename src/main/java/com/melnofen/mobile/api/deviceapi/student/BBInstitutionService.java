/*
 * Binds the native institution search and converts its result array into InstitutionBean objects
 * stored on the response. It uses the same index walk over capacity() and position(i) as the other
 * list-returning services.
 */
package com.melnofen.mobile.api.deviceapi.student;

import com.melnofen.mobile.models.student.course.bean.InstitutionBean;
import com.melnofen.mobile.models.student.credential.Institution;
import com.melnofen.mobile.models.student.credential.InstitutionResponse;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Name("InstitutionService")
@Namespace("BBMobileSDK")
@Platform(include = {"deviceapis/services/student/InstitutionService.h", "utils/android/UTFUtils.h"}, link = "BlackboardMobile")
public class BBInstitutionService extends Pointer {

    public BBInstitutionService() {
        allocate();
    }

    public BBInstitutionService(Pointer p) {
        super(p);
    }

    @SmartPtr(retType = "BBMobileSDK::InstitutionResponse")
    private native InstitutionResponse SearchInstitutions(String name);

    public InstitutionResponse searchInstitution(String name) {
        // name is passed straight to native code without a null check, and a null response is
        // returned unchanged.
        InstitutionResponse response = SearchInstitutions(name);
        if (response != null) {
            ArrayList<InstitutionBean> institutionBeanArrayList = new ArrayList<InstitutionBean>();
            Institution institutions = response.GetInstitutions();
            if (institutions != null) {
                // Each bean wraps element i of the native array; when the response holds no
                // institutions, an empty list is still attached.
                for (int i = 0; i < institutions.capacity(); i++) {
                    Institution institution = new Institution(institutions.position(i));
                    InstitutionBean institutionBean = new InstitutionBean(institution);
                    institutionBeanArrayList.add(institutionBean);
                }
            }
            response.setInstitutionBeans(institutionBeanArrayList);
        }
        return response;
    }

    private native void allocate();

}
