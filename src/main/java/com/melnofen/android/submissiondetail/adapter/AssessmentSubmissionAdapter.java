/*
 * Shows a submission as a RecyclerView list of AdapterData blocks and lets the user add, edit and
 * delete extra text and file blocks. The view factory builds the row list from the submission,
 * creates a view for each row type and binds it. One shared listeners object and the presenter
 * turn user actions into edits. The presenter then calls back through the viewer interface
 * (addData, deleteData, updateTextView, resetBottomMargin) to change the rows. The helper owns the
 * dialogs, and the presenter keeps the pending dialog positions that onSaveInstanceState and
 * onRestoreFromSaveInstanceState carry across recreation. The sticky header is a controller view
 * that shows as expanded for the row where the add-content dialog is open.
 */
package com.melnofen.android.submissiondetail.adapter;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.submissiondetail.AssessmentSubmissionDetailDataProvider;
import com.melnofen.android.submissiondetail.R;
import com.melnofen.android.submissiondetail.data.submissionDetail.AdapterData;
import com.melnofen.android.submissiondetail.data.submissionDetail.Submission;
import com.melnofen.android.submissiondetail.fragment.AssessmentSubmissionFragment;
import com.melnofen.android.submissiondetail.helper.AssessmentSubmissionAdapterHelper;
import com.melnofen.android.submissiondetail.helper.AssessmentSubmissionGsonBuilderHelper;
import com.melnofen.android.submissiondetail.util.AssessmentResUtil;
import com.melnofen.android.submissiondetail.util.AssessmentUiUtil;
import com.melnofen.android.submissiondetail.view.AssessmentBaseView;
import com.melnofen.android.submissiondetail.view.AssessmentBlockControllerView;
import com.melnofen.android.submissiondetail.view.AssessmentBlockTextView;
import com.melnofen.mobile.android.bbfoundation.util.BbRtlUtil;

import java.util.ArrayList;

public class AssessmentSubmissionAdapter extends AssessmentSubmissionStickyHeaderBaseAdapter implements AssessmentSubmissionAdapterViewer{
    /**
     * Holds the row's AssessmentBaseView, and onBindViewHolder stores the holder in its
     * AdapterData so updateTextView can reach the bound view later.
     */
    public static class AdapterViewHolder extends RecyclerView.ViewHolder {
        private AssessmentBaseView mRoot;

        public AdapterViewHolder(@NonNull AssessmentBaseView rootView) {
            super(rootView);
            mRoot = rootView;
        }

        public AssessmentBaseView getView() {
            return mRoot;
        }
    }

    @NonNull
    @Override
    public AdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The viewType comes from getItemViewType, that is the AdapterData view type, and every
        // created view gets the same listeners instance.
        AssessmentBaseView rootView = viewFactory.createView(parent, viewType);
        rootView.setAssessmentSubmissionViewListeners(viewListeners);
        return new AdapterViewHolder(rootView);
    }

    /**
     * Rows in display order, indexed directly by adapter position, and the presenter changes it
     * only through addData and deleteData.
     */
    private final ArrayList<AdapterData> data = new ArrayList<>();
    private final LinearLayoutManager layoutManager;
    private boolean editable = false;
    /**
     * Pixel size read once in the constructor from resources and only exposed through the getter.
     */
    private int controllerPlaceholderHeight;

    private final AssessmentSubmissionFragment fragment;
    private final AssessmentSubmissionAdapterPresenter presenter;
    private final AssessmentSubmissionViewFactory viewFactory;
    public final AssessmentSubmissionAdapterHelper helper;
    private final AssessmentSubmissionViewListenersImpl viewListeners;
    private AssessmentSubmissionQuestionUpdatedListener questionUpdatedListener;
    private Submission submission;

    /**
     * The presenter is built first because the view factory, the listeners and the helper all take
     * it.
     */
    public AssessmentSubmissionAdapter(AssessmentSubmissionFragment fragment, LinearLayoutManager linearLayoutManager,
                                       boolean editable, @NonNull AssessmentSubmissionDetailDataProvider dataProvider) {
        layoutManager = linearLayoutManager;
        this.fragment = fragment;
        this.editable = editable;
        presenter = new AssessmentSubmissionAdapterPresenter(this, fragment, dataProvider);
        viewFactory = new AssessmentSubmissionViewFactory(this, presenter);
        viewListeners = new AssessmentSubmissionViewListenersImpl(this, presenter);
        helper = new AssessmentSubmissionAdapterHelper(fragment, this, presenter);
        Resources res = fragment.getResources();
        controllerPlaceholderHeight = res.getDimensionPixelSize(R.dimen.bbassessment_submission_block_placeholder_height);
    }

    /**
     * Only the last row gets a non-zero bottom margin, and other rows are set back to 0 because
     * recycled views may carry the old margin. For example, with 5 rows, position 4 gets half the
     * controller icon size if it has a controller and the vertical block margin if not, while
     * positions 0 to 3 get 0.
     */
    private void applyBottomMargin(int position, View rootView) {
        if (rootView == null) {
            return;
        }
        int bottomMargin = 0;
        if (position == getItemCount() - 1) {
            int bottomMarginDp = hasSubmissionController(position) ?
                    R.dimen.bbassessment_submission_block_controller_icon_size_half :
                    R.dimen.bbassessment_submission_block_margin_vertical;
            bottomMargin = AssessmentResUtil.getResources().getDimensionPixelOffset(bottomMarginDp);
        }
        AssessmentUiUtil.setBottomMargin(rootView, bottomMargin);
    }

    /**
     * The margin is reset at the helper's pending add position before either action, and an
     * actionType other than 0 or 1 only resets the margin.
     */
    public void addContent(int position, int actionType) {
        resetBottomMargin(helper.getPositionToAdd());
        // 0: add a text block, 1: pick a file
        if (actionType == 0) {
            viewListeners.showTextDialog(position, "", false);
        } else if (actionType == 1) {
            viewListeners.pickFile(position);
        }
    }

    @Override
    public void addData(int position, AdapterData adapterData) {
        data.add(position, adapterData);

        // The fragment is told the scroll target before the insert is announced, so the new row
        // can be brought into view.
        fragment.setScrollToPositionForController(position);
        notifyItemInserted(position);
    }

    @Override
    public void deleteData(int position) {
        data.remove(position);
        notifyItemRemoved(position);
    }

    public void dismissAllDialog() {
        helper.dismissAll();
    }

    /**
     * The stored submission is replaced by one built from the helper's string form of the
     * argument, and the factory regenerates the rows from it. Because the whole list may change,
     * every row is rebound.
     */
    public void doUpdate(final Submission sectionSubmission) {
        submission = AssessmentSubmissionGsonBuilderHelper.getSubmission(AssessmentSubmissionGsonBuilderHelper.getSubmissionString(sectionSubmission));
        viewFactory.generateViewDataAndType(submission, data);
        notifyDataSetChanged();
    }

    public int getControllerPlaceholderHeight() {
        return controllerPlaceholderHeight;
    }

    @Override
    public AdapterData getData(int position) {
        return data.get(position);
    }

    public AssessmentSubmissionFragment getFragment() {
        return fragment;
    }

    @Override
    public int getItemCount() {
        return data==null ? 0 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).getViewType();
    }

    /**
     * Each position is its own tag, so the base class caches one header view per position and
     * never uses its negative-tag invisible layout here.
     */
    @Override
    public long getStickyHeaderTag(int position) {
        return position;
    }

    @Override
    public Submission getSubmission() {
        return submission;
    }
    public AssessmentSubmissionViewListeners getViewListeners() {
        return viewListeners;
    }

    /**
     * Controllers exist only in editable mode. While the add-content dialog is showing, its
     * position is passed to the factory as excluded, and -1 excludes nothing.
     */
    public boolean hasSubmissionController(int position) {
        if (isEditable()) {
            int excludePos = helper.isAddContentDialogShowing() ? helper.getPositionToAdd() : -1;
            return viewFactory.hasSubmissionController(position, excludePos);
        }
        return false;
    }

    public boolean isEditable() {
        return editable;
    }

    @Override
    public void onBindStickyHeaderViewHolder(View view, int position) {
        // The header here is always the controller view built by onCreateStickyHeaderViewHolder,
        // and it is expanded only for the position whose add-content dialog is open.
        if (helper.isAddContentDialogShowing() &&  helper.getPositionToAdd() == position) {
            ((AssessmentBlockControllerView) view).setExpandedStatus(true);
        }
        else {
            ((AssessmentBlockControllerView) view).setExpandedStatus(false);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AdapterViewHolder viewHolder = (AdapterViewHolder)holder;
        AdapterData item = data.get(position);
        AssessmentBaseView root = viewHolder.getView();
        // Position and both margins are set before the factory binds the content, and the margin
        // also depends on the current item count.
        root.setPosition(position);
        root.setTopMargin(viewFactory.hasTopMargin(position));
        applyBottomMargin(position, root);

        item.setViewHolder(viewHolder);
        viewFactory.bindView(root, item);
    }

    @Override
    public View onCreateStickyHeaderViewHolder(ViewGroup parent) {
        final AssessmentBlockControllerView controller = new AssessmentBlockControllerView(parent.getContext());
        // The controller's direction follows the RTL check on the parent's context.
        controller.setLayoutDirection(BbRtlUtil.isRtl(parent.getContext())? View.LAYOUT_DIRECTION_RTL:View.LAYOUT_DIRECTION_LTR);
        return controller;
    }

    public void onExternalStoragePermissionGranted() {
        helper.onExternalStoragePermissionGranted();
    }

    /**
     * Taps on rows without a controller are ignored.
     */
    public void onItemControllerClicked(int position) {
        if (hasSubmissionController(position)) {
            showAddContentDialog(position, true);
        }
    }

    public void onPickFileResult(int requestCode, Intent data) {
        helper.onPickFileResult(requestCode, data);
    }

    /**
     * Passes the sections of the adapter's own submission, which the presenter edits, and does
     * nothing when no listener is set.
     */
    public void onQuestionViewAnswerUpdated() {
        if (questionUpdatedListener != null) {
            questionUpdatedListener.onQuestionViewAnswerUpdated(submission.getSections());
        }
    }

    public void onRestoreFromSaveInstanceState(Bundle savedInstanceState) {
        // -1 marks a value that is absent, and the keys match those written in
        // onSaveInstanceState.
        int fileViewPosition = savedInstanceState.getInt("SAVE_INSTANCE_FILE_PICK_VIEW", -1);
        presenter.setBlockToAddPosition(fileViewPosition);

        int textViewPosition = savedInstanceState.getInt("SAVE_INSTANCE_TEXT_DIALOG_POSITION", -1);
        int textDialogActionType = savedInstanceState.getInt("SAVE_INSTANCE_TEXT_DIALOG_ACTION_TYPE", -1);
        presenter.setEditTextDialogViewPosition(textViewPosition, textDialogActionType);

        helper.onRestoreFromSaveInstanceState(savedInstanceState);
    }

    public void onSaveInstanceState(Bundle outState) {
        // Stores the presenter's pending text-dialog position, its action type and the file-pick
        // position, then the helper's own state.
        outState.putInt("SAVE_INSTANCE_TEXT_DIALOG_POSITION", presenter.getEditTextDialogViewPosition());
        outState.putInt("SAVE_INSTANCE_TEXT_DIALOG_ACTION_TYPE", presenter.getEditTextDialogActionType());
        outState.putInt("SAVE_INSTANCE_FILE_PICK_VIEW", presenter.getBlockToAddPosition());
        helper.onSaveInstanceState(outState);
    }

    @Override
    public void resetBottomMargin(int position) {
        // Cached headers are dropped so they are rebuilt, the decoration is refreshed, and then
        // the margin goes to the view on screen. If that row is not laid out, findViewByPosition
        // gives null and the margin step is skipped.
        clearHeader();
        fragment.refreshItemDecoration(position);
        applyBottomMargin(position, layoutManager.findViewByPosition(position));
    }

    public void setItemExpanding(int position, boolean expanding) {
        data.get(position).setExpanding(expanding);
    }

    public void setQuestionViewAnswerAddedListener(AssessmentSubmissionQuestionUpdatedListener listener) {
        questionUpdatedListener = listener;
    }

    public void showAddContentDialog(int pos, boolean resetBottomMargin) {
        // When the fragment shows its preview dialog instead, nothing else happens.
        if (fragment.showPreviewAddContentDialog()) {
            return;
        }
        if (resetBottomMargin) {
            clearHeader();
            fragment.refreshItemDecoration(pos);
            // Scrolls only when the row is at or past the last fully visible row. For example,
            // with the last fully visible row at 7, pos 7 or 9 scrolls and pos 3 does not.
            int lastVisiblePos = layoutManager.findLastCompletelyVisibleItemPosition();
            if (pos >= lastVisiblePos) {
                fragment.setScrollToPositionForController(pos);
            }
        }
        helper.showAddContentDialog(pos);
    }

    public void showDeleteBlockDialog(int position) {
        helper.showDeleteBlockDialog(position);
    }

    public void showTextDialog(int position, CharSequence text, boolean isUpdate) {

        int actionType = isUpdate ? AssessmentSubmissionAdapterPresenter.ACTION_TO_UPDATE
                : AssessmentSubmissionAdapterPresenter.ACTION_TO_ADD;
        // The position and mode go into the presenter before the dialog opens, so its onTextEdited
        // callback knows which row to add or update.
        presenter.setEditTextDialogViewPosition(position, actionType);
        helper.showTextDialog(text);
    }

    @Override
    public void updateTextView(int location, CharSequence text) {
        AdapterData adapterData = data.get(location);
        if (adapterData != null) {
            AdapterViewHolder holder = adapterData.getViewHolder();
            // A holder that was recycled or moved reports another adapter position, so the stale
            // view is left alone, and non-text views are ignored.
            if (holder == null || holder.getAdapterPosition() != location) {
                return;
            }
            AssessmentBaseView view = holder.getView();
            if (view instanceof AssessmentBlockTextView) {
                AssessmentBlockTextView textView = (AssessmentBlockTextView)view;
                textView.onTextUpdated(text);
            }
        }
    }

}
