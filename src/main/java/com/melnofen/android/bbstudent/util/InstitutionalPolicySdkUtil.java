/*
 * Builds the institutional privacy-policy entry shown in settings from the utility service's
 * privacy-policy response, or returns null when no policy URL is available. getInstitutionalPolicy
 * first reads the stored response and calls RefreshPrivacyPolicy only when that response is not OK
 * or its cache is flagged invalid.
 */
package com.melnofen.android.bbstudent.util;

import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.android.bblogin.data.pojo.InstitutionalPolicy;
import com.melnofen.android.bbstudent.R;
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.shared.model.utility.SharedPrivacyPolicyResponse;
import com.melnofen.mobile.shared.service.BBUtilityService;

public class InstitutionalPolicySdkUtil {
    public static BBUtilityService getUtilityService(){
        return ServiceManager.getInstance().get(BBUtilityService.class);
    }


    public static InstitutionalPolicy getInstitutionalPolicy(){
        InstitutionalPolicy institutionalPolicy = null;
        SharedPrivacyPolicyResponse privacyPolicyResponse = getUtilityService().GetPrivacyPolicy();
        // A cached response is used only when it is OK and its cache is valid; a valid cache with
        // an empty URL yields null without triggering a refresh.
        if(ResponseUtil.isOk(privacyPolicyResponse) && privacyPolicyResponse.GetIsCacheValid()){
            if(!StringUtil.isEmpty(privacyPolicyResponse.GetPolicyUrl())){
                institutionalPolicy = new InstitutionalPolicy();
                institutionalPolicy.setTitle(BbBaseApplication.getInstance().getString(R.string.bbstudent_settings_institutional_policy));
                institutionalPolicy.setInstitutionalPolicyUrl(privacyPolicyResponse.GetPolicyUrl());
            }
        }else{
            // A failed read and a stale cache both land here, and the refreshed response replaces
            // the cached one entirely.
            privacyPolicyResponse = getUtilityService().RefreshPrivacyPolicy();
            if(ResponseUtil.isOk(privacyPolicyResponse)){
                if(!StringUtil.isEmpty(privacyPolicyResponse.GetPolicyUrl())){
                    institutionalPolicy = new InstitutionalPolicy();
                    institutionalPolicy.setTitle(BbBaseApplication.getInstance().getString(R.string.bbstudent_settings_institutional_policy));
                    institutionalPolicy.setInstitutionalPolicyUrl(privacyPolicyResponse.GetPolicyUrl());
                }
            }
        }

        // A null result means the caller has no policy to show.
        return institutionalPolicy;
    }
}
