/*
 * Declares the data operations for personal information: loading it, with an option to force a
 * fetch, saving it temporarily and committing it. Each can throw CommonException.
 */
package com.melnofen.android.personalinformation;

import com.melnofen.android.appkit.dataprovider.BaseDataProviderImpl;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.personalinformation.data.PersonalInfoData;

public abstract class PlannerPersonalInfoDataProvider extends BaseDataProviderImpl {

    public abstract PersonalInfoData getPersonalInfoData(boolean forceFetching) throws CommonException;

    public abstract void savePersonalInfoTemporally(PersonalInfoData info) throws CommonException;

    public abstract void commitPersonalInfo(PersonalInfoData info) throws CommonException;
}
