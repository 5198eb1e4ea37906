/*
 * Supplies the assist screen's page URL, chosen by page kind; failures raise CommonException.
 */
package com.melnofen.android.assist;

import com.melnofen.android.appkit.dataprovider.BaseDataProviderImpl;
import com.melnofen.android.appkit.exception.CommonException;

public abstract class AssistViewDataProvider extends BaseDataProviderImpl{
    public abstract String fetchAssistUrl(boolean isInstitutionPage) throws CommonException;
}
