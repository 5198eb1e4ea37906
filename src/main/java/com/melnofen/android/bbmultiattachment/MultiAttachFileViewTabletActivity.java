/*
 * Tablet version of the multi-attachment viewer that replaces the bottom-sheet dropdown with a
 * spinner. initFile does nothing here, so nothing is shown by initUI itself. Display is left to
 * the item-selected listener attached to the spinner. After the base onCreate, adjustMargins adds
 * screen-edge margins around the root and content and narrows the title, and it runs again on
 * landscape or portrait changes. Tapping the dropdown row opens the spinner instead of the bottom
 * sheet.
 */
package com.melnofen.android.bbmultiattachment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.melnofen.android.bbfileview.R;
import com.melnofen.android.bbmultiattachment.adapter.MultiAttachDropdownAdapter;
import com.melnofen.android.bbmultiattachment.view.MultiAttachSpinner;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.FileViewUtil;

import unnamed.FileSpinnerEventsListener;
import unnamed.FileSpinnerItemSelectedListener;

public class MultiAttachFileViewTabletActivity extends MultiAttachFileViewActivity {

    /**
     * Index used when the intent's index cannot be parsed.
     */
    public static final int DEFAULT_INDEX = 0;
    public MultiAttachSpinner spinner;

    /**
     * Sets the root and content margins from dimension resources. The root's left and right
     * margins are also subtracted from the title's maximum width. For example, 1600 - 2*16 - 24 -
     * 40 - 40 gives 1464 px. Each view is skipped if it is missing or lacks margin layout params.
     */
    public final void adjustMargins() {
        View root = findViewById(R.id.file_view_multi_attach_ll);
        View content = findViewById(R.id.file_holder);
        if (root != null && root.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = ((ViewGroup.MarginLayoutParams) root.getLayoutParams());
            params.topMargin = getResources().getDimensionPixelSize(R.dimen.file_view_root_margin_top);
            params.leftMargin = getResources().getDimensionPixelSize(R.dimen.file_view_root_margin);
            params.rightMargin = getResources().getDimensionPixelSize(R.dimen.file_view_root_margin);
            mTvFileTitle.setMaxWidth(DeviceUtil.getScreenWidth(this)
                    - getResources().getDimensionPixelSize(R.dimen.file_view_common_padding) * 2
                    - getResources().getDimensionPixelSize(R.dimen.file_view_dropdown_indicator_width)
                    - params.leftMargin
                    - params.rightMargin);
            // Requests a layout so the changed root margins take effect.
            root.requestLayout();
        }

        if (content != null && content.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = ((ViewGroup.MarginLayoutParams) content.getLayoutParams());
            params.topMargin = getResources().getDimensionPixelSize(R.dimen.file_view_content_margin_top);
            params.bottomMargin = getResources().getDimensionPixelSize(R.dimen.file_view_content_margin_bottom);
            params.leftMargin = getResources().getDimensionPixelSize(R.dimen.file_view_content_margin_start);
            params.rightMargin = getResources().getDimensionPixelSize(R.dimen.file_view_content_margin_end);
        }
    }

    @Override
    public void initFile(FileViewUtil.FilePara filePara) {
        //do nothing, files are displayed upon spinner item selection
    }

    @Override
    public void initUI() {
        // The base initUI parses attachmentIndex and calls initFile, which does nothing here,
        // before the spinner is set up.
        super.initUI();
        spinner = findViewById(R.id.spinner_files);

        MultiAttachDropdownAdapter dropdownAdapter = new MultiAttachDropdownAdapter(this,
                R.layout.multi_attachment_file_view_spinner_item,
                R.id.file_view_dropdown_item_text,
                mFileParas);
        dropdownAdapter.setDropDownViewResource(R.layout.multi_attachment_file_view_spinner_dropdown_item);

        spinner.setAdapter(dropdownAdapter);

        int index = DEFAULT_INDEX;
        try {
            // The index is parsed again, separately from the base class, for the spinner's
            // starting selection. On failure the selection falls back to DEFAULT_INDEX.
            index = Integer.parseInt(getIntent().getExtras().getString(MultiAttachFileViewComponent.KEY_MULTI_ATTACHMENT_INDEX));
        } catch (Exception e) {
            Logr.error(MultiAttachFileViewTabletActivity.class.getSimpleName(), "Invalid attachment index, defaulting to " + DEFAULT_INDEX, e);
        }
        // The starting selection is set before the item-selected listener is attached below.
        spinner.setSelection(index);
        spinner.setOnItemSelectedListener(new FileSpinnerItemSelectedListener(this, dropdownAdapter));
        spinner.setSpinnerEventsListener(new FileSpinnerEventsListener(this));
    }

    @Override
    public void onClick(View view) {
        // The dropdown row opens the spinner, so the base rotate-and-sheet handling is not used.
        spinner.performClick();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after super.onCreate so the layout has already been inflated.
        adjustMargins();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Only landscape and portrait changes recompute margins; other orientation values change
        // nothing.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
            case Configuration.ORIENTATION_PORTRAIT:
                adjustMargins();
                break;
            default:
                break;
        }
    }
}
