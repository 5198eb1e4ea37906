package com.melnofen.android.submissiondetail.helper;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.melnofen.android.submissiondetail.R;
import com.melnofen.android.submissiondetail.adapter.AssessmentSubmissionAdapter;
import com.melnofen.android.submissiondetail.adapter.AssessmentSubmissionAdapterPresenter;
import com.melnofen.android.submissiondetail.data.submissionDetail.AdditionalContent;
import com.melnofen.android.submissiondetail.dialog.AssessmentSubmissionEditTextDialog;
import com.melnofen.android.submissiondetail.fragment.AssessmentSubmissionFragment;
import com.melnofen.android.submissiondetail.util.AssessmentResUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbfoundation.util.content.ContentDownloaderFactory;
import com.melnofen.mobile.android.bbkit.adapter.BottomSheetListAdapter;
import com.melnofen.mobile.android.bbkit.filepicker.BbFilePickerUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;
import com.melnofen.mobile.android.bbkit.view.BbKitBottomSheetDialog;

import java.io.File;
import java.util.ArrayList;

import unnamed.AttachmentDownloadListener;
import unnamed.FragmentCancelListener;

/**
 * The dialogs and file work of the submission list: the add-content sheet (text or file), the
 * text editor, the delete confirmation, the storage permission, and turning a picked file into an
 * attachment block.
 */
public class AssessmentSubmissionAdapterHelper {
    public static final String TAG_TEXT_DIALOG = "assessment_submission_text_dialog";
    public static final String TAG_DELETE_DIALOG = "assessment_submission_delete_dialog";
    public static final String SAVE_INSTANCE_CONTENT_POSITION = "SAVE_INSTANCE_ADD_CONTENT_POSITION";

    public final AssessmentSubmissionFragment fragment;
    /** Receives the choice made in the add-content sheet. */
    public final AssessmentSubmissionAdapter contentCallback;
    public final AssessmentSubmissionAdapterPresenter presenter;
    /** The row position new content goes to, -1 when none is pending. */
    public int content = -1;
    /** A file pick waiting for the storage permission, or -1. */
    public int pendingPickPosition = -1;

    public BbKitBottomSheetDialog addContentDialog;
    public AssessmentSubmissionEditTextDialog textDialog;
    public BbKitAlertDialog deleteDialog;

    public AssessmentSubmissionAdapterHelper(AssessmentSubmissionFragment fragment, AssessmentSubmissionAdapter adapter,
                                             AssessmentSubmissionAdapterPresenter presenter) {
        this.fragment = fragment;
        this.contentCallback = adapter;
        this.presenter = presenter;
    }

    public int getPositionToAdd() {
        return content;
    }

    public boolean isAddContentDialogShowing() {
        return addContentDialog != null && addContentDialog.isShowing();
    }

    /**
     * Offers "add text" and "add file" for the given position; cancelling the sheet only resets the
     * row margin.
     */
    public void showAddContentDialog(int position) {
        content = position;
        if (fragment.getActivity() == null) {
            return;
        }
        if (addContentDialog != null && addContentDialog.isShowing()) {
            addContentDialog.dismiss();
        }
        ArrayList<String> items = new ArrayList<>();
        items.add(AssessmentResUtil.getString(R.string.bbassessment_submission_block_menu_add_text));
        items.add(AssessmentResUtil.getString(R.string.bbassessment_submission_block_menu_add_file));
        addContentDialog = new BbKitBottomSheetDialog(fragment.getActivity());
        addContentDialog.updateArrayListData(items);
        addContentDialog.setListItemClickListener(new BottomSheetListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String item, int which) {
                addContentDialog.dismiss();
                // 0: a text block, 1: a file
                contentCallback.addContent(content, which);
            }
        });
        addContentDialog.setOnCancelListener(new FragmentCancelListener(1, this));
        addContentDialog.show();
    }

    /**
     * Asks before removing the block at the position.
     */
    public void showDeleteBlockDialog(final int position) {
        Object data = contentCallback.getData(position) == null ? null : contentCallback.getData(position).getData();
        String title = AssessmentResUtil.getString(data instanceof AdditionalContent.AdditionalItem
                ? R.string.bbassessment_submission_block_delete_attachment_title
                : R.string.bbassessment_submission_block_delete_text_title);
        deleteDialog = BbKitAlertDialog.createViewComponentAlertDialog(0, title, null, null,
                R.string.bbassessment_submission_block_delete, R.string.bbassessment_submission_block_cancel);
        deleteDialog.setAlertDialogListener(new BbKitAlertDialog.AlertDialogListener() {
            @Override
            public void onTapPrimaryButton() {
                deleteDialog.dismiss();
                presenter.deleteAttachmentFromSubmissionBlock(position);
            }

            @Override
            public void onTapSecondaryButton() {
                deleteDialog.dismiss();
            }
        });
        deleteDialog.show(fragment.getChildFragmentManager(), TAG_DELETE_DIALOG);
    }

    /**
     * Opens the text editor with the text; its result goes to the presenter, which knows the row
     * and whether it adds or updates.
     */
    public void showTextDialog(CharSequence text) {
        textDialog = AssessmentSubmissionEditTextDialog.newInstance(text == null ? "" : text.toString());
        textDialog.setEditTextDialogCallback(presenter);
        textDialog.show(fragment.getChildFragmentManager(), TAG_TEXT_DIALOG);
    }

    public void dismissAll() {
        if (addContentDialog != null && addContentDialog.isShowing()) {
            addContentDialog.dismiss();
        }
        if (textDialog != null && textDialog.isShowing()) {
            textDialog.dismiss();
        }
        if (deleteDialog != null && deleteDialog.isAdded()) {
            deleteDialog.dismiss();
        }
    }

    /**
     * Public downloads need the storage permission before Android 10; it is asked for when missing.
     */
    public boolean checkDownloadPermission(String url) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || fragment.checkExternalStoragePermission();
    }

    /**
     * Reading a picked file needs the storage permission before Android 10; when it is asked for,
     * the pick resumes once it is granted.
     */
    public boolean checkFilePickPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || fragment.checkExternalStoragePermission()) {
            return true;
        }
        pendingPickPosition = content;
        return false;
    }

    public void onExternalStoragePermissionGranted() {
        if (pendingPickPosition >= 0) {
            int position = pendingPickPosition;
            pendingPickPosition = -1;
            contentCallback.addContent(position, 1);
        }
    }

    /**
     * A picked file becomes an attachment block: a local file is added at once, anything else is
     * first copied to local storage by AttachmentDownloadListener.
     */
    public void onPickFileResult(int requestCode, Intent data) {
        if (data == null || data.getData() == null || !fragment.isAdded()) {
            return;
        }
        Uri uri = data.getData();
        String path = BbFilePickerUtil.getPath(fragment.requireContext(), uri);
        if (!StringUtil.isEmpty(path) && new File(path).exists()) {
            presenter.addAttachmentSubmissionBlock(new File(path).getName(), path);
            return;
        }
        fragment.showAddingFileIndicator();
        ContentDownloaderFactory.get(fragment.requireContext(), uri).getFile(null, uri.toString(), null,
                new AttachmentDownloadListener(this));
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(SAVE_INSTANCE_CONTENT_POSITION, content);
    }

    public void onRestoreFromSaveInstanceState(Bundle savedInstanceState) {
        content = savedInstanceState.getInt(SAVE_INSTANCE_CONTENT_POSITION, -1);
    }
}
