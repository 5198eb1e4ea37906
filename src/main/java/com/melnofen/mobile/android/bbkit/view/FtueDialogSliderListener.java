/*
 * Connects the slider view to its dialog. A finish from the slider notifies the dialog's
 * clickHandler when one is set and then always dismisses the dialog. Each selected page index is
 * stored in ftueDialog.sliderPage.
 */
package com.melnofen.mobile.android.bbkit.view;

import com.melnofen.mobile.android.bbkit.view.ftuslider.BbKitFtuSliderView;

public final class FtueDialogSliderListener implements BbKitFtuSliderView.FtuSliderClickListener {

    public final BbKitFtueDialog ftueDialog;

    public FtueDialogSliderListener(final BbKitFtueDialog ftueDialog) {
        this.ftueDialog = ftueDialog;
    }

    @Override
    public final void onContinueClicked() {
        final BbKitFtueDialog.ClickHandler clickHandler = ftueDialog.clickHandler;
        if (clickHandler != null) {
            clickHandler.onContinueButtonPressed();
        }
        ftueDialog.dismiss();
    }

    @Override
    public final void sliderCurrentPosition(final int position) {
        // Called by FtuSliderPageChangeCallback on every page selection, so sliderPage follows the
        // page on screen.
        ftueDialog.sliderPage = position;
    }
}
