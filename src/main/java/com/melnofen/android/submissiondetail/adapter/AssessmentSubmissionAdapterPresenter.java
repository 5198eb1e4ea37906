/*
 * Applies edits from the text dialog and the file picker to the submission's additional-content
 * items and mirrors each change into the adapter rows through the viewer interface. Two pending
 * targets are tracked: blockToAddPosition for a file pick, and editTextDialogViewPosition with an
 * action type for the text dialog. Each setter clears the other target, so at most one of them is
 * set. onTextEdited receives the dialog result and chooses between add, update and delete. The
 * adapter saves and restores these fields with the instance state.
 */
package com.melnofen.android.submissiondetail.adapter;

import android.text.Html;
import android.text.Spanned;

import com.melnofen.android.base.mvp.RxPresenter;
import com.melnofen.android.submissiondetail.AssessmentSubmissionDetailDataProvider;
import com.melnofen.android.submissiondetail.data.Attachment;
import com.melnofen.android.submissiondetail.data.submissionDetail.AdapterData;
import com.melnofen.android.submissiondetail.data.submissionDetail.AdditionalContent;
import com.melnofen.android.submissiondetail.dialog.AssessmentSubmissionEditTextDialog;
import com.melnofen.android.submissiondetail.fragment.AssessmentSubmissionFragment;
import com.melnofen.android.submissiondetail.util.AssessmentAttachmentUtil;
import com.melnofen.android.submissiondetail.util.AssessmentURLHTMLImageParser;
import com.melnofen.android.submissiondetail.util.AssessmentUtil;
import com.melnofen.android.submissiondetail.view.AssessmentQuestionAnimatedChoiceView;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class AssessmentSubmissionAdapterPresenter extends RxPresenter<AssessmentSubmissionAdapterViewer> implements AssessmentSubmissionEditTextDialog.AssessmentsEditTextDialogCallback {

    /**
     * Values stored in editTextDialogActionType: 0 adds a new text block, 1 updates an existing
     * one.
     */
    public static int ACTION_TO_ADD = 0;
    public static int ACTION_TO_UPDATE = 1;

    /**
     * -1 means nothing is pending.
     */
    private int blockToAddPosition = -1;
    private int editTextDialogViewPosition = -1;
    private int editTextDialogActionType = ACTION_TO_ADD;

    private final AssessmentSubmissionFragment fragment;
    private final AssessmentSubmissionDetailDataProvider dataProvider;

    public AssessmentSubmissionAdapterPresenter(AssessmentSubmissionAdapterViewer viewer, AssessmentSubmissionFragment fragment, AssessmentSubmissionDetailDataProvider dataProvider) {
        super(viewer);
        this.fragment = fragment;
        this.dataProvider = dataProvider;
    }

    /**
     * The new item goes into both the submission list and the adapter, with the row placed at pos
     * + 1. If the list was empty, a new list is attached and the item goes at index 0. Otherwise,
     * if the clicked row is an additional item, the new item goes right after it, so a clicked
     * item at index 2 puts the new one at 3. Any other row, or an item not found (indexOf gives
     * -1, plus 1 is 0), puts it at index 0.
     */
    private void insertAdditionalItem(int pos, AdapterData data) {
        List<AdditionalContent.AdditionalItem> itemList = AssessmentUtil.getAdditionalItems(mViewer.getSubmission());
        boolean isEmpty = CollectionUtil.isEmpty(itemList);
        if (isEmpty) {
            itemList = new ArrayList<>();
            mViewer.getSubmission().getAdditionalContent().setItems(itemList);
        }

        int itemPos = 0;
        if (!isEmpty) {
            AdapterData clickedData = mViewer.getData(pos);
            if (clickedData.getData() instanceof AdditionalContent.AdditionalItem) {
                itemPos = itemList.indexOf((AdditionalContent.AdditionalItem)clickedData.getData()) + 1;
            }
        }

        itemList.add(itemPos, (AdditionalContent.AdditionalItem)data.getData());
        mViewer.addData(pos + 1, data);
    }

    public void addAttachmentSubmissionBlock(String title, String content) {
        AdapterData item = AssessmentSubmissionViewFactory.getFileSubmissionBlockAdapterData(title, content, true);
        // Uses the row recorded when the file pick started.
        insertAdditionalItem(blockToAddPosition, item);
    }

    public void addTextSubmissionBlock(int pos, String content) {
        AdapterData data = AssessmentSubmissionViewFactory.getTextSubmissionBlockAdapterData(content, true);
        insertAdditionalItem(pos, data);
    }

    /**
     * Matches only when both the title and the extension are equal, for example title "notes" and
     * extension "txt". It returns false for an empty list or one with no file items.
     */
    public boolean checkFileAlreadyExisted(String fileName, String fileExt) {
        List<AdditionalContent.AdditionalItem> itemList = AssessmentUtil.getAdditionalItems(mViewer.getSubmission());
        if (CollectionUtil.isNotEmpty(itemList)) {
            for (AdditionalContent.AdditionalItem item : itemList) {
                if (item instanceof AdditionalContent.FileAdditionalItem) {
                    Attachment attachment = ((AdditionalContent.FileAdditionalItem)item).getAttachment();
                    if (StringUtil.equals(attachment.getTitle(), fileName) && StringUtil.equals(AssessmentAttachmentUtil.getAttachmentExtension(attachment), fileExt)) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    public void deleteAttachmentFromSubmissionBlock(int position) {
        // Both pending positions are cleared before the removal, and rows that do not hold an
        // additional item are left in place.
        blockToAddPosition = -1;
        editTextDialogViewPosition = -1;
        AdapterData data = mViewer.getData(position);
        if (data.getData() instanceof AdditionalContent.AdditionalItem) {
            AssessmentUtil.getAdditionalItems(mViewer.getSubmission()).remove((AdditionalContent.AdditionalItem)data.getData());
            mViewer.deleteData(position);
        }
    }

    public int getBlockToAddPosition() {
        return blockToAddPosition;
    }

    public int getEditTextDialogActionType() {
        return editTextDialogActionType;
    }

    public int getEditTextDialogViewPosition() {
        return editTextDialogViewPosition;
    }

    public Spanned getSpannedTextForAnswers(AssessmentQuestionAnimatedChoiceView view, String text) {

        // Images in the HTML are resolved by the image parser using the view, the context, this
        // presenter and the data provider, and no tag handler is passed.
        return Html.fromHtml(text, new AssessmentURLHTMLImageParser(view, fragment.getContext(), this, dataProvider), null);
    }

    @Override
    public void onTextEdited(AssessmentSubmissionEditTextDialog.Action action, String text) {
        switch (action) {
            case DONE: {
                // In update mode, empty text deletes the block and other text replaces it. In add
                // mode, empty text adds nothing. CANCEL only resets the bottom margin at the
                // recorded row.
                if (editTextDialogActionType == ACTION_TO_UPDATE) {
                    if (StringUtil.isEmpty(text)) {
                        deleteAttachmentFromSubmissionBlock(editTextDialogViewPosition);
                    }
                    else {
                        updateTextSubmissionBlock(editTextDialogViewPosition, text);
                    }
                }
                else {
                    if (!StringUtil.isEmpty(text)) {
                        addTextSubmissionBlock(editTextDialogViewPosition, text);
                    }
                }
                break;
            }
            case CANCEL: {
                mViewer.resetBottomMargin(editTextDialogViewPosition);
                break;
            }
        }
    }

    public void setBlockToAddPosition(int blockToAddPosition) {
        this.editTextDialogViewPosition = -1;
        this.blockToAddPosition = blockToAddPosition;
    }

    public void setEditTextDialogViewPosition(int editTextDialogViewPosition, int editTextDialogActionType) {
        this.blockToAddPosition = -1;
        this.editTextDialogViewPosition = editTextDialogViewPosition;
        this.editTextDialogActionType = editTextDialogActionType;
    }

    /**
     * The model's text changes first and then the on-screen view, and rows without a text item are
     * left unchanged.
     */
    public void updateTextSubmissionBlock(int location, String text) {
        AdapterData data = mViewer.getData(location);
        if (data.getData() instanceof AdditionalContent.TextAdditionalItem) {
            ((AdditionalContent.TextAdditionalItem)data.getData()).setText(text);
            mViewer.updateTextView(location, text);
        }
    }
}
