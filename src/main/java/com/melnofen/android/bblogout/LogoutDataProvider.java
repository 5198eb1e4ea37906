package com.melnofen.android.bblogout;

import com.melnofen.android.appkit.dataprovider.BaseDataProviderImpl;
import com.melnofen.android.appkit.exception.CommonException;

/**
 * Data provider of the "logout" component: signs the user out of the app.
 */
public abstract class LogoutDataProvider extends BaseDataProviderImpl {

    public abstract void logout() throws CommonException;
}
