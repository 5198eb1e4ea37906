/*
 * Wraps a native C++ institution service through JavaCPP to list recently searched institutions,
 * search institutions by text and store an institution key. searchInstitutions also converts each
 * native institution into a SharedInstitutionBean and attaches that list to the response; the
 * other two methods return native results unchanged.
 */
package com.melnofen.mobile.shared.service;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.credential.SharedInstitution;
import com.melnofen.mobile.shared.model.credential.SharedInstitutionResponse;
import com.melnofen.mobile.shared.model.credential.SharedRecentSearchInstiutionResponse;
import com.melnofen.mobile.shared.model.credential.bean.SharedInstitutionBean;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Namespace("BBMobileSDK")
@Name("SharedInstitutionService")
@Platform(include = "shared/service/SharedInstitutionService.h", link="BlackboardMobile")
public class BBSharedInstitutionService extends Pointer {
    public BBSharedInstitutionService() {
        allocate();
    }

    public BBSharedInstitutionService(Pointer p) {
        super(p);
    }

    public native void allocate();

    public SharedRecentSearchInstiutionResponse getRecentSearchInstitutionList(){
        return GetRecentSearchInstitutionList();
    }

    /**
     * Returns a null or zero-address response as is. Otherwise one bean is built per element of
     * getInstitutions(), so an empty institution list yields an empty bean list rather than null.
     */
    public SharedInstitutionResponse searchInstitutions(String searchString) {
        SharedInstitutionResponse sir = SearchInstitutions(searchString);
        if (sir == null || sir.isNull()) {
            return sir;
        }
        ArrayList<SharedInstitutionBean> instituteBeanList = new ArrayList<>();
        for (SharedInstitution sin : sir.getInstitutions()) {
            SharedInstitutionBean sipb = new SharedInstitutionBean(sin);
            instituteBeanList.add(sipb);
        }
        sir.setInstitutionBeans(instituteBeanList);
        return sir;
    }

    public SharedBaseResponse storeInstitutionKey(String key) {
        return StoreInstitutionKey(key);
    }

    /**
     * Each retType names the C++ type held by the smart pointer returned by the native method.
     */
    private native @SmartPtr(retType = "BBMobileSDK::SharedRecentSearchInstiutionResponse") SharedRecentSearchInstiutionResponse
        GetRecentSearchInstitutionList();

    private native @SmartPtr(retType = "BBMobileSDK::SharedInstitutionResponse") SharedInstitutionResponse SearchInstitutions(String searchString);
    private native @SmartPtr(retType = "BBMobileSDK::SharedBaseResponse") SharedBaseResponse StoreInstitutionKey(String key);
}
