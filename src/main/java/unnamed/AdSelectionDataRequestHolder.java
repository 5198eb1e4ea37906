/*
 * Exposes one shared companion object, built once at class initialization with a null constructor
 * argument.
 */
package unnamed;

import androidx.privacysandbox.ads.adservices.adselection.GetAdSelectionDataRequest$Ext10Impl$Companion;

public abstract class AdSelectionDataRequestHolder {
    public static final GetAdSelectionDataRequest$Ext10Impl$Companion companion = new GetAdSelectionDataRequest$Ext10Impl$Companion(null);
}
