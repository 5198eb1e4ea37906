/*
 * Static helpers that turn shared model beans into values for the contact-advisor feature: an
 * institution becomes a SchoolContactInfos with phone and email, a profile response yields a first
 * or last name, and credentials yield a login name. The institution and login conversions never
 * throw and use empty strings for missing values. The name conversions throw CommonException with
 * CommonError.GENERAL for a null response, and otherwise run CommonExceptionUtil.checkException
 * first.
 */
package com.melnofen.android.bbstudent.contactadvisor.util;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbstudent.util.CommonExceptionUtil;
import com.melnofen.android.contactadvisor.model.SchoolContactInfos;
import com.melnofen.mobile.android.bbfoundation.exception.CommonError;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.shared.model.credential.bean.SharedCredentialsBean;
import com.melnofen.mobile.shared.model.credential.bean.SharedInstitutionBean;
import com.melnofen.mobile.shared.model.profile.ProfileResponse;

public class ContactAdvisorSDKUtil {

    public ContactAdvisorSDKUtil() {
    }

    /**
     * Returns null for a null institution; otherwise a missing phone or email becomes an empty
     * string, so a non-null result always has non-null contact fields.
     */
    public static SchoolContactInfos convertInstitutionToSchoolContactInfos(SharedInstitutionBean institutionBean) {
        if (null == institutionBean) {
            return null;
        }

        SchoolContactInfos schoolContactInfos = new SchoolContactInfos();
        schoolContactInfos.setPhoneNumber(null == institutionBean.getPhone() ? "" : institutionBean.getPhone());
        schoolContactInfos.setEmailAddress(null == institutionBean.getEmail() ? "" : institutionBean.getEmail());

        return schoolContactInfos;
    }

    /**
     * The response goes through checkException before the profile is read; convertToLastName
     * follows the same steps.
     */
    public static String convertToFirstName(ProfileResponse profileResponse) throws CommonException {
        if (null != profileResponse) {
            CommonExceptionUtil.checkException(profileResponse);

            return profileResponse.getProfile().getFirstName();
        } else {
            throw new CommonException(CommonError.GENERAL);
        }
    }

    public static String convertToLastName(ProfileResponse profileResponse) throws CommonException {
        if (null != profileResponse) {
            CommonExceptionUtil.checkException(profileResponse);

            return profileResponse.getProfile().getLastName();
        } else {
            throw new CommonException(CommonError.GENERAL);
        }
    }

    /**
     * Null credentials and a user name that StringUtil reports as empty both give an empty string.
     */
    public static String convertToLoginName(SharedCredentialsBean credentialsBean) {
        if (null == credentialsBean) {
            return "";
        }

        if (StringUtil.isEmpty(credentialsBean.getUserName())) {
            return "";
        }

        return credentialsBean.getUserName();
    }
}
