/*
 * Supplies the contact-advisor screen with the school's contact details and the signed-in user's
 * first, last and login names. Each getter makes a fresh service call and converts the result
 * through ContactAdvisorSDKUtil, with no caching between calls.
 */
package com.melnofen.android.bbstudent.contactadvisor;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbstudent.contactadvisor.util.ContactAdvisorSDKUtil;
import com.melnofen.android.contactadvisor.ContactAdvisorDataProvider;
import com.melnofen.android.contactadvisor.model.SchoolContactInfos;
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.shared.service.BBProfileService;
import com.melnofen.mobile.shared.service.BBSharedCredentialService;

public class ContactAdvisorDataProviderImpl extends ContactAdvisorDataProvider {
    /**
     * The school lookup uses the credential service from the ServiceManager, while the login name
     * uses a separately constructed credential service instance.
     */
    public final BBSharedCredentialService schoolCredentialService = ServiceManager.getInstance().get(BBSharedCredentialService.class);
    public final BBProfileService profileService = new BBProfileService();
    public final BBSharedCredentialService credentialService = new BBSharedCredentialService();

    public ContactAdvisorDataProviderImpl(){super();}

    @Override
    public SchoolContactInfos getSchoolContactInfos() {
        return ContactAdvisorSDKUtil.convertInstitutionToSchoolContactInfos(schoolCredentialService.getMySchool());
    }

    @Override
    public String getFirstName() throws CommonException {
        // First and last names each fetch the profile on their own, so reading both makes two
        // profile calls.
        return ContactAdvisorSDKUtil.convertToFirstName(profileService.getMyProfile());
    }

    @Override
    public String getLastName() throws CommonException {
        return ContactAdvisorSDKUtil.convertToLastName(profileService.getMyProfile());
    }

    @Override
    public String getLoginName() throws CommonException {
        // The login name comes from the stored credentials rather than from the profile.
        return ContactAdvisorSDKUtil.convertToLoginName(credentialService.getMyCredentials());
    }
}
