/*
 * Abstract source of the signed-in user's first, last and login names, which may throw
 * CommonException, and of the school contact details the screen shows.
 */
package com.melnofen.android.contactadvisor;

import com.melnofen.android.appkit.dataprovider.BaseDataProviderImpl;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.contactadvisor.model.SchoolContactInfos;

public abstract class ContactAdvisorDataProvider extends BaseDataProviderImpl {
    abstract public String getFirstName() throws CommonException;

    abstract public String getLastName() throws CommonException;

    abstract public String getLoginName() throws CommonException;

    abstract public SchoolContactInfos getSchoolContactInfos();
}
