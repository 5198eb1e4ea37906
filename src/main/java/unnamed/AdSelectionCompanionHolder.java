/*
 * Holds one shared ReportImpressionRequest$Ext4Impl$Companion instance, built once with a null
 * argument.
 */
package unnamed;

import androidx.privacysandbox.ads.adservices.adselection.ReportImpressionRequest$Ext4Impl$Companion;

public abstract class AdSelectionCompanionHolder {
  public static final ReportImpressionRequest$Ext4Impl$Companion COMPANION = new ReportImpressionRequest$Ext4Impl$Companion(null);
}
