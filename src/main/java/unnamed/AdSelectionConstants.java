/*
 * Holds one shared companion instance for the Ext12 ad selection data request, created once when
 * the class first loads.
 */
package unnamed;

import androidx.privacysandbox.ads.adservices.adselection.GetAdSelectionDataRequest$Ext12Impl$Companion;

public abstract class AdSelectionConstants {

    public static final GetAdSelectionDataRequest$Ext12Impl$Companion ext12Companion = new GetAdSelectionDataRequest$Ext12Impl$Companion(null);
}
