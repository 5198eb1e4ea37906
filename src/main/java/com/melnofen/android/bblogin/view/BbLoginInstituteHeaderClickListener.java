/*
 * Sends a tap on the institution header to the header view's change listener, read at click time.
 * With no listener set, the click is not delegated and an error is logged, so the dropped tap
 * shows up in the logs.
 */
package com.melnofen.android.bblogin.view;

import android.view.View;

import com.melnofen.mobile.android.bbfoundation.log.Logr;

public final class BbLoginInstituteHeaderClickListener implements View.OnClickListener {
    public final BbLoginInstituteHeaderView headerView;

    public BbLoginInstituteHeaderClickListener(BbLoginInstituteHeaderView headerView) {
        this.headerView = headerView;
    }

    public final void onClick(View view) {
        BbLoginInstituteHeaderView.InstitutionChangeListener changeListener = headerView.changeListener;
        if (changeListener != null) {
            changeListener.onInstitutionChangeClick();
        } else {
            Logr.error("mInstitutionChangeListener is null, unable to deligate the click");
        }
    }
}
