/*
 * Searches institutions by a query string through the native
 * BBMobileSDK::SharedInstitutionService, and attaches Java bean copies of the results to the
 * returned response.
 */
package com.melnofen.mobile.api.deviceapi.shared;

import com.melnofen.mobile.models.shared.credential.SharedInstitution;
import com.melnofen.mobile.models.shared.credential.SharedInstitutionResponse;
import com.melnofen.mobile.models.shared.credential.bean.SharedInstitutionBean;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Namespace("BBMobileSDK")
@Name("SharedInstitutionService")
@Platform(include = "deviceapis/services/shared/SharedInstitutionService.h", link = "BlackboardMobile")
public class BBSharedInstitutionService extends Pointer {

  public SharedInstitutionResponse searchInstitutions(String query) {
    SharedInstitutionResponse response = SearchInstitutions(query);
    // For a live response, each native SharedInstitution becomes a SharedInstitutionBean in the
    // order getInstitutions gives them, and the list is stored with setInstitutionBeans. No
    // matches give an empty list, while a null or zero-address response is returned with no beans.
    if (response != null && !response.isNull()) {
      ArrayList<SharedInstitutionBean> beans = new ArrayList<>();
      for (SharedInstitution inst : response.getInstitutions()) {
        beans.add(new SharedInstitutionBean(inst));
      }
      response.setInstitutionBeans(beans);
    }
    return response;
  }

  public native void allocate();
  public BBSharedInstitutionService()       { allocate(); }
  public BBSharedInstitutionService(Pointer p) { super(p); }

  @SmartPtr(retType = "BBMobileSDK::SharedInstitutionResponse")
  private native SharedInstitutionResponse SearchInstitutions(String query);
}
