/*
 * Stores its view and partner Type at construction and, on startVisitSite, passes that same Type
 * straight back to the view's doStartVisitSite.
 */
package com.melnofen.android.bbplanner.partner;

public class PartnerAttributionPresenter implements PartnerAttributionContract.Presenter {

    private PartnerAttributionContract.View view;
    private PartnerAttributionContract.Presenter.Type type;

    public PartnerAttributionPresenter(PartnerAttributionContract.View view, PartnerAttributionContract.Presenter.Type type) {
        this.view = view;
        this.type = type;
    }

    @Override
    public void startVisitSite() {
        view.doStartVisitSite(type);
    }

    @Override
    public boolean shouldCancelCallbacks() {
        return false;
    }
}
