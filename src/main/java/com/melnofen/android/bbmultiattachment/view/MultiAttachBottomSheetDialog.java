/*
 * Presents a list of attachments in a bottom sheet and reports the one the user taps. The
 * constructor inflates the layout and wires a MultiAttachBottomSheetAdapter and a
 * BottomSheetItemClickListener to its list. That click listener reads adapter and
 * fileSelectedListener directly off this dialog at tap time, so whichever listener
 * setOnFileSelectedListener last stored is the one a tap reaches.
 */
package com.melnofen.android.bbmultiattachment.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.melnofen.android.bbfileview.R;
import com.melnofen.android.bbmultiattachment.adapter.MultiAttachBottomSheetAdapter;
import com.melnofen.mobile.android.bbfoundation.util.FileViewUtil;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

public class MultiAttachBottomSheetDialog extends BottomSheetDialog {

    public interface OnFileSelectedListener {
        void onFileSelected(FileViewUtil.FilePara fileContentData);
    }

    public final MultiAttachBottomSheetAdapter adapter;

    /**
     * Null until set. A tap while it is null does nothing and leaves the dialog open.
     */
    public OnFileSelectedListener fileSelectedListener;
    public MultiAttachBottomSheetDialog(@NonNull Context context, List<FileViewUtil.FilePara> items) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        // No parent is given because setContentView below attaches the view to the dialog.
        @SuppressLint("InflateParams")
        View view = inflater.inflate(getLayoutResId(), null);

        // The layout from getLayoutResId must contain a ListView with id list_view, because it is
        // used without a null check.
        final ListView tabsListView = view.findViewById(R.id.list_view);
        adapter = new MultiAttachBottomSheetAdapter(
                this.getContext(),
                R.layout.multi_attachment_file_view_spinner_dropdown_item,
                R.id.file_view_dropdown_item_text,
                items
        );
        tabsListView.setAdapter(adapter);
        tabsListView.setOnItemClickListener(new BottomSheetItemClickListener(this));

        setContentView(view);
        this.setCancelable(true);
    }

    /**
     * Called from the constructor, so an override runs before the subclass's own fields are
     * initialised.
     */
    public int getLayoutResId() {
        return R.layout.multi_attachment_file_view_bottom_sheet_layout;
    }

    public void setOnFileSelectedListener(OnFileSelectedListener fileSelectedListener) {
        this.fileSelectedListener = fileSelectedListener;
    }
}
