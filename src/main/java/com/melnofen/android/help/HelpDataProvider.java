package com.melnofen.android.help;

import com.melnofen.android.appkit.dataprovider.BaseDataProviderImpl;

/**
 * Gives the help page its URLs.
 */
public abstract class HelpDataProvider extends BaseDataProviderImpl {

    /**
     * @param name one of the HelpComponent.HELP_TYPE_ values
     * @return [0] the default URL and [1] the localized URL of that help type; either may be null
     */
    public abstract String[] getHelpUrls(String name) throws Exception;
}
