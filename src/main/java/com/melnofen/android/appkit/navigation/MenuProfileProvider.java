/*
 * Abstract data provider whose subclasses return a MenuProfile, taking a refresh flag and possibly
 * throwing CommonException.
 */
package com.melnofen.android.appkit.navigation;

import com.melnofen.android.appkit.dataprovider.BaseDataProviderImpl;
import com.melnofen.android.appkit.exception.CommonException;

public abstract class MenuProfileProvider extends BaseDataProviderImpl {
    public abstract MenuProfile getProfile(boolean refresh) throws CommonException;
}
