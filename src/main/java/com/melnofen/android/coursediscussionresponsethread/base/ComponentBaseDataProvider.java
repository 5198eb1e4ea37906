package com.melnofen.android.coursediscussionresponsethread.base;

import com.melnofen.android.appkit.dataprovider.BaseDataProviderImpl;

/**
 * Data calls shared by the discussion thread and journal screens: the token their web views send
 * with requests.
 */
public abstract class ComponentBaseDataProvider extends BaseDataProviderImpl {
    public abstract String getXSRFToken();
}
