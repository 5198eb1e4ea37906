package com.melnofen.android.bbtouchid;

import com.melnofen.android.appkit.dataprovider.BaseDataProviderImpl;

/**
 * Data provider of the "touch_id" component. The biometric setting itself lives in the app's
 * preferences (see TouchIDPresenter), so the app's provider adds nothing to this base.
 */
public abstract class TouchIDDataProvider extends BaseDataProviderImpl {
}
