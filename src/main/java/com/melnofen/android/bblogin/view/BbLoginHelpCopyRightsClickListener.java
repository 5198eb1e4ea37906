package com.melnofen.android.bblogin.view;

import android.view.View;

public final class BbLoginHelpCopyRightsClickListener implements View.OnClickListener {
    public final BbLoginHelpCopyRightsLayout copyRightsLayout;

    public BbLoginHelpCopyRightsClickListener(BbLoginHelpCopyRightsLayout copyRightsLayout) {
        this.copyRightsLayout = copyRightsLayout;
    }

    /**
     * Passes the clicked view to onHelpClick, reading the listener at click time. With none set,
     * nothing happens.
     */
    public final void onClick(View view) {
        BbLoginHelpCopyRightsLayout.OnHelpFeedbackClickListener listener = copyRightsLayout.feedbackListener;
        if (listener != null) {
            listener.onHelpClick(view);
        }
    }
}
