/*
 * Chooses the URL for the assist view. For the native app it appends the institution-tools
 * responsive path to the school base URL; otherwise it returns the locally stored assist URL when
 * that config is enabled, and null when it is not.
 */
package com.melnofen.android.bbstudent.assist;

import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.assist.AssistViewDataProvider;
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.shared.model.utility.BBAssist;
import com.melnofen.mobile.shared.service.BBSharedCourseWorkService;
import com.melnofen.mobile.shared.service.BBUtilityService;

public class AssistViewDataProviderImpl extends AssistViewDataProvider {
    public AssistViewDataProviderImpl() {
    }

    @Override
    public String fetchAssistUrl(boolean nativeApp) {
        // The assist config and the responsive path are both read before the branch, though each
        // branch uses only one of them.
        BBAssist assistConfig = ServiceManager.getInstance().get(BBUtilityService.class).getBBAssistConfigFromLocal();
        String rwdUrlBasedOnInstitutionTools = ServiceManager.getInstance().get(BBSharedCourseWorkService.class).getRwdUrlBasedOnInstitutionTools();
        String schoolBaseUrl = CommonUtil.getSchoolBaseUrl();

        if(nativeApp){
            // The two parts are joined as they are, with no separator added between them.
            return schoolBaseUrl + rwdUrlBasedOnInstitutionTools;
        }

        if(assistConfig.GetEnabled()){
            return assistConfig.GetUrl();
        }
        // Null tells the caller that no assist URL is available for the non-native case.
        return null;
    }

}
