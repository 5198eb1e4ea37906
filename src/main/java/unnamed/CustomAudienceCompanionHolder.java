/*
 * Holds one shared companion instance for the custom-audience manager, built with a null argument
 * once, when the class is loaded.
 */
package unnamed;

import androidx.privacysandbox.ads.adservices.customaudience.CustomAudienceManagerImplCommon$Ext10Impl$Companion;

public abstract class CustomAudienceCompanionHolder {
    public static final CustomAudienceManagerImplCommon$Ext10Impl$Companion companion = new CustomAudienceManagerImplCommon$Ext10Impl$Companion(null);
}
