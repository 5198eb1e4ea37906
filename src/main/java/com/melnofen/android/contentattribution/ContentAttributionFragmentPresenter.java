/*
 * Maps the attribution name to a PartnerType and asks the viewer to show it, then hands the same
 * type to the viewer when the site button is clicked. No data provider is used: null is passed to
 * the superclass.
 */
package com.melnofen.android.contentattribution;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.appkit.dataprovider.BaseDataProviderImpl;
import com.melnofen.android.contentattribution.data.PartnerType;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

public class ContentAttributionFragmentPresenter extends
    BbPresenter<ContentAttributionViewer, BaseDataProviderImpl> {

    /**
     * Null until init succeeds; onViewSiteClicked passes on whatever it holds.
     */
    public PartnerType partnerType;

    public ContentAttributionFragmentPresenter(ContentAttributionViewer viewer) {
        super(viewer, null);
    }

    public void init(String attributionName) {
        // Matches exact, case-sensitive enum names. Anything else is logged and rejected by
        // throwing, and initView is not called.
        if (attributionName.equals(PartnerType.BURNING_GLASS.name())) {
            partnerType = PartnerType.BURNING_GLASS;
        } else if (attributionName.equals(PartnerType.ROADTRIP_NATION.name())){
            partnerType = PartnerType.ROADTRIP_NATION;
        } else {
            Logr.error("Invalid parameter, attributeName = " + attributionName);
            throw new IllegalArgumentException("Invalid parameter, attributeName = " + attributionName);
        }

        mViewer.initView(partnerType);
    }

    public void onViewSiteClicked() {
        mViewer.startViewSite(partnerType);
    }
}
