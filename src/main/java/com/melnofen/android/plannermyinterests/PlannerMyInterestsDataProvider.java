/*
 * Abstract data source contract that loads the interests data and commits edited data, both taking
 * the FTUE flag and both able to throw CommonException.
 */
package com.melnofen.android.plannermyinterests;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.dataprovider.BaseDataProviderImpl;
import com.melnofen.android.plannermyinterests.data.MyInterestsData;

public abstract class PlannerMyInterestsDataProvider extends BaseDataProviderImpl {

    public abstract MyInterestsData getMyInterests(boolean isFTUE) throws CommonException;
    public abstract void commitMyInterests(MyInterestsData data, boolean isFTUE) throws CommonException;

}
