/*
 * Callbacks driven by the attribution presenter: initView fills the screen for a partner type, and
 * startViewSite opens that partner's site.
 */
package com.melnofen.android.contentattribution;

import com.melnofen.android.base.mvp.AbstractViewer;
import com.melnofen.android.contentattribution.data.PartnerType;

public interface ContentAttributionViewer extends AbstractViewer {

    void initView(PartnerType partnerType);

    void startViewSite(PartnerType partnerType);

}
