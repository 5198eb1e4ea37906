package com.melnofen.android.bbmultiattachment.view;

import android.view.View;
import android.widget.AdapterView;

import com.melnofen.mobile.android.bbfoundation.util.FileViewUtil;

/** A {@code final} class which implements an {@code OnItemClickListener} to listen for clicks on the list of a {@link MultiAttachBottomSheetDialog}. */
public final class BottomSheetItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * Constructor.
     *
     * @param dialog Valid {@link MultiAttachBottomSheetDialog}.
     */
    public BottomSheetItemClickListener(final MultiAttachBottomSheetDialog dialog) {
        super();
        this.dialog = dialog;
    }

    /**
     * Contains the {@link MultiAttachBottomSheetDialog} to manage related events for.
     */
    public final MultiAttachBottomSheetDialog dialog;

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onItemClick(final AdapterView parent, final View view, final int position, final long id) {
        // A null item or a missing listener leaves the sheet open and does nothing.
        final FileViewUtil.FilePara item = this.dialog.adapter.getItem(position);
        if (null == item) {
            return;
        }
        final MultiAttachBottomSheetDialog.OnFileSelectedListener listener = this.dialog.fileSelectedListener;
        if (null == listener) {
            return;
        }
        // The listener runs while the sheet is still showing, and the sheet is dismissed after it
        // returns.
        listener.onFileSelected(item);
        this.dialog.dismiss();
    }
}
